/*
 * Adds a current page index, serialized as curPageIndex, to the common signed request fields.
 */
package com.ixrovan.reader.business.http;

import com.google.gson.annotations.SerializedName;

public class BasePageParams extends BaseParams {

    @SerializedName("curPageIndex")
    private int mCurPageIndex;

    public int getCurPageIndex() {
        return mCurPageIndex;
    }

    public void setCurPageIndex(int curPageIndex) {
        this.mCurPageIndex = curPageIndex;
    }

}
