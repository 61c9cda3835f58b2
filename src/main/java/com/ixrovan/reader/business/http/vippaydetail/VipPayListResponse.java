/*
 * Wraps the VIP payment list reply. Gson fills the data array into a list of VipPayInfo; the list
 * is null when data is missing and empty when the array is empty.
 */
package com.ixrovan.reader.business.http.vippaydetail;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class VipPayListResponse extends BaseResponse {
    @SerializedName("data")
    private List<VipPayInfo> mVipPayInfoList;

    public List<VipPayInfo> getVipPayInfoList() {
        return mVipPayInfoList;
    }

    public void setVipPayInfoList(List<VipPayInfo> vipPayInfoList) {
        this.mVipPayInfoList = vipPayInfoList;
    }
}
