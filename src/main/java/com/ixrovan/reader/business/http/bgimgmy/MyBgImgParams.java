/*
 * Filter for the user's background-image list query: a tab id and a user id on top of the paging
 * fields. QueryMyBgImgListHttpHelperImpl reads both and sends them as decimal strings.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class MyBgImgParams extends BasePageParams{

    @SerializedName("bgImgTabId")
    private long mBgImgTabId;   // 背景图标签Id

    /**
     * If never set, this stays 0 and is sent as "0".
     */
    @SerializedName("userId")
    private long mUserId;

    public long getBgImgTabId() {
        return mBgImgTabId;
    }

    public void setBgImgTabId(long pBgImgTabId) {
        mBgImgTabId = pBgImgTabId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long pUserId) {
        mUserId = pUserId;
    }
}
