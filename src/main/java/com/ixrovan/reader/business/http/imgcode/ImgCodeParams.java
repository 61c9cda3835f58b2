/*
 * Request parameters for the image-code call; its one field is read by ImgCodeHttpHelpImpl and
 * sent as the "key" parameter.
 */
package com.ixrovan.reader.business.http.imgcode;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

public class ImgCodeParams extends BaseParams{

    @SerializedName("key")
    private String mKey;


    public String getKey() {
        return mKey;
    }


    public void setKey(String key) {
        mKey = key;
    }
}
