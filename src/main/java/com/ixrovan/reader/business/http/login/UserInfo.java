/*
 * Holds the user record returned in a login reply, which UserInfoManager also stores locally as
 * JSON. Gson fills each field from the key named in its annotation, and Serializable lets the
 * object go through Java serialization as well. Primitive fields read 0 when their key is missing,
 * and object fields read null.
 */
package com.ixrovan.reader.business.http.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    /**
     * A long, so ids beyond the int range survive parsing.
     */
    @SerializedName("userId")
    private long   mUserId;


    @SerializedName("userCode")
    private String mUserCode;


    @SerializedName("userImgUri")
    private String mUserImgUri;


    @SerializedName("userName")
    private String mUserName;


    @SerializedName("provinceName")
    private String mProvinceName;


    @SerializedName("cityName")
    private String mCityName;


    @SerializedName("loginWay")
    private String mLoginWay;


    /**
     * Timestamps are kept as the raw long values received; this class does no unit conversion.
     */
    @SerializedName("userLoginTimestamp")
    private long   mUserLoginTimestamp;


    @SerializedName("userRegisterTimestamp")
    private  long  mUserRegisterTimestamp;


    /**
     * Stored as received; this class does not compare it with the current time.
     */
    @SerializedName("vipExpirationTime")
    private long   mVipExpirationTime;


    /**
     * Separate from the login and register timestamps; this class gives it no meaning beyond
     * holding the value.
     */
    @SerializedName("timestamp")
    private  long  mTimestamp;


    /**
     * BigDecimal keeps the amount as written in the JSON, so a value like 0.1 is not rounded to a
     * nearby binary fraction as a double would be.
     */
    @SerializedName("totalPayMoney")
    private BigDecimal  mTotalPayMoney;


    /**
     * An int, so a value above 2147483647 makes Gson fail to parse the whole reply.
     */
    @SerializedName("coinNumber")
    private int  mCoinNumber;


    public String getCityName() {
        return mCityName;
    }

    public int getCoinNumber() {
        return mCoinNumber;
    }

    public String getLoginWay() {
        return mLoginWay;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public BigDecimal getTotalPayMoney() {
        return mTotalPayMoney;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getUserImgUri() {
        return mUserImgUri;
    }

    public long getUserLoginTimestamp() {
        return mUserLoginTimestamp;
    }

    public String getUserName() {
        return mUserName;
    }

    public long getUserRegisterTimestamp() {
        return mUserRegisterTimestamp;
    }

    public long getVipExpirationTime() {
        return mVipExpirationTime;
    }


    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void setCoinNumber(int coinNumber) {
        mCoinNumber = coinNumber;
    }

    public void setLoginWay(String loginWay) {
        mLoginWay = loginWay;
    }

    public void setProvinceName(String provinceName) {
        mProvinceName = provinceName;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setTotalPayMoney(BigDecimal totalPayMoney) {
        mTotalPayMoney = totalPayMoney;
    }

    public void setUserCode(String userCode) {
        mUserCode = userCode;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }

    public void setUserImgUri(String userImgUri) {
        mUserImgUri = userImgUri;
    }

    public void setUserLoginTimestamp(long userLoginTimestamp) {
        mUserLoginTimestamp = userLoginTimestamp;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setUserRegisterTimestamp(long userRegisterTimestamp) {
        mUserRegisterTimestamp = userRegisterTimestamp;
    }

    public void setVipExpirationTime(long vipExpirationTime) {
        mVipExpirationTime = vipExpirationTime;
    }
}
