/*
 * Wraps the base response with the decoded "data" object as an AppVersionInfo.
 */
package com.ixrovan.reader.business.http.appversion;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class AppVersionResponse extends BaseResponse {

    /**
     * Null when the reply has no data key or sends JSON null for it.
     */
    @SerializedName("data")
    private AppVersionInfo mAppVersionInfo;

    public AppVersionInfo getAppVersionInfo() {
        return mAppVersionInfo;
    }

    public void setAppVersionInfo(AppVersionInfo mAppVersionInfo) {
        this.mAppVersionInfo = mAppVersionInfo;
    }

}
