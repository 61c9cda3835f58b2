/*
 * Holds one background music entry as Gson maps it from JSON, with each field bound to the key
 * named in its @SerializedName annotation. BgMusicResponse wraps a single entry and
 * BgMusicListResponse wraps a list of them, so changing a key here changes how both parse. Because
 * the class is Serializable, instances can also go through Java serialization, and every field is
 * part of that form.
 */
package com.ixrovan.reader.business.http.bgmusic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BgMusicInfo implements Serializable {
    @SerializedName("bgMusicId")
    private String mBgMusicId;                      //背景音乐id

    @SerializedName("bgMusicName")
    private String mBgMusicName;                   //背景音乐名称

    @SerializedName("bgMusicDesc")
    private String mBgMusicDesc;                   //描述

    /**
     * Kept as a String rather than a boolean, so the text the server sends is stored unchanged and
     * callers must compare it themselves.
     */
    @SerializedName("bgMusicVisible")
    private String mBgMusicVisible;               //是否可见

    /**
     * The long fields default to 0 when their key is missing from the JSON, so 0 can mean either
     * an empty file or an absent value.
     */
    @SerializedName("fileSize")
    private long mFileSize;                         //文件大小

    @SerializedName("playDuration")
    private long mPlayDuration;                     //播放时长

    /**
     * This is an int rather than a long, so a JSON count beyond the int range makes parsing fail
     * instead of being truncated.
     */
    @SerializedName("useTimes")
    private int mUseTimes;                          //使用次数

    @SerializedName("bgMusicImgUri")
    private String mBgMusicImgUri;                 //背景音乐图片地址

    @SerializedName("bgMusicResUri")
    private String mBgMusicResUri;                 //背景音乐资源地址

    /**
     * Object fields such as this one stay null when the key is absent, so callers need a null
     * check before comparing a checksum.
     */
    @SerializedName("fileMd5")
    private String mFileMd5;                        //文件md5值

    @SerializedName("timestamp")
    private long mTimestamp;                        //时间戳

    public String getBgMusicDesc() {
        return mBgMusicDesc;
    }

    public String getBgMusicId() {
        return mBgMusicId;
    }

    public String getBgMusicImgUri() {
        return mBgMusicImgUri;
    }

    public String getBgMusicName() {
        return mBgMusicName;
    }

    public String getBgMusicResUri() {
        return mBgMusicResUri;
    }

    public String getBgMusicVisible() {
        return mBgMusicVisible;
    }

    public String getFileMd5() {
        return mFileMd5;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public long getPlayDuration() {
        return mPlayDuration;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public int getUseTimes() {
        return mUseTimes;
    }

    public void setBgMusicDesc(String bgMusicDesc) {
        this.mBgMusicDesc = bgMusicDesc;
    }

    public void setBgMusicId(String bgMusicId) {
        this.mBgMusicId = bgMusicId;
    }

    public void setBgMusicImgUri(String bgMusicImgUri) {
        this.mBgMusicImgUri = bgMusicImgUri;
    }

    public void setBgMusicName(String bgMusicName) {
        this.mBgMusicName = bgMusicName;
    }

    public void setBgMusicResUri(String bgMusicResUri) {
        this.mBgMusicResUri = bgMusicResUri;
    }

    public void setBgMusicVisible(String bgMusicVisible) {
        this.mBgMusicVisible = bgMusicVisible;
    }

    public void setFileMd5(String fileMd5) {
        this.mFileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.mFileSize = fileSize;
    }

    public void setPlayDuration(long playDuration) {
        this.mPlayDuration = playDuration;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setUseTimes(int useTimes) {
        this.mUseTimes = useTimes;
    }
}
