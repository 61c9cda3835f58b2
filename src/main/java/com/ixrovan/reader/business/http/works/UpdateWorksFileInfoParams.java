/*
 * Request parameters for the file-info helper: user id, works id, file size, MD5 and resource URI,
 * on top of the paging fields of BasePageParams. Each field's serialized name matches the key
 * setChildParams uses when signing, so the JSON form and the signed form name each value alike.
 */
package com.ixrovan.reader.business.http.works;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class UpdateWorksFileInfoParams extends BasePageParams {
    @SerializedName("userId")
    private long mUserId;
    /**
     * Kept as a long so sizes over Integer.MAX_VALUE bytes still fit; it is signed in decimal.
     */
    @SerializedName("fileSize")
    private long mFileSize;
    @SerializedName("fileMd5")
    private String mFileMd5;
    @SerializedName("worksResUri")
    private String mWorksResUri;
    @SerializedName("worksId")
    private String mWorksId;

    public String getFileMd5() {
        return mFileMd5;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getWorksId() {
        return mWorksId;
    }

    public String getWorksResUri() {
        return mWorksResUri;
    }

    public void setFileMd5(String fileMd5) {
        this.mFileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.mFileSize = fileSize;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public void setWorksId(String worksId) {
        this.mWorksId = worksId;
    }

    public void setWorksResUri(String worksResUri) {
        this.mWorksResUri = worksResUri;
    }
}
