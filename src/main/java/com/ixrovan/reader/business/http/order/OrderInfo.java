/*
 * Gson-mapped record of one order as returned in the order-list reply, holding ids, the coins
 * consumed, a timestamp and two status strings; it only stores values and applies no checks.
 */
package com.ixrovan.reader.business.http.order;

import com.google.gson.annotations.SerializedName;

public class OrderInfo {

    @SerializedName("orderId")
    private String mOrderId;

    @SerializedName("userId")
    private long mUserId;

    @SerializedName("worksId")
    private String mWorksId;

    /**
     * Coins charged for the order as an int; an absent key leaves it at 0.
     */
    @SerializedName("coinConsumeNumber")
    private int mCoinConsumeNumber;

    /**
     * Raw long whose unit and time zone this code does not fix.
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * Both statuses arrive as strings and are kept as sent, with no mapping to constants here; an
     * absent key leaves them null.
     */
    @SerializedName("orderOutputStatus")
    private String mOrderOutputStatus;

    @SerializedName("orderDeleteStatus")
    private String mOrderDeleteStatus;

    public int getCoinConsumeNumber() {
        return mCoinConsumeNumber;
    }

    public String getOrderDeleteStatus() {
        return mOrderDeleteStatus;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public String getOrderOutputStatus() {
        return mOrderOutputStatus;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getWorksId() {
        return mWorksId;
    }

    public void setCoinConsumeNumber(int coinConsumeNumber) {
        this.mCoinConsumeNumber = coinConsumeNumber;
    }

    public void setOrderDeleteStatus(String orderDeleteStatus) {
        this.mOrderDeleteStatus = orderDeleteStatus;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public void setOrderOutputStatus(String orderOutputStatus) {
        this.mOrderOutputStatus = orderOutputStatus;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public void setWorksId(String worksId) {
        this.mWorksId = worksId;
    }
}
