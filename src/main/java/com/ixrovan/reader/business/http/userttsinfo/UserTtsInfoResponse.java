/*
 * Extends the common response with the data object, which Gson fills as a UserTtsInfo; getData
 * returns null when the reply has no data key.
 */
package com.ixrovan.reader.business.http.userttsinfo;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class UserTtsInfoResponse extends BaseResponse {

    @SerializedName("data")
    private UserTtsInfo mData;

    public UserTtsInfo getData() {
        return mData;
    }

    public void setData(UserTtsInfo data) {
        this.mData = data;
    }
}
