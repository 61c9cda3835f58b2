/*
 * Lists the user's cover orders. The page index and user id from MyIdParams, a type from the
 * background-image package, are signed, and the reply is parsed into MyCoverOrderListResponse.
 */
package com.ixrovan.reader.business.http.covermy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.bgimgmy.MyIdParams;

/**
 * 操作：查看我的封面订单列表
 */
public class QueryMyCoverOrderListHttpHelperImpl extends BaseHttpHelper<MyIdParams, MyCoverOrderListResponse> {

    private static final String TAG = "QueryMyCoverOrderListHttpHelperImpl";

    @Override
    public MyCoverOrderListResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, MyCoverOrderListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, MyIdParams params) {
        String curPageIndex = String.valueOf(params.getCurPageIndex());
        // The cast needs SignatureHelperImpl for setParam; any other SignatureHelper
        // implementation throws ClassCastException.
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("curPageIndex", curPageIndex);
        helper.setParam("userId", String.valueOf(params.getUserId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
