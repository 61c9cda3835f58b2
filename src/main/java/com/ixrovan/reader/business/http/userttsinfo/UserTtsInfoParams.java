/*
 * Request parameters keyed by a user id, used by the TTS query and, through AddUserTtsTimesParams,
 * by the add request. The id is 0 until set.
 */
package com.ixrovan.reader.business.http.userttsinfo;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

public class UserTtsInfoParams extends BaseParams {

    @SerializedName("userId")
    private long mUserId;

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }
}
