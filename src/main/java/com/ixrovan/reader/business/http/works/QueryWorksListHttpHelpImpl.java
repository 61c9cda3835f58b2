/*
 * Supplies BaseHttpHelper hooks for a paged list request that takes a UserInfoParams. Only the
 * user id and the page index are signed, and the reply is decoded into a TabDetailListResponse
 * with the shared Gson instance.
 */
package com.ixrovan.reader.business.http.works;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.tabdetail.TabDetailListResponse;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

public class QueryWorksListHttpHelpImpl extends BaseHttpHelper<UserInfoParams, TabDetailListResponse> {
    private static final String TAG = "QueryWorksListHttpHelpImpl";

    @Override
    public TabDetailListResponse parseResult(String result) {
        TabDetailListResponse responseInfo = AppUtils.defaultGson.fromJson(result, TabDetailListResponse.class);
        return responseInfo;
    }

    @Override
    public void setChildParams(SignatureHelper SignatureHelper, UserInfoParams userInfoParams) {
        String userId = String.valueOf(userInfoParams.getUserId());
        ((SignatureHelperImpl)SignatureHelper).setParam("userId", userId);
        ((SignatureHelperImpl)SignatureHelper).setParam("curPageIndex", String.valueOf(userInfoParams.getCurPageIndex()));
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
