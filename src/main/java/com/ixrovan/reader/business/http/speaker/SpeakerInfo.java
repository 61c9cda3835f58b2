/*
 * Describes one speaker decoded from either the data object of SpeakerResponse or the data list of
 * SpeakerListResponse. @SerializedName binds each field to its JSON key, and the accessors neither
 * validate nor derive anything, so callers see exactly what the server sent. It implements
 * Serializable so instances can travel as serialized objects.
 */
package com.ixrovan.reader.business.http.speaker;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpeakerInfo implements Serializable {

	/**
	 * The checksum text and the size are stored as received; nothing in this class compares them
	 * against a file.
	 */
	@SerializedName("fileMd5")
	private String mFileMd5;

	@SerializedName("fileSize")
	private long mFileSize;

	/**
	 * isNew and speakerVisible are strings rather than booleans, so callers must compare them
	 * against text values the server defines.
	 */
	@SerializedName("isNew")
	private String mIsNew;

	@SerializedName("speakerCode")
	private String mSpeakerCode;

	@SerializedName("speakerDesc")
	private String mSpeakerDesc;

	@SerializedName("speakerEngineType")
	private String mSpeakerEngineType;

	@SerializedName("speakerId")
	private String mSpeakerId;

	/**
	 * Image and resource locations are kept as plain strings, not parsed URIs, so a malformed
	 * value only shows up where it is used.
	 */
	@SerializedName("speakerImgUri")
	private String mSpeakerImgUri;

	@SerializedName("speakerName")
	private String mSpeakerName;

	@SerializedName("speakerResUri")
	private String mSpeakerResUri;

	/**
	 * Held as a short, so a JSON number outside -32768 to 32767 does not fit this field.
	 */
	@SerializedName("speakerSex")
	private short mSpeakerSex;

	@SerializedName("speakerVisible")
	private String mSpeakerVisible;

	/**
	 * timestamp and useTimes are longs, so values above the int limit decode without overflow.
	 */
	@SerializedName("timestamp")
	private long mTimestamp;

	@SerializedName("useTimes")
	private long mUseTimes;

	public String getFileMd5() {
		return mFileMd5;
	}

	public long getFileSize() {
		return mFileSize;
	}

	public String getIsNew() {
		return mIsNew;
	}

	public String getSpeakerCode() {
		return mSpeakerCode;
	}

	public String getSpeakerDesc() {
		return mSpeakerDesc;
	}

	public String getSpeakerEngineType() {
		return mSpeakerEngineType;
	}

	public String getSpeakerId() {
		return mSpeakerId;
	}

	public String getSpeakerImgUri() {
		return mSpeakerImgUri;
	}

	public String getSpeakerName() {
		return mSpeakerName;
	}

	public String getSpeakerResUri() {
		return mSpeakerResUri;
	}

	public short getSpeakerSex() {
		return mSpeakerSex;
	}

	public String getSpeakerVisible() {
		return mSpeakerVisible;
	}

	public long getTimestamp() {
		return mTimestamp;
	}

	public long getUseTimes() {
		return mUseTimes;
	}

	public void setFileMd5(final String mFileMd5) {
		this.mFileMd5 = mFileMd5;
	}

	public void setFileSize(final long mFileSize) {
		this.mFileSize = mFileSize;
	}

	public void setIsNew(final String mIsNew) {
		this.mIsNew = mIsNew;
	}

	public void setSpeakerCode(final String mSpeakerCode) {
		this.mSpeakerCode = mSpeakerCode;
	}

	public void setSpeakerDesc(final String mSpeakerDesc) {
		this.mSpeakerDesc = mSpeakerDesc;
	}

	public void setSpeakerEngineType(final String mSpeakerEngineType) {
		this.mSpeakerEngineType = mSpeakerEngineType;
	}

	public void setSpeakerId(final String mSpeakerId) {
		this.mSpeakerId = mSpeakerId;
	}

	public void setSpeakerImgUri(final String mSpeakerImgUri) {
		this.mSpeakerImgUri = mSpeakerImgUri;
	}

	public void setSpeakerName(final String mSpeakerName) {
		this.mSpeakerName = mSpeakerName;
	}

	public void setSpeakerResUri(final String mSpeakerResUri) {
		this.mSpeakerResUri = mSpeakerResUri;
	}

	public void setSpeakerSex(final short mSpeakerSex) {
		this.mSpeakerSex = mSpeakerSex;
	}

	public void setSpeakerVisible(final String mSpeakerVisible) {
		this.mSpeakerVisible = mSpeakerVisible;
	}

	public void setTimestamp(final long mTimestamp) {
		this.mTimestamp = mTimestamp;
	}

	public void setUseTimes(final long mUseTimes) {
		this.mUseTimes = mUseTimes;
	}

}
