/*
 * Supplies the login-specific hooks of BaseHttpHelper: setChildParams adds the login code to the
 * signature helper, and parseResult decodes the JSON reply into a LoginResponse with the shared
 * Gson instance.
 */
package com.ixrovan.reader.business.http.wechat;

import app.settings2.AppUtils;
import app.login3.LoginParams2;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.login.LoginResponse;

public class WeChatLoginHttpHelperImpl extends BaseHttpHelper<LoginParams2, LoginResponse> {
    private static final String TAG = "WeChatLoginHttpHelperImpl";

    @Override
    public LoginResponse parseResult(String result) {
        LoginResponse responseInfo = AppUtils.defaultGson.fromJson(result, LoginResponse.class);
        return responseInfo;
    }

    @Override
    public void setChildParams(SignatureHelper SignatureHelper, LoginParams2 loginParams) {
        String code = loginParams.code;
        ((SignatureHelperImpl)SignatureHelper).setParam("code", code);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
