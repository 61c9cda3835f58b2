/*
 * Payload of a purchase reply, holding the order id and work id that Gson reads from the data
 * object of a BuyWorksResponse. Both stay null if their keys are absent.
 */
package com.ixrovan.reader.business.http.buyworks;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuyWorksInfo implements Serializable {
    @SerializedName("orderId")
    private String mOrderId;

    @SerializedName("worksId")
    private String mWorksId;

    public String getOrderId() {
        return mOrderId;
    }

    public String getWorksId() {
        return mWorksId;
    }

    public void setOrderId(String orderId) {
        this.mOrderId = orderId;
    }

    public void setWorksId(String worksId) {
        this.mWorksId = worksId;
    }
}
