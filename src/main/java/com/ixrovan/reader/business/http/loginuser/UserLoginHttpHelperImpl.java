/*
 * Builds the login request that sends credentials. setChildParams reads the five profile fields
 * inherited from LoginParams, plus user number, password and image-code text from UserLoginParams.
 * It puts all eight into the signature helper under their JSON key names. parseResult reuses
 * LoginResponse, so this reply has the same shape as the basic login.
 */
package com.ixrovan.reader.business.http.loginuser;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.login.LoginResponse;

/**
 * 用户登录
 */
public class UserLoginHttpHelperImpl extends BaseHttpHelper<UserLoginParams, LoginResponse> {

    private static final String TAG = "UserLoginHttpHelperImpl";


    @Override
    public LoginResponse parseResult(String json) {
        return AppUtils.defaultGson.fromJson(json, LoginResponse.class);
    }


    @Override
    public void setChildParams(SignatureHelper signatureHelper, UserLoginParams params) {
        // Each getter result goes to setParam unchanged, null included. The key strings below
        // equal the SerializedName values in the params classes and must match the names the
        // server expects.
        String userCode      = params.getUserCode();
        String userImgUri    = params.getUserImgUri();
        String userName      = params.getUserName();
        String provinceName  = params.getProvinceName();
        String cityName      = params.getCityName();
        String userNumber    = params.getUserNumber();
        String loginPassword = params.getLoginPassword();
        String imgCodeText   = params.getImgCodeText();

        ((SignatureHelperImpl) signatureHelper).setParam("userCode", userCode);
        ((SignatureHelperImpl) signatureHelper).setParam("userImgUri", userImgUri);
        ((SignatureHelperImpl) signatureHelper).setParam("userName", userName);
        ((SignatureHelperImpl) signatureHelper).setParam("provinceName", provinceName);
        ((SignatureHelperImpl) signatureHelper).setParam("cityName", cityName);
        ((SignatureHelperImpl) signatureHelper).setParam("userNumber", userNumber);
        ((SignatureHelperImpl) signatureHelper).setParam("loginPassword", loginPassword);
        ((SignatureHelperImpl) signatureHelper).setParam("imgCodeText", imgCodeText);
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
