/*
 * Base response with "data" decoded as a list of MyBgImgInfo; the list is null, not empty, when
 * data is missing.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgInfo;

import java.util.List;

public class BgImgListResponse extends BaseResponse {

    @SerializedName("data")
    private List<MyBgImgInfo> mData;

    public List<MyBgImgInfo> getData() {
        return mData;
    }

    public void setData(List<MyBgImgInfo> mData) {
        this.mData = mData;
    }

}
