/*
 * Fetches one pay record: it signs the user id, pay id and page index from a MyPayParams and
 * decodes the reply's data object into a PayInfo inside PayDetailResponse.
 * QueryPayResultHelperImpl sends it repeatedly to poll a payment's status.
 */
package com.ixrovan.reader.business.http.paydetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class PayDetailHttpHelpImpl extends BaseHttpHelper<MyPayParams, PayDetailResponse> {

    private static final String TAG = "PayDetailHttpHelpImpl";

    @Override
    public PayDetailResponse parseResult(String responseMsg) {
        return AppUtils.defaultGson.fromJson(responseMsg, PayDetailResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper helper, MyPayParams params) {
        String userId = String.valueOf(params.getUserId());
        // The cast needs a SignatureHelperImpl, or ClassCastException is thrown.
        SignatureHelperImpl signatureHelper = (SignatureHelperImpl) helper;
        signatureHelper.setParam("userId", userId);
        // The pay id goes in without conversion, so a null id reaches the signer as null.
        signatureHelper.setParam("payId", params.getPayId());
        signatureHelper.setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
