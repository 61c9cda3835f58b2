/*
 * Response body for music list queries: Gson turns the data array into a list of BgMusicInfo, and
 * QueryBgMusicTabDetailListHttpHelperImpl returns it.
 */
package com.ixrovan.reader.business.http.bgmusic;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class BgMusicListResponse extends BaseResponse {
    @SerializedName("data")
    private List<BgMusicInfo> mData;

    public List<BgMusicInfo> getData() {
        return mData;
    }

    public void setData(List<BgMusicInfo> data) {
        this.mData = data;
    }
}
