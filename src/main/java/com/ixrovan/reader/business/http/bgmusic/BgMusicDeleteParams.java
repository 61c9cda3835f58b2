/*
 * Request parameters carrying a background music id and a page index.
 * QueryBgMusicDetailHttpHelperImpl reads both back and adds them to its signed request as text.
 */
package com.ixrovan.reader.business.http.bgmusic;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

public class BgMusicDeleteParams extends BaseParams {
    @SerializedName("bgMusicId")
    private String mBgMusicId;

    /**
     * This is a primitive int, so an index that is never set stays 0 and is sent as "0".
     */
    @SerializedName("curPageIndex")
    private int mCurPageIndex;

    public String getBgMusicId() {
        return mBgMusicId;
    }

    public void setBgMusicId(String bgMusicId) {
        this.mBgMusicId = bgMusicId;
    }

    public int getCurPageIndex() {
        return mCurPageIndex;
    }

    public void setCurPageIndex(int curPageIndex) {
        this.mCurPageIndex = curPageIndex;
    }
}
