/*
 * Supplies BaseHttpHelper hooks for a works request keyed by user, works id and page index whose
 * reply carries only base response fields. setChildParams copies the three values into the
 * signature helper as strings, and parseResult decodes the JSON with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.works;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class AddWorksPlayTimesHttpHelpImpl extends BaseHttpHelper<QueryWorksTtsContentParams, BaseResponse> {
    private static final String TAG = "AddWorksPlayTimesHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String result) {
        BaseResponse responseInfo = AppUtils.defaultGson.fromJson(result, BaseResponse.class);
        return responseInfo;
    }

    @Override
    public void setChildParams(SignatureHelper SignatureHelper, QueryWorksTtsContentParams tabDetailParams) {
        String userId = String.valueOf(tabDetailParams.getUserId());
        ((SignatureHelperImpl)SignatureHelper).setParam("userId", userId);
        ((SignatureHelperImpl)SignatureHelper).setParam("curPageIndex", String.valueOf(tabDetailParams.getCurPageIndex()));
        ((SignatureHelperImpl)SignatureHelper).setParam("worksId", String.valueOf(tabDetailParams.getWorksId()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
