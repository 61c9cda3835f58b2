/*
 * Holds one speaker tab entry from SpeakerTabTypeListResponse: an id, a name, a visibility value
 * and a timestamp, each bound to its JSON key by @SerializedName. The tab id is the value that
 * SpeakerTabDetailListParams carries to fetch that tab's speakers.
 */
package com.ixrovan.reader.business.http.speakertab;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpeakerDetailInfo implements Serializable {

	@SerializedName("speakerTabId")
	private String mSpeakerTabId;
	
	@SerializedName("speakerTabName")
	private String mSpeakerTabName;
	
	/**
	 * Visibility arrives as text, so callers compare it against the server's values rather than a
	 * boolean.
	 */
	@SerializedName("speakerTabVisible")
	private String mSpeakerTabVisible;
	
	@SerializedName("timestamp")
	private long mTimestamp;

	public String getSpeakerTabId() {
		return mSpeakerTabId;
	}

	public String getSpeakerTabName() {
		return mSpeakerTabName;
	}

	public String getSpeakerTabVisible() {
		return mSpeakerTabVisible;
	}

	public long getTimestamp() {
		return mTimestamp;
	}

	public void setSpeakerTabId(final String mSpeakerTabId) {
		this.mSpeakerTabId = mSpeakerTabId;
	}

	public void setSpeakerTabName(final String mSpeakerTabName) {
		this.mSpeakerTabName = mSpeakerTabName;
	}

	public void setSpeakerTabVisible(final String mSpeakerTabVisible) {
		this.mSpeakerTabVisible = mSpeakerTabVisible;
	}

	public void setTimestamp(final long mTimestamp) {
		this.mTimestamp = mTimestamp;
	}

}
