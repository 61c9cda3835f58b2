package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

/**
 * Reply to a cover purchase: the common BaseResponse fields plus the purchase details, which Gson
 * reads from the "data" key into BuyCoverInfo.
 */
public class BuyCoverResponse extends BaseResponse {

    /**
     * Null when the reply has no "data" key.
     */
    @SerializedName("data")
    private BuyCoverInfo mBuyCoverInfo;


    public BuyCoverInfo getBuyCoverInfo() {
        return mBuyCoverInfo;
    }

    public void setBuyCoverInfo(BuyCoverInfo buyCoverInfo) {
        mBuyCoverInfo = buyCoverInfo;
    }
}
