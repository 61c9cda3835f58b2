/*
 * Request parameters naming one entry of a user's cover list by its record id and owner's user id,
 * with paging. QueryMyCoverImgDetailHttpHelperImpl signs both ids along with the page index.
 */
package com.ixrovan.reader.business.http.covermy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

/**
 * 通过我的封面id 获取封面详情
 */
public class MyCoverImgIdParams extends BasePageParams {

    /**
     * The record id of the entry, sent under "id", not a cover id.
     */
    @SerializedName("id")
    private long mId;

    @SerializedName("userId")
    private long mUserId;

    public long getId() {
        return mId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
