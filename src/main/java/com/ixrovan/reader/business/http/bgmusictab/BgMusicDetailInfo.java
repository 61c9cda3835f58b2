/*
 * Holds one background music tab as Gson maps it from JSON. BgMusicTabTypeListResponse wraps a
 * list of these, and the tab id is the value BgMusicTabDetailListParams sends to fetch that tab's
 * music.
 */
package com.ixrovan.reader.business.http.bgmusictab;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BgMusicDetailInfo implements Serializable {

    @SerializedName("bgMusicTabId")
    private String mBgMusicTabId;       //背景音乐标签id

    @SerializedName("bgMusicTabName")
    private String mBgMusicTabName;     //背景音乐标签名称

    /**
     * Like the visibility field on music entries, this is a String stored exactly as sent, with no
     * conversion.
     */
    @SerializedName("bgMusicTabVisible")
    private String mBgMusicTabVisible;  //是否可见

    /**
     * Defaults to 0 when the key is missing from the JSON.
     */
    @SerializedName("timestamp")
    private long mTimestamp;             //时间戳

    public String getBgMusicTabId() {
        return mBgMusicTabId;
    }

    public String getBgMusicTabName() {
        return mBgMusicTabName;
    }

    public String getBgMusicTabVisible() {
        return mBgMusicTabVisible;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setBgMusicTabId(String bgMusicTabId) {
        this.mBgMusicTabId = bgMusicTabId;
    }

    public void setBgMusicTabName(String bgMusicTabName) {
        this.mBgMusicTabName = bgMusicTabName;
    }

    public void setBgMusicTabVisible(String bgMusicTabVisible) {
        this.mBgMusicTabVisible = bgMusicTabVisible;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

}
