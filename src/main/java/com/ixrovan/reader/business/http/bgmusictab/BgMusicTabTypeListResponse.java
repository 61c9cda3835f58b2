/*
 * Response body for the tab list: Gson turns the data array into BgMusicDetailInfo entries. The
 * getter returns null when the key is absent.
 */
package com.ixrovan.reader.business.http.bgmusictab;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class BgMusicTabTypeListResponse extends BaseResponse {
    @SerializedName("data")
    private List<BgMusicDetailInfo> mBgMusicDetailInfos;

    public List<BgMusicDetailInfo> getBgMusicDetailInfos() {
        return mBgMusicDetailInfos;
    }

    public void setBgMusicDetailInfos(List<BgMusicDetailInfo> bgMusicDetailInfos) {
        this.mBgMusicDetailInfos = bgMusicDetailInfos;
    }
}
