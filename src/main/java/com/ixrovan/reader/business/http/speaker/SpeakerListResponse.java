/*
 * Holds the data array of a speaker list reply as SpeakerInfo entries, on top of BaseResponse.
 * QuerySpeakerTabDetailListHttpHelperImpl decodes into it.
 */
package com.ixrovan.reader.business.http.speaker;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class SpeakerListResponse extends BaseResponse {
    /**
     * Stays null, not empty, when the body has no data key.
     */
    @SerializedName("data")
    private List<SpeakerInfo> mData;

    public List<SpeakerInfo> getData() {
        return mData;
    }

    public void setData(final List<SpeakerInfo> mData) {
        this.mData = mData;
    }

}
