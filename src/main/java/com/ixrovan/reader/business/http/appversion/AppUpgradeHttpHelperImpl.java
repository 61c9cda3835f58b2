/*
 * Asks the server for app version information without adding any request parameters, and parses
 * the reply into an AppVersionResponse whose data object becomes an AppVersionInfo.
 */
package com.ixrovan.reader.business.http.appversion;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

/**
 * http接口，app版本升级
 */
public class AppUpgradeHttpHelperImpl extends BaseHttpHelper<BaseParams, AppVersionResponse> {
    private static final String TAG = "AppUpgradeHttpHelperImpl";

    @Override
    public AppVersionResponse parseResult(String jsonResult) {
        // The nested "data" object is deserialized straight into AppVersionInfo through its
        // SerializedName mappings.
        return AppUtils.defaultGson.fromJson(jsonResult, AppVersionResponse.class);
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
