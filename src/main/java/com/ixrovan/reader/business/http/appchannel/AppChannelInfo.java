/*
 * Holds one channel record read from JSON, mapping channelDesc, channelId, channelName and
 * timestamp onto fields with plain getters and setters; being Serializable, a record can be passed
 * through Java serialization.
 */
package com.ixrovan.reader.business.http.appchannel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppChannelInfo implements Serializable {

    @SerializedName("channelDesc")
    private String mChannelDesc;

    @SerializedName("channelId")
    private String mChannelId;

    @SerializedName("channelName")
    private String mChannelName;

    /**
     * Stored as a long; when the key is missing Gson leaves it at 0, and the string fields stay
     * null.
     */
    @SerializedName("timestamp")
    private long mTimestamp;

    public String getChannelDesc() {
        return mChannelDesc;
    }

    public void setChannelDesc(String mChannelDesc) {
        this.mChannelDesc = mChannelDesc;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public void setChannelId(String mChannelId) {
        this.mChannelId = mChannelId;
    }

    public String getChannelName() {
        return mChannelName;
    }

    public void setChannelName(String mChannelName) {
        this.mChannelName = mChannelName;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }
}
