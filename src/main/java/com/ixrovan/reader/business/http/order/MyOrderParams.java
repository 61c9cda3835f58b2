/*
 * Request parameters for single-order calls, adding a user id and an order id to the paging fields
 * inherited from BasePageParams; the order helpers copy all three into their signed parameters.
 */
package com.ixrovan.reader.business.http.order;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class MyOrderParams extends BasePageParams {

    @SerializedName("userId")
    private long mUserId;

    @SerializedName("orderId")
    private String mOrderId;

    public String getOrderId() {
        return mOrderId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }
}
