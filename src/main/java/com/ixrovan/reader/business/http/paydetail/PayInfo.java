/*
 * Gson-mapped record of one payment, shared by the pay-detail and pay-list replies: ids, the
 * purchased card's name, prices, coin count and discount text, the payment method, a timestamp and
 * the money status. It stores values only and applies no checks.
 */
package com.ixrovan.reader.business.http.paydetail;

import com.google.gson.annotations.SerializedName;

public class PayInfo {

    @SerializedName("payId")
    private String mPayId;

    @SerializedName("userId")
    private long mUserId;

    @SerializedName("cardId")
    private String mCardId;

    @SerializedName("cardName")
    private String mCardName;

    /**
     * Prices and coin count are ints; this code sets no unit or currency for them, and absent keys
     * leave them at 0.
     */
    @SerializedName("cardOriPrice")
    private int mCardOriPrice;

    @SerializedName("cardDiscountPrice")
    private int mCardDiscountPrice;

    @SerializedName("cardCoinNumber")
    private int mCardCoinNumber;

    @SerializedName("cardDiscountDesc")
    private String mCardDiscountDesc;

    /**
     * Kept as the raw string the server sends; no set of allowed values is checked here.
     */
    @SerializedName("payWay")
    private String mPayWay;

    /**
     * Raw long whose unit this code does not fix.
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * QueryPayResultHelperImpl treats only the exact string "1" as paid; any other value, null
     * included, counts as not yet paid and leads to another poll until the attempt limit is
     * reached.
     */
    @SerializedName("payMoneyStatus")
    private String mPayMoneyStatus;

    public int getCardCoinNumber() {
        return mCardCoinNumber;
    }

    public String getCardDiscountDesc() {
        return mCardDiscountDesc;
    }

    public int getCardDiscountPrice() {
        return mCardDiscountPrice;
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

    public String getPayId() {
        return mPayId;
    }

    public String getPayMoneyStatus() {
        return mPayMoneyStatus;
    }

    public String getPayWay() {
        return mPayWay;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setCardCoinNumber(int cardCoinNumber) {
        this.mCardCoinNumber = cardCoinNumber;
    }

    public void setCardDiscountDesc(String cardDiscountDesc) {
        this.mCardDiscountDesc = cardDiscountDesc;
    }

    public void setCardDiscountPrice(int cardDiscountPrice) {
        this.mCardDiscountPrice = cardDiscountPrice;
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
