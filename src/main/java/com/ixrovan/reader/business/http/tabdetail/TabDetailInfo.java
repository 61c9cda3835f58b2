/*
 * Holds one entry of the tab detail list, which Gson builds from the "data" array of
 * TabDetailListResponse. Each field is bound to the JSON key in its @SerializedName, so the Java
 * field names can change freely but the annotation strings must match the server's keys. Gson
 * fills the private fields directly by reflection. Keys missing from the JSON leave numeric fields
 * at 0 and String fields at null, and no getter substitutes a default, so callers must handle
 * both.
 */
package com.ixrovan.reader.business.http.tabdetail;

import com.google.gson.annotations.SerializedName;

public class TabDetailInfo {

   /**
    * The background music id and name are separate strings with no check that they agree, and the
    * volume below is an int kept as sent, with no range enforced here.
    */
   @SerializedName("bgMusicId")
   private String mBgMusicId;

   @SerializedName("bgMusicName")
   private String mBgMusicName;

   @SerializedName("bgMusicVolume")
   private int mBgMusicVolume;

   /**
    * Hash and size arrive as separate keys and are stored as given; nothing in this class computes
    * or checks either against the resource at mWorksResUri.
    */
   @SerializedName("fileMd5")
   private String mFileMd5;

   @SerializedName("fileSize")
   private long mFileSize;

   /**
    * Duration, play count, timestamp and user id are long, so values beyond int range parse
    * without loss; their units are whatever the server uses, since no conversion happens here.
    */
   @SerializedName("playDuration")
   private long mPlayDuration;

   @SerializedName("playTimes")
   private long mPlayTimes;

   @SerializedName("speakerDesc")
   private String mSpeakerDesc;

   @SerializedName("speakerId")
   private String mSpeakerId;

   @SerializedName("speakerName")
   private String mSpeakerName;

   /**
    * Held as a raw short code; this class attaches no names or meaning to its values.
    */
   @SerializedName("speakerSex")
   private short mSpeakerSex;

   /**
    * Volume, intonation and speed are plain ints copied from the response; no clamping or scaling
    * happens in this class.
    */
   @SerializedName("speakerVolume")
   private int mSpeakerVolume;

   @SerializedName("speechIntonation")
   private int mSpeechIntonation;

   @SerializedName("speechSpeed")
   private int mSpeechSpeed;

   @SerializedName("timestamp")
   private long mTimestamp;

   /**
    * The snapshot is kept whole as one string; an absent key leaves it null rather than empty.
    */
   @SerializedName("ttsContentSnapshot")
   private String mTtsContentSnapshot;

   @SerializedName("userId")
   private long mUserId;

   @SerializedName("userName")
   private String mUserName;

   /**
    * Create and delete statuses are free-form strings rather than booleans or enums, so
    * comparisons must use the exact strings the server sends.
    */
   @SerializedName("worksCreateStatus")
   private String mWorksCreateStatus;

   @SerializedName("worksDeleteStatus")
   private String mWorksDeleteStatus;

   @SerializedName("worksId")
   private String mWorksId;

   /**
    * Image and resource URIs are plain strings and are not parsed or validated when set or read.
    */
   @SerializedName("worksImgUri")
   private String mWorksImgUri;

   @SerializedName("worksResUri")
   private String mWorksResUri;

   public String getBgMusicId() {
      return mBgMusicId;
   }

   public String getBgMusicName() {
      return mBgMusicName;
   }

   public int getBgMusicVolume() {
      return mBgMusicVolume;
   }

   public String getFileMd5() {
      return mFileMd5;
   }

   public long getFileSize() {
      return mFileSize;
   }

   public long getPlayDuration() {
      return mPlayDuration;
   }

   public long getPlayTimes() {
      return mPlayTimes;
   }

   public String getSpeakerDesc() {
      return mSpeakerDesc;
   }

   public String getSpeakerId() {
      return mSpeakerId;
   }

   public String getSpeakerName() {
      return mSpeakerName;
   }

   public short getSpeakerSex() {
      return mSpeakerSex;
   }

   public int getSpeakerVolume() {
      return mSpeakerVolume;
   }

   public int getSpeechIntonation() {
      return mSpeechIntonation;
   }

   public int getSpeechSpeed() {
      return mSpeechSpeed;
   }

   public long getTimestamp() {
      return mTimestamp;
   }

   public String getTtsContentSnapshot() {
      return mTtsContentSnapshot;
   }

   public long getUserId() {
      return mUserId;
   }

   public String getUserName() {
      return mUserName;
   }

   public String getWorksCreateStatus() {
      return mWorksCreateStatus;
   }

   public String getWorksDeleteStatus() {
      return mWorksDeleteStatus;
   }

   public String getWorksId() {
      return mWorksId;
   }

   public String getWorksImgUri() {
      return mWorksImgUri;
   }

   public String getWorksResUri() {
      return mWorksResUri;
   }

   /**
    * Setters assign without validation. Gson does not call them when parsing, so logic added to a
    * setter will not run for server data.
    */
   public void setBgMusicId(String mBgMusicId) {
      this.mBgMusicId = mBgMusicId;
   }

   public void setBgMusicName(String mBgMusicName) {
      this.mBgMusicName = mBgMusicName;
   }

   public void setBgMusicVolume(int mBgMusicVolume) {
      this.mBgMusicVolume = mBgMusicVolume;
   }

   public void setFileMd5(String mFileMd5) {
      this.mFileMd5 = mFileMd5;
   }

   public void setFileSize(long mFileSize) {
      this.mFileSize = mFileSize;
   }

   public void setPlayDuration(long mPlayDuration) {
      this.mPlayDuration = mPlayDuration;
   }

   public void setPlayTimes(long mPlayTimes) {
      this.mPlayTimes = mPlayTimes;
   }

   public void setSpeakerDesc(String mSpeakerDesc) {
      this.mSpeakerDesc = mSpeakerDesc;
   }

   public void setSpeakerId(String mSpeakerId) {
      this.mSpeakerId = mSpeakerId;
   }

   public void setSpeakerName(String mSpeakerName) {
      this.mSpeakerName = mSpeakerName;
   }

   public void setSpeakerSex(short mSpeakerSex) {
      this.mSpeakerSex = mSpeakerSex;
   }

   public void setSpeakerVolume(int mSpeakerVolume) {
      this.mSpeakerVolume = mSpeakerVolume;
   }

   public void setSpeechIntonation(int mSpeechIntonation) {
      this.mSpeechIntonation = mSpeechIntonation;
   }

   public void setSpeechSpeed(int mSpeechSpeed) {
      this.mSpeechSpeed = mSpeechSpeed;
   }

   public void setTimestamp(long mTimestamp) {
      this.mTimestamp = mTimestamp;
   }

   public void setTtsContentSnapshot(String mTtsContentSnapshot) {
      this.mTtsContentSnapshot = mTtsContentSnapshot;
   }

   public void setUserId(long mUserId) {
      this.mUserId = mUserId;
   }

   public void setUserName(String mUserName) {
      this.mUserName = mUserName;
   }

   public void setWorksCreateStatus(String mWorksCreateStatus) {
      this.mWorksCreateStatus = mWorksCreateStatus;
   }

   public void setWorksDeleteStatus(String mWorksDeleteStatus) {
      this.mWorksDeleteStatus = mWorksDeleteStatus;
   }

   public void setWorksId(String mWorksId) {
      this.mWorksId = mWorksId;
   }

   public void setWorksImgUri(String mWorksImgUri) {
      this.mWorksImgUri = mWorksImgUri;
   }

   public void setWorksResUri(String mWorksResUri) {
      this.mWorksResUri = mWorksResUri;
   }
}
