/*
 * Request parameters for a user's own covers within one tab: tab id and user id as longs, with
 * paging. QueryMyCoverListHttpHelperImpl signs each as decimal text.
 */
package com.ixrovan.reader.business.http.covermy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

/**
 * 查看我的封面列表
 */
public class MyCoverParams extends BasePageParams {

    @SerializedName("coverTabId")
    private long mCoverTabId;

    @SerializedName("userId")
    private long mUserId;

    public long getCoverTabId() {
        return mCoverTabId;
    }

    public long getUserId() {
        return mUserId;
    }


    public void setCoverTabId(long coverTabId) {
        mCoverTabId = coverTabId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

}
