/*
 * Lists every cover in one tab. The page index and tab id go into the signature, and the reply is
 * parsed into a CoverListResponse.
 */
package com.ixrovan.reader.business.http.cover;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

/**
 * 操作：查看该封面下的所有封面信息
 */
public class QueryCoverListHttpHelperImpl extends BaseHttpHelper<CoverTabIdParams, CoverListResponse> {

    private static final String TAG = "QueryCoverListHttpHelperImpl";

    @Override
    public CoverListResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, CoverListResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, CoverTabIdParams params) {
        // The inherited page index is turned to text first, so page 2 is sent as "2".
        String curPageIndex = String.valueOf(params.getCurPageIndex());
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("curPageIndex", curPageIndex);
        // The tab id is already a String and is passed on as it is, with no conversion.
        helper.setParam("coverTabId", params.getCoverTabId());
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
