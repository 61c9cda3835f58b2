/*
 * Wraps one AdConfigInfo under the JSON key data, on top of the fields of BaseResponse; getData
 * returns null when the reply has no data key.
 */
package com.ixrovan.reader.business.http.ad;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class AdConfigResponse extends BaseResponse {
    @SerializedName("data")
    private AdConfigInfo mData;

    public AdConfigInfo getData() {
        return mData;
    }

    public void setData(AdConfigInfo data) {
        mData = data;
    }
}
