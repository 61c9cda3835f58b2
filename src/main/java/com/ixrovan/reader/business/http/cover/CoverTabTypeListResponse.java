/*
 * Reply listing cover categories. Each entry under "data" is parsed as a BgImgDetailInfo, a type
 * from the bgimg package.
 */
package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimg.BgImgDetailInfo;

import java.util.List;

/**
 * 封面分类类型列表
 */
public class CoverTabTypeListResponse extends BaseResponse {


    /**
     * Null when "data" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<BgImgDetailInfo> mCoverDetailInfos;

    public List<BgImgDetailInfo> getCoverDetailInfos() {
        return mCoverDetailInfos;
    }

    public void setCoverDetailInfos(List<BgImgDetailInfo> coverDetailInfos) {
        mCoverDetailInfos = coverDetailInfos;
    }
}
