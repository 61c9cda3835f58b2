/*
 * Request parameters for the ad-config query; beyond BaseParams it adds only adType, which
 * QueryAdConfigHttpHelperImpl reads when signing.
 */
package com.ixrovan.reader.business.http.ad;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

public class QueryAdConfigParams extends BaseParams {
    @SerializedName("adType")
    private String mAdType;

    public String getAdType() {
        return mAdType;
    }

    public void setAdType(String adType) {
        mAdType = adType;
    }
}
