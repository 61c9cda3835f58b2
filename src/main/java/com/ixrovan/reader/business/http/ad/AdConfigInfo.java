/*
 * Holds one ad configuration record as Gson reads it from the JSON keys id, appId, adCode, adType,
 * adManufacturer and timestamp. It is the element type of the list in QueryAdConfigResponse and
 * the single payload of AdConfigResponse. It has plain getters and setters and does no validation.
 */
package com.ixrovan.reader.business.http.ad;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdConfigInfo implements Serializable {
    @SerializedName("id")
    private long mId;

    @SerializedName("appId")
    private String mAppId; //应用Id

    @SerializedName("adCode")
    private String adCode; // 广告Id

    @SerializedName("adType")
    private String mAdType; // 广告类型

    @SerializedName("adManufacturer")
    private String mAdManufacturer; //广告商

    /**
     * Gson leaves the long fields at 0 when their keys are missing from the JSON.
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    public String getAdCode() {
        return adCode;
    }

    public String getAdManufacturer() {
        return mAdManufacturer;
    }

    public String getAdType() {
        return mAdType;
    }

    public String getAppId() {
        return mAppId;
    }

    public long getId() {
        return mId;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here; the other setters
     * write the m-prefixed fields directly.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAdManufacturer(String adManufacturer) {
        mAdManufacturer = adManufacturer;
    }

    public void setAdType(String adType) {
        mAdType = adType;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }
}
