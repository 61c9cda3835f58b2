/*
 * Holds the data part of a buy-cover reply: the order number of the purchase and the id of the new
 * entry in the user's own cover list. Gson fills both from the keys bookCoverOrder and
 * myBookCoverId.
 */
package com.ixrovan.reader.business.http.cover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 购买封皮后返回的信息的内部信息
 */
public class BuyCoverInfo implements Serializable {

    /**
     * Stays 0 when the reply has no bookCoverOrder key.
     */
    @SerializedName("bookCoverOrder")
    private long mBookCoverOrder;

    /**
     * 我的封皮id
     */
    @SerializedName("myBookCoverId")
    private long mMyBookCoverId;


    public long getBookCoverOrder() {
        return mBookCoverOrder;
    }

    public long getMyBookCoverId() {
        return mMyBookCoverId;
    }

    public void setBookCoverOrder(long bookCoverOrder) {
        mBookCoverOrder = bookCoverOrder;
    }

    public void setMyBookCoverId(long myBookCoverId) {
        mMyBookCoverId = myBookCoverId;
    }
}
