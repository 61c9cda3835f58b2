/*
 * Describes one background image owned by a user, as Gson builds it from the data object of a
 * detail reply. Each field is bound to the JSON key in its SerializedName, so renaming a Java
 * field is harmless but changing a key breaks parsing. Keys missing from the reply leave numbers
 * at 0 and strings null. Implementing Serializable lets the object be written with Java
 * serialization.
 */
package com.ixrovan.reader.business.http.bgimgmy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyBgImgInfo implements Serializable {

    /**
     * This id and mBgImgId come from separate JSON keys, id and bgImgId, and are not
     * interchangeable.
     */
    @SerializedName("id")
    private long mId;                       // 我的背景图Id

    @SerializedName("userId")
    private long mUserId;                   // 用户Id

    @SerializedName("bgImgId")
    private long mBgImgId;                  // 背景图Id

    @SerializedName("bgImgTabId")
    private long mBgImgTabId;               // 背景图标签Id

    @SerializedName("downloadTimes")
    private long mDownloadTimes;            // 下载次数

    @SerializedName("bgImgName")
    private String mBgImgName;              // 背景图名称

    @SerializedName("bgImgUri")
    private String mBgImgUri;               // 背景图uri

    @SerializedName("fileSize")
    private long mFileSize;                 // 文件大小

    /**
     * Kept as the string delivered in the JSON.
     */
    @SerializedName("fileMd5")
    private String mFileMd5;                // md5校验

    /**
     * The value is held as a string rather than a boolean, so any check on it must compare text.
     */
    @SerializedName("deleteStatus")
    private String mDeleteStatus;           // 是否删除

    /**
     * This field is an int, unlike the long counters around it, and a JSON number outside the int
     * range makes parsing fail.
     */
    @SerializedName("bgImgCoinNumber")
    private int mBgImgCoinNumber;           // 背景图所需耜币数

    /**
     * Held as a long; this class does not fix its unit.
     */
    @SerializedName("timestamp")
    private long mTimestamp;                // 时间戳

    public long getId() {
        return mId;
    }

    public void setId(long pId) {
        mId = pId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long pUserId) {
        mUserId = pUserId;
    }

    public long getBgImgId() {
        return mBgImgId;
    }

    public void setBgImgId(long pBgImgId) {
        mBgImgId = pBgImgId;
    }

    public long getBgImgTabId() {
        return mBgImgTabId;
    }

    public void setBgImgTabId(long pBgImgTabId) {
        mBgImgTabId = pBgImgTabId;
    }

    public long getDownloadTimes() {
        return mDownloadTimes;
    }

    public void setDownloadTimes(long pDownloadTimes) {
        mDownloadTimes = pDownloadTimes;
    }

    public String getBgImgName() {
        return mBgImgName;
    }

    public void setBgImgName(String pBgImgName) {
        mBgImgName = pBgImgName;
    }

    public String getBgImgUri() {
        return mBgImgUri;
    }

    public void setBgImgUri(String pBgImgUri) {
        mBgImgUri = pBgImgUri;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long pFileSize) {
        mFileSize = pFileSize;
    }

    public String getFileMd5() {
        return mFileMd5;
    }

    public void setFileMd5(String pFileMd5) {
        mFileMd5 = pFileMd5;
    }

    public String getDeleteStatus() {
        return mDeleteStatus;
    }

    public void setDeleteStatus(String pDeleteStatus) {
        mDeleteStatus = pDeleteStatus;
    }

    public int getBgImgCoinNumber() {
        return mBgImgCoinNumber;
    }

    public void setBgImgCoinNumber(int pBgImgCoinNumber) {
        mBgImgCoinNumber = pBgImgCoinNumber;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long pTimestamp) {
        mTimestamp = pTimestamp;
    }

}
