/*
 * Requests the list of background-image tabs without adding any parameters, and parses the reply
 * into a BgImgTabTypeListResponse of BgImgDetailInfo entries.
 */
package com.ixrovan.reader.business.http.bgimg;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

public class QueryBgImgTabTypeListHttpHelperImpl extends BaseHttpHelper<BaseParams, BgImgTabTypeListResponse> {
    private static final String TAG = "QueryBgImgTabTypeListHttpHelperImpl";

    @Override
    public BgImgTabTypeListResponse parseResult(String jsonResult) {
        // Malformed JSON makes Gson throw JsonSyntaxException instead of returning a partly filled
        // response.
        return AppUtils.defaultGson.fromJson(jsonResult, BgImgTabTypeListResponse.class);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void setChildParams(SignatureHelper signatureHelper,
                                  BaseParams bgImgDetailInfos) {
        // no need setting params
    }
}
