/*
 * Wraps the VIP card list reply. Gson fills the data array into a list of VipCardListInfo; the
 * list is null when data is absent and empty when the array is empty.
 */
package com.ixrovan.reader.business.http.vipcardlist;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class VipCardListResponse extends BaseResponse {
    @SerializedName("data")
    private List<VipCardListInfo> mVipCardListInfos;

    public List<VipCardListInfo> getVipCardListInfos() {
        return mVipCardListInfos;
    }

    public void setVipCardListInfos(List<VipCardListInfo> vipCardListInfos) {
        this.mVipCardListInfos = vipCardListInfos;
    }
}
