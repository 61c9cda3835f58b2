/*
 * Gson target for a TTS content reply: the inherited base fields plus the reply's data object,
 * decoded as a QueryWorksTtsContentInfo.
 */
package com.ixrovan.reader.business.http.works;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class QueryWorksTtsContentResponse extends BaseResponse {
    @SerializedName("data")
    private QueryWorksTtsContentInfo mData;

    public QueryWorksTtsContentInfo getData() {
        return mData;
    }

    public void setData(QueryWorksTtsContentInfo data) {
        this.mData = data;
    }
}
