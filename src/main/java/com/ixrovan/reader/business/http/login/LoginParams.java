/*
 * Carries the user profile fields sent with a login: code, image URI, name, province and city.
 * UserLoginParams extends it, and the register and password-change params extend that in turn. So
 * the helpers for login, user login, register and password change all read these five getters.
 */
package com.ixrovan.reader.business.http.login;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

/**
 * 登录请求的参数
 */
public class LoginParams extends BaseParams {

    /**
     * These SerializedName values match the parameter names the helpers pass to setParam.
     */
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


    public String getCityName() {
        return mCityName;
    }

    public String getProvinceName() {
        return mProvinceName;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public String getUserImgUri() {
        return mUserImgUri;
    }

    public String getUserName() {
        return mUserName;
    }


    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        mProvinceName = provinceName;
    }

    public void setUserCode(String userCode) {
        mUserCode = userCode;
    }

    public void setUserImgUri(String userImgUri) {
        mUserImgUri = userImgUri;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
