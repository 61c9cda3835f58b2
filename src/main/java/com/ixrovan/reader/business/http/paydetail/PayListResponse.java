/*
 * Pay-list reply: the base response fields plus the "data" array mapped to a list of PayInfo,
 * which stays null when the key is absent.
 */
package com.ixrovan.reader.business.http.paydetail;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class PayListResponse extends BaseResponse {

    @SerializedName("data")
    private List<PayInfo> mPayInfoList;

    public List<PayInfo> getPayInfoList() {
        return mPayInfoList;
    }

    public void setPayInfoList(List<PayInfo> mPayInfoList) {
        this.mPayInfoList = mPayInfoList;
    }
}
