/*
 * Holds the VIP order data returned in the "data" field of a create-VIP-pay-order reply. It
 * differs from CreatePayOrderInfo only in its status keys, "deleteStatus" and "moneyStatus" in
 * place of "payDeleteStatus" and "payMoneyStatus". Parsing one reply into the other class
 * therefore loses those two values. Gson fills fields by the annotated keys, and all of them are
 * strings except the long user ID.
 */
package com.ixrovan.reader.business.http.createvippayorder;

import com.google.gson.annotations.SerializedName;

/**
 * vip订单信息
 */
public class CreateVipPayOrderInfo {

    @SerializedName("cardId")
    private String mCardId;
    /**
     * This key name differs from the plain order info, and the server's reply must use it for the
     * value to be filled.
     */
    @SerializedName("deleteStatus")
    private String mDeleteStatus;
    @SerializedName("moneyStatus")
    private String mMoneyStatus;
    @SerializedName("orderString")
    private String mOrderString;
    @SerializedName("payId")
    private String mPayId;
    @SerializedName("payWay")
    private String mPayWay;
    @SerializedName("userId")
    private long mUserId;
    @SerializedName("timestamp")
    private String mTimestamp;

    public String getCardId() {
        return mCardId;
    }

    public String getDeleteStatus() {
        return mDeleteStatus;
    }

    public String getMoneyStatus() {
        return mMoneyStatus;
    }

    public String getOrderString() {
        return mOrderString;
    }

    public String getPayId() {
        return mPayId;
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

    public void setDeleteStatus(String deleteStatus) {
        mDeleteStatus = deleteStatus;
    }

    public void setMoneyStatus(String moneyStatus) {
        mMoneyStatus = moneyStatus;
    }

    public void setOrderString(String orderString) {
        mOrderString = orderString;
    }

    public void setPayId(String payId) {
        mPayId = payId;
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
