/*
 * Holds the data part of an image-code reply: the image payload string and how many seconds it
 * stays valid. Gson fills both from the JSON keys named in the annotations.
 */
package com.ixrovan.reader.business.http.imgcode;

import com.google.gson.annotations.SerializedName;

/**
 * 图形验证码的数据实体类
 */

public class ImgCodeInfo {
    @SerializedName("imgCodeData")
    private String mImgCodeData;

    /**
     * Reads 0 when the key is absent from the JSON.
     */
    @SerializedName("imgCodeDurationSeconds")
    private int mImgCodeDurationSeconds;


    public String getImgCodeData() {
        return mImgCodeData;
    }

    public int getImgCodeDurationSeconds() {
        return mImgCodeDurationSeconds;
    }


    public void setImgCodeData(String imgCodeData) {
        mImgCodeData = imgCodeData;
    }

    public void setImgCodeDurationSeconds(int imgCodeDurationSeconds) {
        mImgCodeDurationSeconds = imgCodeDurationSeconds;
    }
}
