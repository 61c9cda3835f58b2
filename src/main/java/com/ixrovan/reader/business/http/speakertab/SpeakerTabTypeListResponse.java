/*
 * Holds the data array of the speaker tab list reply as SpeakerDetailInfo entries, on top of
 * BaseResponse. QuerySpeakerTabTypeListHttpHelperImpl returns it from parseResult.
 */
package com.ixrovan.reader.business.http.speakertab;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BaseResponse;

import java.util.List;

public class SpeakerTabTypeListResponse extends BaseResponse {
	/**
	 * Stays null when the reply has no data key.
	 */
	@SerializedName("data")
	private List<SpeakerDetailInfo> mSpeakerDetailInfos;

	public List<SpeakerDetailInfo> getSpeakerDetailInfos() {
		return mSpeakerDetailInfos;
	}

	public void setSpeakerDetailInfos(final List<SpeakerDetailInfo> mSpeakerDetailInfos) {
		this.mSpeakerDetailInfos = mSpeakerDetailInfos;
	}

}
