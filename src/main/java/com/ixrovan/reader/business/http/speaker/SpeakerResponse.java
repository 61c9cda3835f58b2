/*
 * Holds a single SpeakerInfo read from the data object of a reply, on top of BaseResponse.
 * QuerySpeakerDetailHttpHelperImpl returns it from parseResult.
 */
package com.ixrovan.reader.business.http.speaker;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

public class SpeakerResponse extends BaseResponse {

    /**
     * Stays null when the reply carries no data object.
     */
    @SerializedName("data")
    private SpeakerInfo mSpeakerInfo;

    public SpeakerInfo getSpeakerInfo() {
        return mSpeakerInfo;
    }

    public void setSpeakerInfo(final SpeakerInfo mSpeakerInfo) {
        this.mSpeakerInfo = mSpeakerInfo;
    }

}
