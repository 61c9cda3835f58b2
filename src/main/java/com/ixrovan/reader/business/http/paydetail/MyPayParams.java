/*
 * Request parameters for pay-record calls, adding a user id and a pay id to the paging fields
 * inherited from BasePageParams; the pay-detail, pay-delete and pay-result polling code fill it.
 */
package com.ixrovan.reader.business.http.paydetail;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class MyPayParams extends BasePageParams {
    @SerializedName("userId")
    private long mUserId;

    @SerializedName("payId")
    private String mPayId;

    public String getPayId() {
        return mPayId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setPayId(String payId) {
        this.mPayId = payId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }
}
