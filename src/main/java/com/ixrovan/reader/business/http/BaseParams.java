/*
 * Carries the common request fields that each call serializes to JSON, with the SerializedName
 * keys as wire names. BaseHttpHelper.setParams fills every field before a request and passes each
 * value except the signature into the signature helper under the same key, setting the signature
 * last. Parameter classes such as BasePageParams extend it with request-specific fields.
 */
package com.ixrovan.reader.business.http;

import com.google.gson.annotations.SerializedName;

/**
 * Plain holder with no checks: each setter stores its value as given and each getter returns it
 * unchanged.
 */
public class BaseParams {

    /**
     * 登录方式
     */
    @SerializedName("loginWay")
    private String mLoginWay;
    /**
     * 操作系统类型,Android=0
     */
    @SerializedName("deviceType")
    private String mDeviceType;
    /**
     * 设备品牌
     */
    @SerializedName("deviceName")
    private String mDeviceName;
    /**
     * 设备型号
     */
    @SerializedName("deviceModel")
    private String mDeviceModel;
    /**
     * 系统名字
     */
    @SerializedName("deviceSystemName")
    private String mDeviceSystemName;
    /**
     * 系统版本号
     */
    @SerializedName("deviceSystemVersion")
    private String mDeviceSystemVersion;
    /**
     * 移动设备最初开机系统配置的名字
     */
    @SerializedName("deviceOriSystemName")
    private String mDeviceOriSystemName;
    /**
     * 移动设备最初开机时系统版本号
     */
    @SerializedName("deviceOriSystemVersion")
    private String mDeviceOriSystemVersion;
    /**
     * 软件版本名字
     */
    @SerializedName("appVersionName")
    private String mAppVersionName;
    /**
     * 软件版本号
     */
    @SerializedName("appVersionCode")
    private int mAppVersionCode;
    /**
     * app渠道号
     */
    @SerializedName("appChannel")
    private String mAppChannel;
    /**
     * 协议版本
     */
    @SerializedName("protocolVersion")
    private int mProtocolVersion;
    /**
     * 唯一码(啥都行)
     */
    @SerializedName("nonce")
    private String mNonce;
    /**
     * 签名字段
     */
    @SerializedName("signature")
    private String mSignature;
    /**
     * 时间戳（毫秒数）
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    public String getAppChannel() {
        return mAppChannel;
    }

    public int getAppVersionCode() {
        return mAppVersionCode;
    }

    public String getAppVersionName() {
        return mAppVersionName;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getDeviceOriSystemName() {
        return mDeviceOriSystemName;
    }

    public String getDeviceOriSystemVersion() {
        return mDeviceOriSystemVersion;
    }

    public String getDeviceSystemName() {
        return mDeviceSystemName;
    }

    public String getDeviceSystemVersion() {
        return mDeviceSystemVersion;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getLoginWay() {
        return mLoginWay;
    }

    public String getNonce() {
        return mNonce;
    }

    public int getProtocolVersion() {
        return mProtocolVersion;
    }

    public String getSignature() {
        return mSignature;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * Built by getChannel mostly from device properties; the app meta-data value is kept only when
     * manufacturer and brand are empty.
     */
    public void setAppChannel(String appChannel) {
        this.mAppChannel = appChannel;
    }

    /**
     * setParams passes -1 when the package info cannot be read.
     */
    public void setAppVersionCode(int appVersionCode) {
        this.mAppVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.mAppVersionName = appVersionName;
    }

    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setDeviceOriSystemName(String deviceOriSystemName) {
        this.mDeviceOriSystemName = deviceOriSystemName;
    }

    public void setDeviceOriSystemVersion(String deviceOriSystemVersion) {
        this.mDeviceOriSystemVersion = deviceOriSystemVersion;
    }

    public void setDeviceSystemName(String deviceSystemName) {
        this.mDeviceSystemName = deviceSystemName;
    }

    public void setDeviceSystemVersion(String deviceSystemVersion) {
        this.mDeviceSystemVersion = deviceSystemVersion;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * setParams passes "-1" when no user info is stored.
     */
    public void setLoginWay(String loginWay) {
        this.mLoginWay = loginWay;
    }

    /**
     * A random UUID string per request, or empty if generation failed.
     */
    public void setNonce(String nonce) {
        this.mNonce = nonce;
    }

    /**
     * setParams always sends 1.
     */
    public void setProtocolVersion(int protocolVersion) {
        this.mProtocolVersion = protocolVersion;
    }

    /**
     * Lowercase hex of the encrypted signature text; written after every other field because it
     * covers them.
     */
    public void setSignature(String signature) {
        this.mSignature = signature;
    }

    /**
     * Taken from System.currentTimeMillis at signing time and also signed as its decimal string.
     */
    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

}
