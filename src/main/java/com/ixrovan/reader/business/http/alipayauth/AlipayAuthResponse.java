/*
 * Reply of the Alipay authorization call, holding the base response fields plus the JSON "data"
 * value as a plain string, which is null when absent.
 */
package com.ixrovan.reader.business.http.alipayauth;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class AlipayAuthResponse extends BaseResponse {

    @SerializedName("data")
    private String mData;

    public String getData() {
        return mData;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

}
