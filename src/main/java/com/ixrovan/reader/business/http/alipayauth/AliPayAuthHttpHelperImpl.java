/*
 * Handles the Alipay authorization request: it adds no request parameters of its own and parses
 * the reply JSON into an AlipayAuthResponse.
 */
package com.ixrovan.reader.business.http.alipayauth;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

/**
 * http处理类，支付宝授权
 */
public class AliPayAuthHttpHelperImpl extends BaseHttpHelper<BaseParams, AlipayAuthResponse> {
    private static final String TAG = "AliPayAuthHttpHelperImpl";

    @Override
    public AlipayAuthResponse parseResult(String jsonResult) {
        // Gson fills the response through its SerializedName mappings, and malformed JSON makes
        // fromJson throw JsonSyntaxException.
        return AppUtils.defaultGson.fromJson(jsonResult, AlipayAuthResponse.class);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, BaseParams baseParams) {
        // no need setting params
    }
}
