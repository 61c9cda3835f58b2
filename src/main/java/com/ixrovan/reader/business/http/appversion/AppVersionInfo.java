/*
 * Holds the version record nested under data in the upgrade reply, with one field per JSON key.
 * Gson writes the fields directly rather than through the setters, which serve code that builds or
 * edits a record by hand. Being Serializable, a record can travel inside a serialized object.
 */
package com.ixrovan.reader.business.http.appversion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {

    /**
     * Kept as an int, so a missing key leaves 0 rather than null, and an absent value cannot be
     * told apart from an explicit 0.
     */
    @SerializedName("appMaxVersionCode")
    private int mAppMaxVersionCode;

    /**
     * Also an int that defaults to 0 when the reply omits it; nothing here checks it against the
     * other version code.
     */
    @SerializedName("appMinVersionCode")
    private int mAppMinVersionCode;

    /**
     * Release status, upgrade description, version id and URI arrive as raw strings; they are not
     * parsed or checked here and are null when absent.
     */
    @SerializedName("appReleaseStatus")
    private String mAppReleaseStatus;

    @SerializedName("appUpgradeDesc")
    private String mAppUpgradeDesc;

    @SerializedName("appVersionId")
    private String mAppVersionId;

    @SerializedName("appVersionUri")
    private String mAppVersionUri;

    @SerializedName("channelId")
    private String mChannelId;

    @SerializedName("configChannel")
    private String mConfigChannel;

    /**
     * configVersionCode is an int and configVersionName a string, each read from its own key, so
     * this class does not keep the two in step.
     */
    @SerializedName("configVersionCode")
    private int mConfigVersionCode;

    @SerializedName("configVersionName")
    private String mConfigVersionName;

    /**
     * fileMd5 is stored as the string the server sends; nothing here computes or compares a
     * digest.
     */
    @SerializedName("fileMd5")
    private String mFileMd5;

    /**
     * fileSize is a long, so values above Integer.MAX_VALUE still fit.
     */
    @SerializedName("fileSize")
    private long mFileSize;

    /**
     * timestamp is a long and upgradeMode a string, both copied from the JSON unchanged.
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    @SerializedName("upgradeMode")
    private String mUpgradeMode;

    public int getAppMaxVersionCode() {
        return mAppMaxVersionCode;
    }

    public void setAppMaxVersionCode(int mAppMaxVersionCode) {
        this.mAppMaxVersionCode = mAppMaxVersionCode;
    }

    public int getAppMinVersionCode() {
        return mAppMinVersionCode;
    }

    public void setAppMinVersionCode(int mAppMinVersionCode) {
        this.mAppMinVersionCode = mAppMinVersionCode;
    }

    public String getAppReleaseStatus() {
        return mAppReleaseStatus;
    }

    public void setAppReleaseStatus(String mAppReleaseStatus) {
        this.mAppReleaseStatus = mAppReleaseStatus;
    }

    public String getAppUpgradeDesc() {
        return mAppUpgradeDesc;
    }

    public void setAppUpgradeDesc(String mAppUpgradeDesc) {
        this.mAppUpgradeDesc = mAppUpgradeDesc;
    }

    public String getAppVersionId() {
        return mAppVersionId;
    }

    public void setAppVersionId(String mAppVersionId) {
        this.mAppVersionId = mAppVersionId;
    }

    public String getAppVersionUri() {
        return mAppVersionUri;
    }

    public void setAppVersionUri(String mAppVersionUri) {
        this.mAppVersionUri = mAppVersionUri;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public String getConfigChannel() {
        return mConfigChannel;
    }

    public void setConfigChannel(String mConfigChannel) {
        this.mConfigChannel = mConfigChannel;
    }

    public int getConfigVersionCode() {
        return mConfigVersionCode;
    }

    public void setConfigVersionCode(int mConfigVersionCode) {
        this.mConfigVersionCode = mConfigVersionCode;
    }

    public String getConfigVersionName() {
        return mConfigVersionName;
    }

    public void setConfigVersionName(String mConfigVersionName) {
        this.mConfigVersionName = mConfigVersionName;
    }

    public String getFileMd5() {
        return mFileMd5;
    }

    public void setFileMd5(String mFileMd5) {
        this.mFileMd5 = mFileMd5;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public void setFileSize(long mFileSize) {
        this.mFileSize = mFileSize;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public String getUpgradeMode() {
        return mUpgradeMode;
    }

    public void setUpgradeMode(String mUpgradeMode) {
        this.mUpgradeMode = mUpgradeMode;
    }
}
