/*
 * Purchase request input: user id, tab id and image id as longs on top of the page parameters;
 * BuyBgImgHttpHelpImpl reads each getter and signs the values as strings.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class BuyBgImgParams extends BasePageParams{
    /**
     * The tab id is a long here, while BgImgTabIdParams keeps its tab id as a string.
     */
    @SerializedName("userId")
    private long mUserId;

    @SerializedName("bgImgTabId")
    private long mBgImgTabId;

    @SerializedName("bgImgId")
    private long mBgImgId;


    public long getBgImgId() {
        return mBgImgId;
    }

    public void setBgImgId(long mBgImgId) {
        this.mBgImgId = mBgImgId;
    }

    public long getBgImgTabId() {
        return mBgImgTabId;
    }

    public void setBgImgTabId(long mBgImgTabId) {
        this.mBgImgTabId = mBgImgTabId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long mUserId) {
        this.mUserId = mUserId;
    }

}
