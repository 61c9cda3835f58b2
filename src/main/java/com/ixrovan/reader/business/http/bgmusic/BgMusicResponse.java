/*
 * Response body whose data object becomes one BgMusicInfo. QueryBgMusicDetailHttpHelperImpl
 * returns it, and the getter gives null when data is absent.
 */
package com.ixrovan.reader.business.http.bgmusic;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class BgMusicResponse extends BaseResponse {
    @SerializedName("data")
    private BgMusicInfo mBgMusicInfo;

    public BgMusicInfo getBgMusicInfo() {
        return mBgMusicInfo;
    }

    public void setBgMusicInfo(BgMusicInfo bgMusicInfo) {
        mBgMusicInfo = bgMusicInfo;
    }
}
