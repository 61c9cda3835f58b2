/*
 * Request parameters for buying a cover: cover id, tab id and user id, plus the paging fields of
 * BasePageParams. BuyCoverHttpHelpImpl reads each getter and signs the value as decimal text, so a
 * user id of 1001 is sent as "1001".
 */
package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

/**
 * 购买封面
 */
public class BuyCoverParams extends BasePageParams {

    @SerializedName("coverId")
    private long mCoverId;

    @SerializedName("coverTabId")
    private long mCoverTabId;

    @SerializedName("userId")
    private long mUserId;

    public long getCoverId() {
        return mCoverId;
    }

    public long getCoverTabId() {
        return mCoverTabId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setCoverId(long coverId) {
        mCoverId = coverId;
    }

    public void setCoverTabId(long coverTabId) {
        mCoverTabId = coverTabId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
