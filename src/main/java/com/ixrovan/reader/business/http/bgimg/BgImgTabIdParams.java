/*
 * Page request parameters with a tab id held as a string; QueryBgImgListHttpHelperImpl passes it
 * to the signature helper without conversion.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class BgImgTabIdParams extends BasePageParams {

    @SerializedName("bgImgTabId")
    private String mBgImgTabId;

    public String getBgImgTabId() {
        return mBgImgTabId;
    }

    public void setBgImgTabId(String mBgImgTabId) {
        this.mBgImgTabId = mBgImgTabId;
    }
}
