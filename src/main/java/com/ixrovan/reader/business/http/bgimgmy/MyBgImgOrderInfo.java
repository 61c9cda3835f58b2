/*
 * Describes one background-image order in the list returned by
 * QueryMyBgImgOrderListHttpHelperImpl, filled by Gson from the JSON keys named in each
 * SerializedName. Missing keys leave numbers at 0 and strings null. Like MyBgImgInfo, it is
 * Serializable.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyBgImgOrderInfo implements Serializable {

    /**
     * The order id is a String, unlike the long ids in DelMyBgImgParams, so it cannot be passed to
     * setId there without conversion.
     */
    @SerializedName("id")
    private String mId;                   // 订单Id

    @SerializedName("userId")
    private long mUserId;                   // 用户Id

    @SerializedName("bgImgId")
    private long mBgImgId;                  // 背景图Id

    /**
     * The order state arrives as text, and this class does not restrict its values.
     */
    @SerializedName("orderStatus")
    private String mOrderStatus;            // 订单状态

    @SerializedName("bgImgName")
    private String mBgImgName;              // 背景图名称

    @SerializedName("bgImgUri")
    private String mBgImgUri;               // 背景图uri

    /**
     * This field is an int, so a JSON number outside the int range makes parsing fail.
     */
    @SerializedName("bgImgCoinNumber")
    private int mBgImgCoinNumber;           // 背景图所需耜币数

    /**
     * The order time is held as a long; this class does not fix its unit.
     */
    @SerializedName("timestamp")
    private long mTimestamp;                // 订单时间

    public String getId() {
        return mId;
    }

    public void setId(String pId) {
        mId = pId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long pUserId) {
        mUserId = pUserId;
    }

    public long getBgImgId() {
        return mBgImgId;
    }

    public void setBgImgId(long pBgImgId) {
        mBgImgId = pBgImgId;
    }

    public String getOrderStatus() {
        return mOrderStatus;
    }

    public void setOrderStatus(String pOrderStatus) {
        mOrderStatus = pOrderStatus;
    }

    public String getBgImgName() {
        return mBgImgName;
    }

    public void setBgImgName(String pBgImgName) {
        mBgImgName = pBgImgName;
    }

    public String getBgImgUri() {
        return mBgImgUri;
    }

    public void setBgImgUri(String pBgImgUri) {
        mBgImgUri = pBgImgUri;
    }

    public int getBgImgCoinNumber() {
        return mBgImgCoinNumber;
    }

    public void setBgImgCoinNumber(int pBgImgCoinNumber) {
        mBgImgCoinNumber = pBgImgCoinNumber;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long pTimestamp) {
        mTimestamp = pTimestamp;
    }

}
