/*
 * Sends the VIP form of the pay-order request. It takes the same CreatePayOrderParams and sets the
 * same four signed parameters as the plain pay-order helper. parseResult, however, maps the reply
 * into CreateVipPayOrderResponse, whose data object uses different status key names.
 */
package com.ixrovan.reader.business.http.createvippayorder;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;

public class CreateVipPayOrderHttpHelpImpl extends BaseHttpHelper<CreatePayOrderParams, CreateVipPayOrderResponse> {

    private static final String TAG = "CreateVipPayOrderHttpHelpImpl";

    @Override
    public CreateVipPayOrderResponse parseResult(String result) {
        // Gson maps the "data" object into CreateVipPayOrderInfo, and an empty body makes fromJson
        // return null.
        return AppUtils.defaultGson.fromJson(result, CreateVipPayOrderResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signature, CreatePayOrderParams bookParams) {
        // As in the plain helper, the signature must be a SignatureHelperImpl. The page index and
        // user ID are sent as decimal strings.
        String curPageIndex = String.valueOf(bookParams.getCurPageIndex());
        ((SignatureHelperImpl)signature).setParam("curPageIndex", curPageIndex);
        ((SignatureHelperImpl)signature).setParam("userId", String.valueOf(bookParams.getUserId()));
        ((SignatureHelperImpl)signature).setParam("cardId", bookParams.getCardId());
        ((SignatureHelperImpl)signature).setParam("payWay", bookParams.getPayWay());
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
