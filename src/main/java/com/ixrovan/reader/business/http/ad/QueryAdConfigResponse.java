/*
 * Reply to the ad-config query: the JSON data array is read into a list of AdConfigInfo, one entry
 * per element. The list is null when data is absent and empty when the array is empty.
 */
package com.ixrovan.reader.business.http.ad;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class QueryAdConfigResponse extends BaseResponse {
    @SerializedName("data")
    private List<AdConfigInfo> mAdConfigInfoList;

    public List<AdConfigInfo> getAdConfigInfoList() {
        return mAdConfigInfoList;
    }

    public void setAdConfigInfoList(List<AdConfigInfo> adConfigInfoList) {
        mAdConfigInfoList = adConfigInfoList;
    }
}
