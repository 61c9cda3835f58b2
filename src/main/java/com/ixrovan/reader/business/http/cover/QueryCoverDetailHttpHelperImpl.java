/*
 * Fetches one cover's details by cover id. setChildParams adds the page index and cover id to the
 * signature, and parseResult turns the reply into a CoverResponse.
 */
package com.ixrovan.reader.business.http.cover;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

/**
 * 操作：通过封面id获取封面详情
 */
public class QueryCoverDetailHttpHelperImpl extends BaseHttpHelper<CoverIdParams, CoverResponse> {

    private static final String TAG = "QueryCoverDetailHttpHelperImpl";

    @Override
    public CoverResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, CoverResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, CoverIdParams params) {
        String curPageIndex = String.valueOf(params.getCurPageIndex());
        // The cast needs SignatureHelperImpl because setParam is used; another SignatureHelper
        // implementation fails here with ClassCastException.
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("curPageIndex", curPageIndex);
        // The long id is signed as its decimal text, so 57 gives "57".
        helper.setParam("coverId", String.valueOf(params.getCoverId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
