/*
 * Describes one background-image tab from the tab type list, mapping id, tabName, tabVisible and
 * timestamp from JSON.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BgImgDetailInfo implements Serializable {

    @SerializedName("id")
    private String mId;

    @SerializedName("tabName")
    private String mTabName;

    /**
     * tabVisible is kept as a string, not a boolean, so whatever text the server sends is stored
     * as is; timestamp defaults to 0 when absent.
     */
    @SerializedName("tabVisible")
    private String mTabVisible;

    @SerializedName("timestamp")
    private long mTimestamp;

    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getTabName() {
        return mTabName;
    }

    public void setTabName(String mTabName) {
        this.mTabName = mTabName;
    }

    public String getTabVisible() {
        return mTabVisible;
    }

    public void setTabVisible(String mTabVisible) {
        this.mTabVisible = mTabVisible;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

}
