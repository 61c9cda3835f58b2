/*
 * Wraps the global-config reply. It maps the JSON "data" object into a GlobalConfigInfo alongside
 * the common BaseResponse fields.
 */
package com.ixrovan.reader.business.http.globalconfig;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class GlobalConfigResponse extends BaseResponse {

    @SerializedName("data")
    private GlobalConfigInfo mGlobalConfigInfo;

    /**
     * Returns null if the reply had no "data" object.
     */
    public GlobalConfigInfo getGlobalConfigInfo() {
        return mGlobalConfigInfo;
    }

    public void setGlobalConfigInfo(GlobalConfigInfo globalConfigInfo) {
        mGlobalConfigInfo = globalConfigInfo;
    }
}
