/*
 * Paging parameters plus a user id, used by the order-list query, which signs curPageIndex and
 * userId from it.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

/**
 *用户Id
 */
public class MyIdParams extends BasePageParams {

    @SerializedName("userId")
    private long mUserId;

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long pUserId) {
        mUserId = pUserId;
    }

}
