/*
 * Supplies BaseHttpHelper hooks for a works request whose reply carries TTS content. User id,
 * works id and page index are written into the signature helper, and the reply is decoded into
 * QueryWorksTtsContentResponse, whose data holds the content text and works id.
 */
package com.ixrovan.reader.business.http.works;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryWorksTtsContentHttpHelpImpl extends BaseHttpHelper<QueryWorksTtsContentParams, QueryWorksTtsContentResponse> {
    private static final String TAG = "QueryWorksTtsContentHttpHelpImpl";

    @Override
    public QueryWorksTtsContentResponse parseResult(String result) {
        QueryWorksTtsContentResponse responseInfo = AppUtils.defaultGson.fromJson(result, QueryWorksTtsContentResponse.class);
        return responseInfo;
    }

    @Override
    public void setChildParams(SignatureHelper SignatureHelper, QueryWorksTtsContentParams tabDetailParams) {
        String userId = String.valueOf(tabDetailParams.getUserId());
        ((SignatureHelperImpl)SignatureHelper).setParam("userId", userId);
        ((SignatureHelperImpl)SignatureHelper).setParam("worksId", tabDetailParams.getWorksId());
        ((SignatureHelperImpl)SignatureHelper).setParam("curPageIndex", String.valueOf(tabDetailParams.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
