/*
 * Wraps the UserSeeAdInfo object under the JSON key data for the see-ad-info query; getData
 * returns null if the reply omits data.
 */
package com.ixrovan.reader.business.http.ad;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class UserSeeAdInfoResponse extends BaseResponse {
    @SerializedName("data")
    private UserSeeAdInfo mData;

    public UserSeeAdInfo getData() {
        return mData;
    }

    public void setData(UserSeeAdInfo data) {
        mData = data;
    }
}
