/*
 * Reply to the user's cover-order list query: the common fields plus the orders under "data". The
 * list is null when that key is absent.
 */
package com.ixrovan.reader.business.http.covermy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

/**
 * 查看我的封面订单列表返回
 */
public class MyCoverOrderListResponse extends BaseResponse {

    @SerializedName("data")
    private List<MyCoverOrderInfo> mData;

    public List<MyCoverOrderInfo> getData() {
        return mData;
    }

    public void setData(List<MyCoverOrderInfo> data) {
        mData = data;
    }
}
