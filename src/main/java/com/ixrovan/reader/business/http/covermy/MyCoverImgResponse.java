/*
 * Reply to a detail query on one of the user's covers. The entry under "data" is read into
 * MyCoverImgInfo and stays null if that key is missing.
 */
package com.ixrovan.reader.business.http.covermy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

/**
 * 我的封面详情返回
 */
public class MyCoverImgResponse extends BaseResponse {

    @SerializedName("data")
    private MyCoverImgInfo mData;

    public MyCoverImgInfo getData() {
        return mData;
    }

    public void setData(MyCoverImgInfo data) {
        mData = data;
    }
}
