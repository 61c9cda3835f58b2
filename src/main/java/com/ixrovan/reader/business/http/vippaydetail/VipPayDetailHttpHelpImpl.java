/*
 * Requests the details of one VIP payment. setChildParams writes the user id, payment id and page
 * index into the signature helper, and parseResult maps the reply onto VipPayDetailResponse, whose
 * data holds one VipPayInfo. QueryVipPayResultHelperImpl sends this request on every polling
 * attempt.
 */
package com.ixrovan.reader.business.http.vippaydetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;

public class VipPayDetailHttpHelpImpl extends BaseHttpHelper<MyPayParams, VipPayDetailResponse> {

    private static final String TAG = "VipPayDetailHttpHelpImpl";

    @Override
    public VipPayDetailResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, VipPayDetailResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, MyPayParams requestParams) {
        String userId = String.valueOf(requestParams.getUserId());
        SignatureHelperImpl signatureHelperImpl = (SignatureHelperImpl) signatureHelper;
        signatureHelperImpl.setParam("userId", userId);
        // The payment id is passed on as returned, without String.valueOf, unlike the two numeric
        // fields around it.
        signatureHelperImpl.setParam("payId", requestParams.getPayId());
        String curPageIndex = String.valueOf(requestParams.getCurPageIndex());
        signatureHelperImpl.setParam("curPageIndex", curPageIndex);
    }

    @Override
    public String getTag() {
        return TAG;
    }


}
