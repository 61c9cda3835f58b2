/*
 * Reply to the detail query: the JSON data object becomes one MyBgImgInfo, or null when data is
 * absent.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class MyBgImgResponse extends BaseResponse {

    @SerializedName("data")
    private MyBgImgInfo mData;

    public MyBgImgInfo getData() {
        return mData;
    }

    public void setData(MyBgImgInfo pData) {
        mData = pData;
    }

}
