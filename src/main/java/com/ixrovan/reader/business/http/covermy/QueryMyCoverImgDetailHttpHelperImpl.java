/*
 * Fetches one entry of the user's covers. The page index, record id and user id are signed, and
 * the reply becomes a MyCoverImgResponse that holds a single MyCoverImgInfo.
 */
package com.ixrovan.reader.business.http.covermy;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

/**
 * 操作：通过我的封面id 获取封面详情
 */
public class QueryMyCoverImgDetailHttpHelperImpl extends BaseHttpHelper<MyCoverImgIdParams, MyCoverImgResponse> {

    private static final String TAG = "QueryMyCoverImgDetailHttpHelperImpl";

    @Override
    public MyCoverImgResponse parseResult(String resultJson) {
        return AppUtils.defaultGson.fromJson(resultJson, MyCoverImgResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper, MyCoverImgIdParams params) {
        String curPageIndex = String.valueOf(params.getCurPageIndex());
        // The cast needs SignatureHelperImpl for setParam; any other SignatureHelper
        // implementation throws ClassCastException.
        SignatureHelperImpl helper = (SignatureHelperImpl) signatureHelper;
        helper.setParam("curPageIndex", curPageIndex);
        // "id" is the record id from MyCoverImgIdParams, not a cover id.
        helper.setParam("id", String.valueOf(params.getId()));
        helper.setParam("userId", String.valueOf(params.getUserId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
