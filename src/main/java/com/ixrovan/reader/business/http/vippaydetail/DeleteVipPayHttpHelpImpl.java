/*
 * Sends a request that deletes one VIP payment record. The record is identified by the user id,
 * page index and payment id taken from MyPayParams, and only the common BaseResponse fields are
 * read back.
 */
package com.ixrovan.reader.business.http.vippaydetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;

public class DeleteVipPayHttpHelpImpl extends BaseHttpHelper<MyPayParams, BaseResponse> {
    private static final String TAG = "DeleteVipPayHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String result) {
        return AppUtils.defaultGson.fromJson(result, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, MyPayParams params) {
        String userId = String.valueOf(params.getUserId());
        SignatureHelperImpl signatureHelperImpl = (SignatureHelperImpl)signatureHelper;
        signatureHelperImpl.setParam("userId", userId);
        // The page index is sent with the payment id, as in the detail request, and carries
        // whatever value the caller set on MyPayParams.
        String curPage = String.valueOf(params.getCurPageIndex());
        signatureHelperImpl.setParam("curPageIndex", curPage);
        String payId  = String.valueOf(params.getPayId());
        signatureHelperImpl.setParam("payId", payId);
    }

    @Override
    public String getTag() {
        return "DeleteVipPayHttpHelpImpl";
    }
}
