/*
 * Sends an order's page index, user id and order id as signed string parameters and decodes the
 * reply into a bare BaseResponse that carries no payload type.
 */
package com.ixrovan.reader.business.http.order;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class DeleteOrderHttpHelpImpl extends BaseHttpHelper<MyOrderParams, BaseResponse> {

    private static final String TAG = "DeleteOrderHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String responseMsg) {
        // Gson maps the reply onto BaseResponse alone, so this call reads no data object.
        return AppUtils.defaultGson.fromJson(responseMsg, BaseResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper helper, MyOrderParams params) {
        String curPageIndex = String.valueOf(params.getCurPageIndex());
        // The cast assumes the caller supplies a SignatureHelperImpl; any other SignatureHelper
        // implementation throws ClassCastException here.
        SignatureHelperImpl signatureHelper = (SignatureHelperImpl) helper;
        signatureHelper.setParam("curPageIndex", curPageIndex);
        // The long id is sent as its decimal text, for example 42 becomes "42".
        signatureHelper.setParam("userId", String.valueOf(params.getUserId()));
        signatureHelper.setParam("orderId", params.getOrderId());
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
