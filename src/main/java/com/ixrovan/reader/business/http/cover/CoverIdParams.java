/*
 * Request parameters naming one cover by its id, with paging. They are used both to fetch a
 * cover's details and to add to its download count.
 */
package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

/**
 * 通过封面id获取封面详情
 */
public class CoverIdParams extends BasePageParams {

    @SerializedName("coverId")
    private long mCoverId;

    public long getCoverId() {
        return mCoverId;
    }

    public void setCoverId(long coverId) {
        mCoverId = coverId;
    }
}
