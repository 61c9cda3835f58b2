/*
 * Fetches the global configuration. The request needs no extra signed parameters, so
 * setChildParams adds nothing. parseResult maps the reply into a GlobalConfigResponse through the
 * shared Gson instance.
 */
package com.ixrovan.reader.business.http.globalconfig;

import app.settings2.AppUtils;
import reader.signature.SignatureHelper;

import com.ixrovan.reader.business.http.BaseHttpHelper;
import com.ixrovan.reader.business.http.BaseParams;

public class QueryGlobalConfigInfoHttpHelperImpl extends BaseHttpHelper<BaseParams, GlobalConfigResponse> {

    private static final String TAG = "QueryGlobalConfigInfoHttpHelperImpl";

    @Override
    public GlobalConfigResponse parseResult(String result) {
        // An empty body makes fromJson return null instead of a response.
        return AppUtils.defaultGson.fromJson(result, GlobalConfigResponse.class);
    }

    /**
     * Takes plain BaseParams and leaves the signature unchanged.
     */
    @Override
    public void setChildParams(SignatureHelper signature, BaseParams logoutParams) {

    }

    @Override
    public String getTag() {
        return TAG;
    }

}
