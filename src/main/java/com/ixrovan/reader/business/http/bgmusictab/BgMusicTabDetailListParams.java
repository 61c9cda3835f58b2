/*
 * Paged request parameters naming one background music tab. The page index comes from
 * BasePageParams, and QueryBgMusicTabDetailListHttpHelperImpl reads both values.
 */
package com.ixrovan.reader.business.http.bgmusictab;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class BgMusicTabDetailListParams extends BasePageParams {

    @SerializedName("bgMusicTabId")
    private String mBgMusicTabId;

    public String getBgMusicTabId() {
        return mBgMusicTabId;
    }

    public void setBgMusicTabId(String bgMusicTabId) {
        this.mBgMusicTabId = bgMusicTabId;
    }

}
