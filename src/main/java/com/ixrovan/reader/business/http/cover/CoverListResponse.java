/*
 * Reply holding a list of covers under "data" as MyCoverImgInfo entries. It serves both the covers
 * of one tab and the user's own cover list.
 */
package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.covermy.MyCoverImgInfo;

import java.util.List;

/**
 * 封皮列表返回
 */
public class CoverListResponse extends BaseResponse {


    /**
     * Null, not empty, when the reply has no "data" key.
     */
    @SerializedName("data")
    private List<MyCoverImgInfo> mData;

    public List<MyCoverImgInfo> getData() {
        return mData;
    }

    public void setData(List<MyCoverImgInfo> data) {
        mData = data;
    }
}
