/*
 * Purchase reply: Gson reads the data object into a BuyWorksInfo, and getBuyWorksInfo returns null
 * when the reply has no data key.
 */
package com.ixrovan.reader.business.http.buyworks;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

/**
 * 购买作品的 响应Bean
 */
public class BuyWorksResponse extends BaseResponse {
    @SerializedName(value = "data")
    private BuyWorksInfo mBuyWorksInfo;

    public BuyWorksInfo getBuyWorksInfo() {
        return mBuyWorksInfo;
    }

    public void setBuyWorksInfo(BuyWorksInfo buyWorksInfo) {
        mBuyWorksInfo = buyWorksInfo;
    }
}
