/*
 * Holds a user id and a background-image id, plus inherited paging fields, for
 * QueryMyBgImgDetailHttpHelperImpl, which reads both getters when it signs the request.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class MyBgImgIdParams extends BasePageParams{

    @SerializedName("userId")
    private long mUserId;       // 用户Id

    @SerializedName("id")
    private long mId;          // 背景图索引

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
