/*
 * Describes one VIP card payment as Gson reads it, either as the single data object of
 * VipPayDetailResponse or as an element of the list in VipPayListResponse. @SerializedName binds
 * each field to its JSON key. Unlike VipCardListInfo and UserTtsInfo, this class does not
 * implement Serializable.
 */
package com.ixrovan.reader.business.http.vippaydetail;

import com.google.gson.annotations.SerializedName;

/**
 * 支付vip卡订单信息
 */
public class VipPayInfo {

    /**
     * vip卡支付订单的id
     */
    @SerializedName("payId")
    private String mPayId;

    /**
     * vip卡的id
     */
    @SerializedName("cardId")
    private String mCardId;

    /**
     * vip卡的名称
     */
    @SerializedName("cardName")
    private String mCardName;

    /**
     * vip卡的时长
     */
    @SerializedName("cardDuration")
    private int mCardDuration;

    /**
     * 原始价格
     */
    @SerializedName("cardOriPrice")
    private int mCardOriPrice;

    /**
     * 优惠描述
     */
    @SerializedName("cardDiscountDesc")
    private String mCardDiscountDesc;

    /**
     * 优惠后的价格
     */
    @SerializedName("cardDiscountPrice")
    private int mCardDiscountPrice;

    /**
     * 支付方式
     */
    @SerializedName("payWay")
    private String mPayWay;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * 用户id
     */
    @SerializedName("userId")
    private long mUserId;

    /**
     * 支付的状态，1：已经支付
     */
    @SerializedName("payMoneyStatus")
    private String mPayMoneyStatus;

    public String getCardDiscountDesc() {
        return mCardDiscountDesc;
    }

    /**
     * Both prices are whole ints, so the saving is original minus discounted: 3000 - 2500 = 500.
     */
    public int getCardDiscountPrice() {
        return mCardDiscountPrice;
    }

    public int getCardDuration() {
        return mCardDuration;
    }

    public String getCardId() {
        return mCardId;
    }

    public String getCardName() {
        return mCardName;
    }

    public int getCardOriPrice() {
        return mCardOriPrice;
    }

    /**
     * This is the id that QueryVipPayResultHelperImpl sets on MyPayParams when polling for this
     * payment.
     */
    public String getPayId() {
        return mPayId;
    }

    /**
     * QueryVipPayResultHelperImpl reads this value while polling and treats only the exact string
     * "1" as paid. Null or any other text leads to another attempt or, after the third, to a
     * failure.
     */
    public String getPayMoneyStatus() {
        return mPayMoneyStatus;
    }

    /**
     * The payment method stays as the server's string, and no value is interpreted here.
     */
    public String getPayWay() {
        return mPayWay;
    }

    /**
     * The timestamp is the raw long from the JSON, and no unit or time zone is applied here.
     */
    public long getTimestamp() {
        return mTimestamp;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setCardDiscountDesc(String cardDiscountDesc) {
        this.mCardDiscountDesc = cardDiscountDesc;
    }

    public void setCardDiscountPrice(int cardDiscountPrice) {
        this.mCardDiscountPrice = cardDiscountPrice;
    }

    public void setCardDuration(int cardDuration) {
        this.mCardDuration = cardDuration;
    }

    public void setCardId(String cardId) {
        this.mCardId = cardId;
    }

    public void setCardName(String cardName) {
        this.mCardName = cardName;
    }

    public void setCardOriPrice(int cardOriPrice) {
        this.mCardOriPrice = cardOriPrice;
    }

    public void setPayId(String payId) {
        this.mPayId = payId;
    }

    public void setPayMoneyStatus(String payMoneyStatus) {
        this.mPayMoneyStatus = payMoneyStatus;
    }

    public void setPayWay(String payWay) {
        this.mPayWay = payWay;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }
}
