/*
 * Requests one page of a user's orders: it signs the user id and page index taken from a
 * UserInfoParams and decodes the reply's data array into a list of OrderInfo inside an
 * OrderListResponse.
 */
package com.ixrovan.reader.business.http.order;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

public class OrderListHttpHelpImpl extends BaseHttpHelper<UserInfoParams, OrderListResponse> {

    private static final String TAG = "OrderListHttpHelpImpl";

    @Override
    public OrderListResponse parseResult(String responseMsg) {
        return AppUtils.defaultGson.fromJson(responseMsg, OrderListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper helper, UserInfoParams params) {
        String userId = String.valueOf(params.getUserId());
        // Only a SignatureHelperImpl passes this cast; another implementation fails with
        // ClassCastException before any parameter is set.
        SignatureHelperImpl signatureHelper = (SignatureHelperImpl) helper;
        signatureHelper.setParam("userId", userId);
        signatureHelper.setParam("curPageIndex", String.valueOf(params.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
