/*
 * Builds the request that changes a user's login password. setChildParams puts eleven values into
 * the signature helper. These are the five profile fields, the user number, password and
 * image-code text from UserLoginParams, and the three question answers from UserUpdatePwdParams.
 * parseResult reads the reply as a LoginResponse, like the other login helpers.
 */
package com.ixrovan.reader.business.http.loginuser;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.login.LoginResponse;

/**
 * 用户修改登录密码
 */
public class UserUpdatePwdHttpHelperImpl extends BaseHttpHelper<UserUpdatePwdParams, LoginResponse> {

    private static final String TAG = "UserUpdatePwdHttpHelperImpl";

    @Override
    public LoginResponse parseResult(String json) {
        return AppUtils.defaultGson.fromJson(json, LoginResponse.class);
    }


    @Override
    public void setChildParams(SignatureHelper signatureHelper, UserUpdatePwdParams params) {
        // Values go to setParam as read, null included; unlike registration, no nickName is sent.
        String userCode      = params.getUserCode();
        String userImgUri    = params.getUserImgUri();
        String userName      = params.getUserName();
        String provinceName  = params.getProvinceName();
        String cityName      = params.getCityName();
        String userNumber    = params.getUserNumber();
        // loginPassword is the only password field sent here, so the value under this key is
        // whatever the caller passed to setLoginPassword.
        String loginPassword = params.getLoginPassword();
        String imgCodeText   = params.getImgCodeText();
        // These use the same key names as the register helper but are read from
        // UserUpdatePwdParams' own fields.
        String questionOneAnswer    = params.getQuestionOneAnswer();
        String questionTwoAnswer    = params.getQuestionTwoAnswer();
        String questionThreeAnswer  = params.getQuestionThreeAnswer();

        ((SignatureHelperImpl) signatureHelper).setParam("userCode", userCode);
        ((SignatureHelperImpl) signatureHelper).setParam("userImgUri", userImgUri);
        ((SignatureHelperImpl) signatureHelper).setParam("userName", userName);
        ((SignatureHelperImpl) signatureHelper).setParam("provinceName", provinceName);
        ((SignatureHelperImpl) signatureHelper).setParam("cityName", cityName);
        ((SignatureHelperImpl) signatureHelper).setParam("userNumber", userNumber);
        ((SignatureHelperImpl) signatureHelper).setParam("loginPassword", loginPassword);
        ((SignatureHelperImpl) signatureHelper).setParam("imgCodeText", imgCodeText);
        ((SignatureHelperImpl) signatureHelper).setParam("questionOneAnswer", questionOneAnswer);
        ((SignatureHelperImpl) signatureHelper).setParam("questionTwoAnswer", questionTwoAnswer);
        ((SignatureHelperImpl) signatureHelper).setParam("questionThreeAnswer", questionThreeAnswer);
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
