/*
 * Carries the inputs for creating a pay order: user ID, selected card ID, pay way and the page the
 * client is showing. Both create-pay-order helpers read these through the getters and send each
 * one as a string parameter. The @SerializedName keys are the same names those helpers use for the
 * parameters.
 */
package com.ixrovan.reader.business.http.createpayorder;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

/**
 * 创建支付订单的请求参数.
 */
public class CreatePayOrderParams extends BaseParams {

    /**
     * 用户ID.
     */
    @SerializedName("userId")
    private long mUserId;

    /**
     * 当前选择卡券的ID.
     */
    @SerializedName("cardId")
    private String mCardId;

    /**
     * 用户支付方式.
     */
    @SerializedName("payWay")
    private String mPayWay;

    /**
     * 当前客户端显示第几页.
     */
    @SerializedName("curPageIndex")
    private int mCurPageIndex;

    public String getCardId() {
        return mCardId;
    }

    /**
     * An unset page index is 0, and the helpers send it as "0".
     */
    public int getCurPageIndex() {
        return mCurPageIndex;
    }

    public String getPayWay() {
        return mPayWay;
    }

    /**
     * An unset user ID is 0, and the helpers send it as "0".
     */
    public long getUserId() {
        return mUserId;
    }

    public void setCardId(String cardId) {
        mCardId = cardId;
    }

    public void setCurPageIndex(int curPageIndex) {
        mCurPageIndex = curPageIndex;
    }

    public void setPayWay(String payWay) {
        mPayWay = payWay;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
