/*
 * Buys a cover for a user. setChildParams writes the user id, tab id, cover id and page index into
 * the request signature as decimal text. parseResult turns the JSON reply into a BuyCoverResponse.
 */
package com.ixrovan.reader.business.http.cover;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class BuyCoverHttpHelpImpl extends BaseHttpHelper<BuyCoverParams, BuyCoverResponse> {

    private static final String TAG = "BuyCoverHttpHelpImpl";

    @Override
    public BuyCoverResponse parseResult(String resultJson) {
        // Gson fills BuyCoverResponse by its serialized key names, and keys missing from the reply
        // leave their fields at default values.
        return AppUtils.defaultGson.fromJson(resultJson, BuyCoverResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, BuyCoverParams params) {
        String userId = String.valueOf(params.getUserId());
        // The cast needs the concrete SignatureHelperImpl because setParam is called on it; any
        // other SignatureHelper implementation throws ClassCastException here.
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("userId", userId);
        helper.setParam("coverTabId", String.valueOf(params.getCoverTabId()));
        helper.setParam("coverId", String.valueOf(params.getCoverId()));
        helper.setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
