/*
 * Builds and decodes the recharge-card list request. setChildParams adds the current page index to
 * the SignatureHelper, parseResult maps the JSON body onto RechargeCardListResponse through
 * AppUtils.defaultGson, and getTag returns a fixed identifying string.
 */
package com.ixrovan.reader.business.http.rechargecardlist;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BasePageParams;

public class RechargeCardListHttpHelperImpl extends BaseHttpHelper<BasePageParams, RechargeCardListResponse> {
    private static final String TAG = "RechargeCardListHttpHelperImpl";

    @Override
    public RechargeCardListResponse parseResult(final String result) {
        final RechargeCardListResponse response = AppUtils.defaultGson.fromJson(result,
                RechargeCardListResponse.class);
        return response;
    }

    @Override
    public void setChildParams(final SignatureHelper helper, final BasePageParams params) {
        // The index is sent as decimal text, so page 2 goes out as "2". The cast requires the
        // helper to be a SignatureHelperImpl; any other implementation throws ClassCastException.
        final String curPageIndex = String.valueOf(params.getCurPageIndex());
        ((SignatureHelperImpl) helper).setParam("curPageIndex", curPageIndex);
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
