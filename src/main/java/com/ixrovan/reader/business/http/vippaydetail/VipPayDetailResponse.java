/*
 * Wraps the reply for one VIP payment. Gson fills the data object into a VipPayInfo, which stays
 * null if the reply has no data key.
 */
package com.ixrovan.reader.business.http.vippaydetail;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class VipPayDetailResponse extends BaseResponse {

    @SerializedName("data")
    private VipPayInfo mVipPayInfo;

    public VipPayInfo getVipPayInfo() {
        return mVipPayInfo;
    }

    public void setVipPayInfo(VipPayInfo vipPayInfo) {
        this.mVipPayInfo = vipPayInfo;
    }
}
