/*
 * Describes one VIP card offer as Gson reads it from each element of the data array in
 * VipCardListResponse. @SerializedName binds the fields to their JSON keys, and the accessors only
 * read or replace them.
 */
package com.ixrovan.reader.business.http.vipcardlist;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a parsed card can be passed on whole through Java serialization.
 */
public class VipCardListInfo implements Serializable{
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
     * 原始价格
     */
    @SerializedName("cardOriPrice")
    private int mCardOriPrice;

    /**
     * 优惠后的价格
     */
    @SerializedName("cardDiscountPrice")
    private int mCardDiscountPrice;

    /**
     * 优惠描述信息
     */
    @SerializedName("cardDiscountDesc")
    private String mCardDiscountDesc;

    /**
     * 卡的时长
     */
    @SerializedName("cardDuration")
    private int mCardDuration;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * 卡的状态
     */
    @SerializedName("cardStatus")
    private String mCardStatus;

    public String getCardDiscountDesc() {
        return mCardDiscountDesc;
    }

    /**
     * Both prices are whole ints, so the saving is a plain subtraction: an original price of 3000
     * and a discounted price of 2500 give 500.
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
     * The status stays as the string the server sent, and this class gives no meaning to its
     * values.
     */
    public String getCardStatus() {
        return mCardStatus;
    }

    public long getTimestamp() {
        return mTimestamp;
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

    public void setCardStatus(String cardStatus) {
        this.mCardStatus = cardStatus;
    }

    /**
     * The setters serve code that builds an instance by hand, since Gson writes the annotated
     * fields directly when parsing.
     */
    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }
}
