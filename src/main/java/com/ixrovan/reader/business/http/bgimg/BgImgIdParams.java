/*
 * Page request parameters plus a numeric bgImgId; QueryBgImgDetailHttpHelperImpl turns the id and
 * page index into signed string parameters.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class BgImgIdParams extends BasePageParams {

    @SerializedName("bgImgId")
    private long mBgImgId;

    public long getBgImgId() {
        return mBgImgId;
    }

    public void setBgImgId(long mBgImgId) {
        this.mBgImgId = mBgImgId;
    }
}
