/*
 * Adds the credentials for a user login to the login profile fields: user number, password and the
 * text typed for the image code. UserRegisterParams and UserUpdatePwdParams extend it, so all
 * three requests share these fields.
 */
package com.ixrovan.reader.business.http.loginuser;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.login.LoginParams;

public class UserLoginParams extends LoginParams {

    @SerializedName("userNumber")
    private String mUserNumber;

    @SerializedName("loginPassword")
    private String mLoginPassword;

    @SerializedName("imgCodeText")
    private String mImgCodeText;


    public String getImgCodeText() {
        return mImgCodeText;
    }

    public String getLoginPassword() {
        return mLoginPassword;
    }

    public String getUserNumber() {
        return mUserNumber;
    }

    public void setImgCodeText(String imgCodeText) {
        mImgCodeText = imgCodeText;
    }

    public void setLoginPassword(String loginPassword) {
        mLoginPassword = loginPassword;
    }

    public void setUserNumber(String userNumber) {
        mUserNumber = userNumber;
    }
}
