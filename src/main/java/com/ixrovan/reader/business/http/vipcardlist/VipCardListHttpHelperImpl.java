/*
 * Fetches one page of VIP cards. setChildParams writes only the page index from BasePageParams
 * into the signature helper, and parseResult maps the reply onto VipCardListResponse, whose data
 * is a list of VipCardListInfo.
 */
package com.ixrovan.reader.business.http.vipcardlist;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BasePageParams;

public class VipCardListHttpHelperImpl extends BaseHttpHelper<BasePageParams, VipCardListResponse> {

    private static final String TAG = "RechargeCardListHttpHelperImpl";

    @Override
    public VipCardListResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, VipCardListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, BasePageParams params) {
        SignatureHelperImpl signatureHelperImpl = (SignatureHelperImpl) signatureHelper;
        // The page index goes out as text, so page 2 becomes "2", and this list request sends no
        // user id.
        String curPageIndex = String.valueOf(params.getCurPageIndex());
        signatureHelperImpl.setParam("curPageIndex", curPageIndex);
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
