/*
 * Gson target for the image-code reply; the JSON "data" object is mapped onto an ImgCodeInfo,
 * which stays null when the reply has no "data" key.
 */
package com.ixrovan.reader.business.http.imgcode;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class ImgCodeResponse extends BaseResponse {

    @SerializedName("data")
    private ImgCodeInfo mImgCodeInfo;


    public ImgCodeInfo getImgCodeInfo() {
        return mImgCodeInfo;
    }


    public void setImgCodeInfo(ImgCodeInfo imgCodeInfo) {
        mImgCodeInfo = imgCodeInfo;
    }
}
