/*
 * Request parameters shared by four of the works helpers: a numeric user id and a string works id,
 * on top of the paging fields inherited from BasePageParams, which supply getCurPageIndex.
 */
package com.ixrovan.reader.business.http.works;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class QueryWorksTtsContentParams extends BasePageParams {
    @SerializedName("userId")
    private long mUserId;
    @SerializedName("worksId")
    private String mWorksId;

    public long getUserId() {
        return mUserId;
    }

    public String getWorksId() {
        return mWorksId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public void setWorksId(String worksId) {
        this.mWorksId = worksId;
    }
}
