/*
 * Gson target shared by the login, user-login, register and password-change helpers; the JSON
 * "data" object becomes a UserInfo, null when absent.
 */
package com.ixrovan.reader.business.http.login;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class LoginResponse extends BaseResponse {

    @SerializedName("data")
    private UserInfo mData;


    public UserInfo getData() {
        return mData;
    }


    public void setData(UserInfo data) {
        mData = data;
    }
}
