/*
 * One cover order from the user's order list, built by Gson. It holds the order id, user id and
 * order status, the name, URI, id and coin price of the cover being bought, and a creation
 * timestamp. Unlike MyCoverImgInfo, its record id is a String and its image key is "coverUri"
 * rather than "coverImgUri", so the two types do not read the same JSON alike.
 */
package com.ixrovan.reader.business.http.covermy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 我的封面订单列表的封面订单
 */
public class MyCoverOrderInfo implements Serializable {

    /**
     * 我的封面订单表的订单id
     */
    @SerializedName("id")
    private String mId;

    /**
     * 用户id
     */
    @SerializedName("userId")
    private long mUserId;

    /**
     * 封面订单的状态
     */
    @SerializedName("orderStatus")
    private String mOrderStatus;

    /**
     * 需要购买的封面的封面名
     */
    @SerializedName("coverName")
    private String mCoverName;

    /**
     * 需要购买的封面的封面uri
     */
    @SerializedName("coverUri")
    private String mCoverUri;

    /**
     * 需要购买的封面的封面id
     */
    @SerializedName("coverId")
    private long mCoverId;

    /**
     * 需要购买的封面的封面价格
     */
    @SerializedName("coverCoinNumber")
    private int mCoverCoinNumber;

    /**
     * 创建时间戳
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * The order id is kept as text; Gson also reads a numeric JSON id into this String.
     */
    public String getId() {
        return mId;
    }

    public long getUserId() {
        return mUserId;
    }

    /**
     * The status is plain text as sent; no set of allowed values is checked here.
     */
    public String getOrderStatus() {
        return mOrderStatus;
    }

    public String getCoverName() {
        return mCoverName;
    }

    public String getCoverUri() {
        return mCoverUri;
    }

    public long getCoverId() {
        return mCoverId;
    }

    /**
     * The price in coins; 0 when the key is missing.
     */
    public int getCoverCoinNumber() {
        return mCoverCoinNumber;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setId(String id) {
        mId = id;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public void setOrderStatus(String orderStatus) {
        mOrderStatus = orderStatus;
    }

    public void setCoverName(String coverName) {
        mCoverName = coverName;
    }

    public void setCoverUri(String coverUri) {
        mCoverUri = coverUri;
    }

    public void setCoverId(long coverId) {
        mCoverId = coverId;
    }

    public void setCoverCoinNumber(int coverCoinNumber) {
        mCoverCoinNumber = coverCoinNumber;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }
}
