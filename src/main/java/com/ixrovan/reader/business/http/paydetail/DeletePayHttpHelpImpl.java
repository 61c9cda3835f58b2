/*
 * Sends a pay record's user id, page index and pay id as signed string parameters and decodes the
 * reply into a bare BaseResponse, reading no data object.
 */
package com.ixrovan.reader.business.http.paydetail;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class DeletePayHttpHelpImpl extends BaseHttpHelper<MyPayParams, BaseResponse> {

    private static final String TAG = "DeletePayHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String responseMsg) {
        return AppUtils.defaultGson.fromJson(responseMsg, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper helper, MyPayParams params) {
        String userId = String.valueOf(params.getUserId());
        // Only a SignatureHelperImpl passes this cast; other implementations throw
        // ClassCastException.
        SignatureHelperImpl signatureHelper = (SignatureHelperImpl) helper;
        signatureHelper.setParam("userId", userId);
        signatureHelper.setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
        // String.valueOf turns a null pay id into the text "null" rather than passing null to the
        // signer.
        signatureHelper.setParam("payId", String.valueOf(params.getPayId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
