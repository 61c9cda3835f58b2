/*
 * Base response plus the purchase result decoded from "data" into a BuyBgImgInfo, null when the
 * reply carries no data.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class BuyBgImgResponse extends BaseResponse{
    @SerializedName("data")
    private BuyBgImgInfo mBuyBgImgInfo;

    public BuyBgImgInfo getBuyBgImgInfo() {
        return mBuyBgImgInfo;
    }

    public void setBuyBgImgInfo(BuyBgImgInfo mBuyBgImgInfo) {
        this.mBuyBgImgInfo = mBuyBgImgInfo;
    }

}
