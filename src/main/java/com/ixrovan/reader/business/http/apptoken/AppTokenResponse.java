/*
 * Reply of the app token call, holding the base response fields plus the JSON "data" value as a
 * string, which is null when absent.
 */
package com.ixrovan.reader.business.http.apptoken;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class AppTokenResponse extends BaseResponse {

    @SerializedName("data")
    private String mData;

    public String getData() {
        return mData;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

}
