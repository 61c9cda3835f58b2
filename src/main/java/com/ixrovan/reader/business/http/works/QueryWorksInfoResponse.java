/*
 * Gson target for a works-info reply: the inherited base fields plus the reply's data object,
 * decoded as a TabDetailInfo.
 */
package com.ixrovan.reader.business.http.works;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.tabdetail.TabDetailInfo;

public class QueryWorksInfoResponse extends BaseResponse {
    @SerializedName("data")
    private TabDetailInfo mData;

    public TabDetailInfo getData() {
        return mData;
    }

    public void setData(TabDetailInfo data) {
        this.mData = data;
    }
}
