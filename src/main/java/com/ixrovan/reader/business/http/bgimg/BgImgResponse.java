/*
 * Reply of the single background-image query: base response fields plus one MyBgImgInfo decoded
 * from "data" by QueryBgImgDetailHttpHelperImpl's parseResult.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgInfo;

public class BgImgResponse extends BaseResponse {

    @SerializedName("data")
    private MyBgImgInfo mBgBgImgInfo;

    public MyBgImgInfo getBgBgImgInfo() {
        return mBgBgImgInfo;
    }

    public void setBgBgImgInfo(MyBgImgInfo mBgBgImgInfo) {
        this.mBgBgImgInfo = mBgBgImgInfo;
    }

}
