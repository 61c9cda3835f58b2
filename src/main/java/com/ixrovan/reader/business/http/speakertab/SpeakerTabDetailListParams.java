/*
 * Adds a speaker tab id to the paging fields of BasePageParams.
 * QuerySpeakerTabDetailListHttpHelperImpl reads getSpeakerTabId and getCurPageIndex when signing
 * its request.
 */
package com.ixrovan.reader.business.http.speakertab;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class SpeakerTabDetailListParams extends BasePageParams {
	@SerializedName("speakerTabId")
	private String mSpeakerTabId;

	public String getSpeakerTabId() {
		return mSpeakerTabId;
	}

	public void setSpeakerTabId(final String mSpeakerTabId) {
		this.mSpeakerTabId = mSpeakerTabId;
	}

}
