/*
 * Fetches the ad configurations for one ad type. setChildParams adds adType as the only
 * request-specific signed parameter, and parseResult maps the reply into QueryAdConfigResponse,
 * whose data is a list of AdConfigInfo.
 */
package com.ixrovan.reader.business.http.ad;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;
import reader.signature.SignatureHelperImpl;

import com.ixrovan.reader.business.http.BaseHttpHelper;

public class QueryAdConfigHttpHelperImpl extends BaseHttpHelper<QueryAdConfigParams, QueryAdConfigResponse> {
    private static final String TAG = "QueryAdConfigHttpHelperImpl";
    @Override
    public QueryAdConfigResponse parseResult(String responseBody) {
        return AppUtils.defaultGson.fromJson(responseBody, QueryAdConfigResponse.class);
    }

    @Override
    public void setChildParams(SignatureHelper signHelper, QueryAdConfigParams params) {
        // adType is passed on without a null check, so an unset value reaches setParam as null.
        String adType = params.getAdType();
        ((SignatureHelperImpl) signHelper).setParam("adType", adType);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
