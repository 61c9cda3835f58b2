/*
 * Lists the user's own covers in one tab. The page index, tab id and user id are signed, and the
 * reply is parsed into CoverListResponse. That is the same type the tab listing uses, so both
 * lists give back MyCoverImgInfo entries.
 */
package com.ixrovan.reader.business.http.covermy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.cover.CoverListResponse;

/**
 * 操作：查看我的封面列表
 */
public class QueryMyCoverListHttpHelperImpl extends BaseHttpHelper<MyCoverParams, CoverListResponse> {

    private static final String TAG = "QueryMyCoverListHttpHelperImpl";

    @Override
    public CoverListResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, CoverListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, MyCoverParams params) {
        String curPageIndex = String.valueOf(params.getCurPageIndex());
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("curPageIndex", curPageIndex);
        // Unlike QueryCoverListHttpHelperImpl, the tab id here is a long, so tab 3 is sent as "3".
        helper.setParam("coverTabId", String.valueOf(params.getCoverTabId()));
        helper.setParam("userId", String.valueOf(params.getUserId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
