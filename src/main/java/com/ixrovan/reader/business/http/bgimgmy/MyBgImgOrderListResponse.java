/*
 * Wraps the order-list reply: the JSON data array becomes a list of MyBgImgOrderInfo, which is
 * null when the reply has no data key.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class MyBgImgOrderListResponse extends BaseResponse {

    @SerializedName("data")
    private List<MyBgImgOrderInfo> mData;

    public List<MyBgImgOrderInfo> getData() {
        return mData;
    }

    public void setData(List<MyBgImgOrderInfo> pData) {
        mData = pData;
    }

}
