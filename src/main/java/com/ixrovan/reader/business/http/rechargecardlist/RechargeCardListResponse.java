/*
 * Extends BaseResponse with the data array of a recharge-card list reply, read into
 * RechargeCardListInfo entries.
 */
package com.ixrovan.reader.business.http.rechargecardlist;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class RechargeCardListResponse extends BaseResponse {

    /**
     * If the body has no data key, this stays null rather than becoming empty, so check it before
     * iterating.
     */
    @SerializedName("data")
    private List<RechargeCardListInfo> mRechargeCardListInfos;

    public List<RechargeCardListInfo> getRechargeCardListInfos() {
        return mRechargeCardListInfos;
    }

    public void setRechargeCardListInfos(final List<RechargeCardListInfo> mRechargeCardListInfos) {
        this.mRechargeCardListInfos = mRechargeCardListInfos;
    }

}
