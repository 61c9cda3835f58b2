/*
 * Reply to a single-cover detail query: the common BaseResponse fields plus one MyCoverImgInfo
 * read from "data". The cover stays null when that key is absent.
 */
package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.covermy.MyCoverImgInfo;

public class CoverResponse extends BaseResponse {


    @SerializedName("data")
    private MyCoverImgInfo mCoverInfo;


    public MyCoverImgInfo getCoverInfo() {
        return mCoverInfo;
    }

    public void setCoverInfo(MyCoverImgInfo coverInfo) {
        mCoverInfo = coverInfo;
    }
}
