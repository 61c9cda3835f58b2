/*
 * Wraps the create-pay-order reply. BaseResponse supplies the common fields, and the JSON "data"
 * object is mapped into a CreatePayOrderInfo.
 */
package com.ixrovan.reader.business.http.createpayorder;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

/**
 * 创建支付订单的返回结果.
 */
public class CreatePayOrderResponse extends BaseResponse {

    @SerializedName("data")
    private CreatePayOrderInfo mCreatePayOrderInfo;

    /**
     * Returns null when the reply had no "data" object.
     */
    public CreatePayOrderInfo getCreatePayOrderInfo() {
        return mCreatePayOrderInfo;
    }

    public void setCreatePayOrderInfo(CreatePayOrderInfo createPayOrderInfo) {
        mCreatePayOrderInfo = createPayOrderInfo;
    }

}
