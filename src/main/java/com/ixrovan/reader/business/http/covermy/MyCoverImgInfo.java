/*
 * Describes one cover as Gson builds it from the server's JSON. It serves both as a cover in the
 * tab lists and as an entry in a user's own covers. It carries the cover id and tab, name, image
 * URI, file size and MD5, coin price, download count and creation timestamp, plus the record id
 * and user id of the ownership entry. Missing keys leave numbers at 0 and strings null, and
 * Serializable lets the object be passed whole through Java serialization.
 */
package com.ixrovan.reader.business.http.covermy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 封面详情
 */
public class MyCoverImgInfo implements Serializable {

    /**
     * 封面ID
     */
    @SerializedName("coverId")
    private long mCoverId;

    /**
     * 封面名称
     */
    @SerializedName("coverName")
    private String mCoverName;

    /**
     * 封面文件的Uri
     */
    @SerializedName("coverImgUri")
    private String mCoverImgUri;

    /**
     * 封面是否删除
     */
    @SerializedName("deleteStatus")
    private String mDeleteStatus;

    /**
     * 文件大小
     */
    @SerializedName("fileSize")
    private long mFileSize;

    /**
     * 文件MD5
     */
    @SerializedName("fileMd5")
    private String mFileMd5;

    /**
     * 封面购买需要花费的金币数量
     */
    @SerializedName("coverCoinNumber")
    private int mCoverCoinNumber;

    /**
     * 封面下载次数
     */
    @SerializedName("downloadTimes")
    private long mDownloadTimes;

    /**
     *创建时间戳
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    /**
     * 封面在哪个分类下
     */
    @SerializedName("coverTabId")
    private long mCoverTabId;

    /**
     * 记录id
     */
    @SerializedName("id")
    private long mId;

    /**
     * 我购买的这个封面对应的用户id
     */
    @SerializedName("userId")
    private long mUserId;


    public long getCoverId() {
        return mCoverId;
    }

    public String getCoverName() {
        return mCoverName;
    }

    public String getCoverImgUri() {
        return mCoverImgUri;
    }

    /**
     * The delete state is text as the server sends it, not a boolean, so it must be compared as a
     * string.
     */
    public String getDeleteStatus() {
        return mDeleteStatus;
    }

    /**
     * Size as received; also 0 when the reply has no fileSize key.
     */
    public long getFileSize() {
        return mFileSize;
    }

    public String getFileMd5() {
        return mFileMd5;
    }

    /**
     * The price in coins, as an int; 0 when the key is absent.
     */
    public int getCoverCoinNumber() {
        return mCoverCoinNumber;
    }

    public long getDownloadTimes() {
        return mDownloadTimes;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public long getCoverTabId() {
        return mCoverTabId;
    }

    /**
     * The record id of the ownership entry, separate from getCoverId; it matches the "id" key that
     * MyCoverImgIdParams sends.
     */
    public long getId() {
        return mId;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setCoverId(long coverId) {
        mCoverId = coverId;
    }

    public void setCoverName(String coverName) {
        mCoverName = coverName;
    }

    public void setCoverImgUri(String coverImgUri) {
        mCoverImgUri = coverImgUri;
    }

    public void setDeleteStatus(String deleteStatus) {
        mDeleteStatus = deleteStatus;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public void setFileMd5(String fileMd5) {
        mFileMd5 = fileMd5;
    }

    public void setCoverCoinNumber(int coverCoinNumber) {
        mCoverCoinNumber = coverCoinNumber;
    }

    public void setDownloadTimes(long downloadTimes) {
        mDownloadTimes = downloadTimes;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setCoverTabId(long coverTabId) {
        mCoverTabId = coverTabId;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
