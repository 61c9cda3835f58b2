/*
 * Reply listing background-image tabs: "data" is decoded into a list of BgImgDetailInfo, one per
 * tab, and stays null if the key is absent.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class BgImgTabTypeListResponse extends BaseResponse {

    @SerializedName("data")
    private List<BgImgDetailInfo> mBgImgDetailInfos;

    public List<BgImgDetailInfo> getBgImgDetailInfos() {
        return mBgImgDetailInfos;
    }

    public void setBgImgDetailInfos(List<BgImgDetailInfo> mBgImgDetailInfos) {
        this.mBgImgDetailInfos = mBgImgDetailInfos;
    }

}
