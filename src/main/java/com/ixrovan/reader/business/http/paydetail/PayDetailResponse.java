/*
 * Pay-detail reply: the base response fields plus the "data" object, mapped to one PayInfo.
 */
package com.ixrovan.reader.business.http.paydetail;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class PayDetailResponse extends BaseResponse {

    /**
     * Stays null when the reply has no data key.
     */
    @SerializedName("data")
    private PayInfo mPayInfo;

    public PayInfo getPayInfo() {
        return mPayInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.mPayInfo = payInfo;
    }
}
