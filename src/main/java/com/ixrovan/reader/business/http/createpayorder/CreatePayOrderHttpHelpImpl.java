/*
 * Builds and decodes the create-pay-order request. setChildParams copies the page, user, card and
 * pay-way fields of a CreatePayOrderParams into the signature helper as strings. parseResult turns
 * the reply body into a CreatePayOrderResponse through the shared Gson instance. Both methods
 * override hooks of BaseHttpHelper.
 */
package com.ixrovan.reader.business.http.createpayorder;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class CreatePayOrderHttpHelpImpl extends BaseHttpHelper<CreatePayOrderParams, CreatePayOrderResponse> {

    private static final String TAG = "CreatePayOrderHttpHelpImpl";

    @Override
    public CreatePayOrderResponse parseResult(String result) {
        // Gson fills fields by their serialized names, so a body without a "data" key gives a
        // response whose order info is null, and an empty body makes fromJson return null.
        return AppUtils.defaultGson.fromJson(result, CreatePayOrderResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signature, CreatePayOrderParams bookParams) {
        // The casts require a SignatureHelperImpl, and any other SignatureHelper fails with
        // ClassCastException. The int page and the long user ID become decimal strings, so page 3
        // is sent as "3". The card ID and pay way are passed unchanged.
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
