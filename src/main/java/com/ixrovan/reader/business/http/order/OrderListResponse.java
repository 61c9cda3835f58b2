/*
 * Order-list reply: the base response fields plus the "data" array, which Gson maps to a list of
 * OrderInfo.
 */
package com.ixrovan.reader.business.http.order;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class OrderListResponse extends BaseResponse {

    /**
     * Stays null when the reply has no data key, so callers check before iterating.
     */
    @SerializedName("data")
    private List<OrderInfo> mOrderInfoList;

    public List<OrderInfo> getOrderInfoList() {
        return mOrderInfoList;
    }

    public void setOrderInfoList(List<OrderInfo> mOrderInfoList) {
        this.mOrderInfoList = mOrderInfoList;
    }
}
