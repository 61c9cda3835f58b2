/*
 * Builds the basic login request and reads its reply. setChildParams copies five profile fields
 * from LoginParams into the signature helper, under the same names as their JSON keys. parseResult
 * deserializes the reply into a LoginResponse with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.login;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

/**
 * 登录请求
 */
public class LoginHttpHelperImpl extends BaseHttpHelper<LoginParams, LoginResponse> {

    private static final String TAG = "LoginHttpHelperImpl";


    @Override
    public LoginResponse parseResult(String json) {
        return AppUtils.defaultGson.fromJson(json, LoginResponse.class);
    }


    @Override
    public void setChildParams(SignatureHelper signatureHelper, LoginParams params) {
        // Each value is passed on as read, null or empty included; every cast below needs the
        // helper to be a SignatureHelperImpl.
        String userCode      = params.getUserCode();
        String userImgUri    = params.getUserImgUri();
        String userName      = params.getUserName();
        String provinceName  = params.getProvinceName();
        String cityName      = params.getCityName();

        ((SignatureHelperImpl) signatureHelper).setParam("userCode", userCode);
        ((SignatureHelperImpl) signatureHelper).setParam("userImgUri", userImgUri);
        ((SignatureHelperImpl) signatureHelper).setParam("userName", userName);
        ((SignatureHelperImpl) signatureHelper).setParam("provinceName", provinceName);
        ((SignatureHelperImpl) signatureHelper).setParam("cityName", cityName);
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
