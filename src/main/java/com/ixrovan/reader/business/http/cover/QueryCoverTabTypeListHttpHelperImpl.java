/*
 * Fetches the list of cover categories and parses the reply into a CoverTabTypeListResponse. It
 * takes plain BaseParams, with no paging fields.
 */
package com.ixrovan.reader.business.http.cover;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

/**
 * 操作：获取封面分类类型列表
 */
public class QueryCoverTabTypeListHttpHelperImpl extends BaseHttpHelper<BaseParams, CoverTabTypeListResponse> {

    private static final String TAG = "QueryCoverTabTypeListHttpHelperImpl";

    /**
     * Left empty: this query signs no parameters of its own, not even a page index.
     */
    @Override
    public void setChildParams(SignatureHelper signatureHelper, BaseParams params) {
    }

    @Override
    public CoverTabTypeListResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, CoverTabTypeListResponse.class);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
