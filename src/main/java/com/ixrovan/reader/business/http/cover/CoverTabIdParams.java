/*
 * Request parameters choosing one cover tab, with paging. Here the tab id is kept as a String, so
 * QueryCoverListHttpHelperImpl passes it to the signature unchanged.
 */
package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

/**
 * 查看该封面下的所有封面信息
 */
public class CoverTabIdParams extends BasePageParams {

    @SerializedName("coverTabId")
    private String mCoverTabId;

    public String getCoverTabId() {
        return mCoverTabId;
    }

    public void setCoverTabId(String coverTabId) {
        mCoverTabId = coverTabId;
    }
}
