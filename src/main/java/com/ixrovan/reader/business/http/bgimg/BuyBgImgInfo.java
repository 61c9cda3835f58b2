/*
 * Result of a background-image purchase decoded from the reply's data object: two long values,
 * bookBgImgOrder and myBookBgImgId.
 */
package com.ixrovan.reader.business.http.bgimg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyBgImgInfo implements Serializable {

    @SerializedName("bookBgImgOrder")
    private long mBookBgImgOrder;

    /**
     * Both values default to 0 when the JSON omits them.
     */
    @SerializedName("myBookBgImgId")
    private long mMyBookBgImgId;

    public long getBookBgImgOrder() {
        return mBookBgImgOrder;
    }

    public void setBookBgImgOrder(long mBookBgImgOrder) {
        this.mBookBgImgOrder = mBookBgImgOrder;
    }

    public long getMyBookBgImgId() {
        return mMyBookBgImgId;
    }

    public void setMyBookBgImgId(long mMyBookBgImgId) {
        this.mMyBookBgImgId = mMyBookBgImgId;
    }
}
