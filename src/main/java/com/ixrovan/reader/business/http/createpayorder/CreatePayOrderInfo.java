/*
 * Holds the order data returned in the "data" field of a create-pay-order reply. Gson fills each
 * field from the JSON key named in its @SerializedName, so renaming a Java field keeps the
 * mapping, but changing an annotation value breaks it. Every field except the user ID is a String.
 * The status values, the order string and the timestamp are kept exactly as the server sends them,
 * and this class does no parsing.
 */
package com.ixrovan.reader.business.http.createpayorder;

import com.google.gson.annotations.SerializedName;

/**
 * 订单信息
 */
public class CreatePayOrderInfo {

    @SerializedName("cardId")
    private String mCardId;
    @SerializedName("orderString")
    private String mOrderString;
    @SerializedName("payDeleteStatus")
    private String mPayDeleteStatus;
    @SerializedName("payId")
    private String mPayId;
    @SerializedName("payWay")
    private String mPayWay;
    @SerializedName("userId")
    private long mUserId;
    @SerializedName("payMoneyStatus")
    private String mPayMoneyStatus;
    /**
     * Kept as a string and not converted to a time value.
     */
    @SerializedName("timestamp")
    private String mTimestamp;

    public String getCardId() {
        return mCardId;
    }

    public String getOrderString() {
        return mOrderString;
    }

    public String getPayDeleteStatus() {
        return mPayDeleteStatus;
    }

    public String getPayId() {
        return mPayId;
    }

    public String getPayMoneyStatus() {
        return mPayMoneyStatus;
    }

    public String getPayWay() {
        return mPayWay;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setCardId(String cardId) {
        mCardId = cardId;
    }

    public void setOrderString(String orderString) {
        mOrderString = orderString;
    }

    public void setPayDeleteStatus(String payDeleteStatus) {
        mPayDeleteStatus = payDeleteStatus;
    }

    public void setPayId(String payId) {
        mPayId = payId;
    }

    public void setPayMoneyStatus(String payMoneyStatus) {
        mPayMoneyStatus = payMoneyStatus;
    }

    public void setPayWay(String payWay) {
        mPayWay = payWay;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

}
