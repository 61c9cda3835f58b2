/*
 * Builds the request that fetches a graphic verification code. setChildParams copies the key from
 * ImgCodeParams into the signature helper, and parseResult turns the reply JSON into an
 * ImgCodeResponse with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.imgcode;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

/**
 * 获取图形验证码请求
 */
public class ImgCodeHttpHelpImpl extends BaseHttpHelper<ImgCodeParams, ImgCodeResponse>{

    private static final String TAG = "ImgCodeHttpHelpImpl";


    @Override
    public ImgCodeResponse parseResult(String json) {
        return AppUtils.defaultGson.fromJson(json, com.ixrovan.reader.business.http.imgcode.ImgCodeResponse.class);
    }


    @Override
    public void setChildParams(SignatureHelper signatureHelper, ImgCodeParams params) {
        // The cast needs the helper to be a SignatureHelperImpl; any other implementation throws
        // ClassCastException.
        String key   = params.getKey();
        ((SignatureHelperImpl) signatureHelper).setParam("key", key);
    }


    @Override
    public String getTag() {
        return TAG;
    }
}
