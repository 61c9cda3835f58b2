/*
 * Wraps the create-VIP-pay-order reply. It maps the JSON "data" object into a
 * CreateVipPayOrderInfo on top of the common BaseResponse fields.
 */
package com.ixrovan.reader.business.http.createvippayorder;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

/**
 * 创建vip支付订单的返回结果.
 */
public class CreateVipPayOrderResponse extends BaseResponse {

    @SerializedName("data")
    private CreateVipPayOrderInfo mCreateVipPayOrderInfo;

    /**
     * Returns null when the reply lacks a "data" object.
     */
    public CreateVipPayOrderInfo getCreateVipPayOrderInfo() {
        return mCreateVipPayOrderInfo;
    }

    public void setCreateVipPayOrderInfo(CreateVipPayOrderInfo createVipPayOrderInfo) {
        mCreateVipPayOrderInfo = createVipPayOrderInfo;
    }

}
