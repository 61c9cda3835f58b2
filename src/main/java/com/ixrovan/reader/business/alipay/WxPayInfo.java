/*
 * Gson fills these six private fields by reflection, since the class has no setters, and the
 * getters return them unchanged.
 */
package com.ixrovan.reader.business.alipay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat app-pay parameters, parsed from the JSON orderString of a created order (payWay "1").
 */
public class WxPayInfo {

    /**
     * Each annotation value, not the field name, is the JSON key, and a key missing from the JSON
     * leaves its field null.
     */
    @SerializedName("appid")
    private String mAppid;
    @SerializedName("partnerid")
    private String mPartnerid;
    @SerializedName("prepayid")
    private String mPrepayid;
    @SerializedName("noncestr")
    private String mNoncestr;
    /**
     * Stored as a String, so the timestamp is returned as text.
     */
    @SerializedName("timestamp")
    private String mTimestamp;
    @SerializedName("sign")
    private String mSign;

    public String getAppid() {
        return mAppid;
    }

    public String getPartnerid() {
        return mPartnerid;
    }

    public String getPrepayid() {
        return mPrepayid;
    }

    public String getNoncestr() {
        return mNoncestr;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getSign() {
        return mSign;
    }
}
