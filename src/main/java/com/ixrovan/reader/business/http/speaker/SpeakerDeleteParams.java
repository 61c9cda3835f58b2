/*
 * Carries a page index and a speaker id on top of BaseParams. QuerySpeakerDetailHttpHelperImpl
 * reads both getters when signing its request.
 */
package com.ixrovan.reader.business.http.speaker;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseParams;

public class SpeakerDeleteParams extends BaseParams {
    /**
     * Defaults to 0, and mSpeakerId to null, until the setters are called.
     */
    @SerializedName("curPageIndex")
    private int mCurPageIndex;
    @SerializedName("speakerId")
    private String mSpeakerId;

    public int getCurPageIndex() {
        return mCurPageIndex;
    }

    public String getSpeakerId() {
        return mSpeakerId;
    }

    public void setCurPageIndex(final int mCurPageIndex) {
        this.mCurPageIndex = mCurPageIndex;
    }

    public void setSpeakerId(final String mSpeakerId) {
        this.mSpeakerId = mSpeakerId;
    }

}
