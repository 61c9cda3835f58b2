/*
 * Requests the app token: no extra parameters are added to the signature helper, and the reply
 * JSON is parsed into an AppTokenResponse whose data field is a string.
 */
package com.ixrovan.reader.business.http.apptoken;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

/**
 * http接口，获取app token
 */
public class AppTokenHttpHelperImpl extends BaseHttpHelper<BaseParams, AppTokenResponse> {
    private static final String TAG = "AppTokenHttpHelperImpl";

    @Override
    public AppTokenResponse parseResult(String jsonResult) {
        // Gson ignores JSON keys with no matching field, and keys missing from the reply leave
        // their fields null.
        return AppUtils.defaultGson.fromJson(jsonResult, AppTokenResponse.class);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper,
                                  BaseParams baseParams) {
        // no need setting params
    }
}
