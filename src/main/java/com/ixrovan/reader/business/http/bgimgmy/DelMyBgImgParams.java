/*
 * Carries the user id and list-entry id for the delete requests, on top of the paging fields from
 * BasePageParams.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class DelMyBgImgParams extends BasePageParams{

    @SerializedName("userId")
    private long mUserId;       // 用户Id

    /**
     * An id that was never set stays 0 and is signed as "0".
     */
    @SerializedName("id")
    private long mId ;          // 背景图列表项id

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long pUserId) {
        mUserId = pUserId;
    }

    public long getId() {
        return mId;
    }

    public void setId(long pId) {
        mId = pId;
    }
}
