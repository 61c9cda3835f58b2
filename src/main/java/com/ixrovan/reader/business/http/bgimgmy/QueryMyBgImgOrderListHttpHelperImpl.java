/*
 * Requests one page of the user's background-image orders. Only curPageIndex and userId from
 * MyIdParams are signed. parseResult maps the reply to MyBgImgOrderListResponse, whose data is the
 * list of MyBgImgOrderInfo.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

/**
 * 背景图订单列表
 */
public class QueryMyBgImgOrderListHttpHelperImpl extends BaseHttpHelper<MyIdParams, MyBgImgOrderListResponse> {
    private static final String TAG = QueryMyBgImgOrderListHttpHelperImpl.class.getSimpleName();

    @Override
    public MyBgImgOrderListResponse parseResult(String resultStr) {
        // Gson returns null for a null or empty reply string, so callers can receive null rather
        // than a response object.
        return AppUtils.defaultGson.fromJson(resultStr, MyBgImgOrderListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper pSignatureHelper, MyIdParams pChildParams){
        String curPageIndex = String.valueOf(pChildParams.getCurPageIndex());
        ((SignatureHelperImpl)pSignatureHelper).setParam("curPageIndex", curPageIndex);
        ((SignatureHelperImpl)pSignatureHelper).setParam("userId", String.valueOf(pChildParams.getUserId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
