/*
 * Supplies BaseHttpHelper hooks for a works request whose reply carries only base response fields.
 * The user id, works id and page index are written into the signature helper, and the reply is
 * decoded into a plain BaseResponse with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.works;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseResponse;

public class DeleteWorksHttpHelpImpl extends BaseHttpHelper<QueryWorksTtsContentParams, BaseResponse> {
    private static final String TAG = "DeleteWorksHttpHelpImpl";

    @Override
    public BaseResponse parseResult(String result) {
        BaseResponse responseInfo = AppUtils.defaultGson.fromJson(result, BaseResponse.class);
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
