/*
 * Supplies BaseHttpHelper hooks for a works request whose reply holds a single TabDetailInfo. User
 * id, works id and page index go into the signature helper, and parseResult maps the JSON reply
 * onto QueryWorksInfoResponse, whose data field takes the reply's data object.
 */
package com.ixrovan.reader.business.http.works;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryWorksInfoHttpHelpImpl extends BaseHttpHelper<QueryWorksTtsContentParams, QueryWorksInfoResponse> {
    private static final String TAG = "QueryWorksInfoHttpHelpImpl";

    @Override
    public QueryWorksInfoResponse parseResult(String result) {
        QueryWorksInfoResponse responseInfo = AppUtils.defaultGson.fromJson(result, QueryWorksInfoResponse.class);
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
