/*
 * Requests the user's background images under one tab, one page at a time. It signs curPageIndex,
 * bgImgTabId and userId from MyBgImgParams. The reply is parsed into BgImgListResponse from the
 * bgimg package rather than a type of its own.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.bgimg.BgImgListResponse;

public class QueryMyBgImgListHttpHelperImpl extends BaseHttpHelper<MyBgImgParams, BgImgListResponse> {
    private static final String TAG = QueryMyBgImgListHttpHelperImpl.class.getSimpleName();

    @Override
    public BgImgListResponse parseResult(String resultStr) {
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        return AppUtils.defaultGson.fromJson(resultStr, BgImgListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper pSignatureHelper, MyBgImgParams pChildParams){
        // The tab id is sent even when it was never set, so a zero tab goes out as "0".
        String curPageIndex = String.valueOf(pChildParams.getCurPageIndex());
        ((SignatureHelperImpl)pSignatureHelper).setParam("curPageIndex", curPageIndex);
        ((SignatureHelperImpl)pSignatureHelper).setParam("bgImgTabId", String.valueOf(pChildParams.getBgImgTabId()));
        ((SignatureHelperImpl)pSignatureHelper).setParam("userId", String.valueOf(pChildParams.getUserId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
