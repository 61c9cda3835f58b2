/*
 * Collects everything a work purchase sends: the user, the chosen background music and speaker,
 * the speech settings and the text to convert. It also holds the produced file's location, size,
 * checksum and length, and the price. BuyWorksHttpHelpImpl reads each getter and adds the value as
 * text under the key named in the field's @SerializedName, along with the page index inherited
 * from BasePageParams. Primitive fields start at 0, so a setter that is never called still sends
 * "0", while String fields start at null.
 */
package com.ixrovan.reader.business.http.buyworks;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.BasePageParams;

public class BuyWorksParams extends BasePageParams {

    /**
     * A long, so user ids beyond the int range still fit; an unset id goes out as "0".
     */
    @SerializedName("userId")
    private long mUserId;                       //用户id

    @SerializedName("bgMusicId")
    private String mBgMusicId;                  //背景音乐id

    @SerializedName("bgMusicName")
    private String mBgMusicName;               //背景音乐名称

    @SerializedName("speakerId")
    private String mSpeakerId;                  //播音员id

    @SerializedName("speakerName")
    private String mSpeakerName;                //播音员名称

    /**
     * Stored as a short. The class gives the number no meaning and passes it through only as its
     * digits.
     */
    @SerializedName("speakerSex")
    private short mSpeakerSex;                 //播音员性别

    /**
     * The speed, intonation and volume values are plain ints with no range check here, so any int,
     * including a negative one, is sent unchanged.
     */
    @SerializedName("speechSpeed")
    private int mSpeechSpeed;                   //播音员播音速度

    @SerializedName("speechIntonation")
    private int mSpeechIntonation;               //播音员播音语调

    @SerializedName("speakerVolume")
    private int mSpeakerVolume;                 //播音员播音音量

    @SerializedName("bgMusicVolume")
    private int mBgMusicVolume;                  //背景音乐音量

    /**
     * Uses the value= form of the annotation, which maps to the same single key as the shorter
     * form used elsewhere.
     */
    @SerializedName(value = "ttsContent")
    private String mTtsContent;                 //转语音的文本内容

    @SerializedName("worksImgUri")
    private String mWorksImgUri;                //作品图片地址

    @SerializedName("worksResUri")
    private String mWorksResUri;                //作品资源地址

    /**
     * A long, so sizes beyond the int range fit; the helper sends the digits, so 1048576 becomes
     * "1048576".
     */
    @SerializedName("fileSize")
    private long mFileSize;                   //转语音所生成的音频文件大小

    @SerializedName("fileMd5")
    private String mFileMd5;                    //转语音所生成的音频文件md5值

    @SerializedName("playDuration")
    private long mPlayDuration;                 //转语音所生成的播放时长

    /**
     * The price is an int sent as its digits, so a price that is never set goes out as "0".
     */
    @SerializedName("coinConsumeNumber")
    private int mCoinConsumeNumber;           //购买作品的价格

    /**
     * The getters and setters store and return values unchanged, with no validation or defaults of
     * their own.
     */
    public String getBgMusicId() {
        return mBgMusicId;
    }

    public String getBgMusicName() {
        return mBgMusicName;
    }

    public int getBgMusicVolume() {
        return mBgMusicVolume;
    }

    public int getCoinConsumeNumber() {
        return mCoinConsumeNumber;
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

    public String getTtsContent() {
        return mTtsContent;
    }

    public long getUserId() {
        return mUserId;
    }

    public String getWorksImgUri() {
        return mWorksImgUri;
    }

    public String getWorksResUri() {
        return mWorksResUri;
    }

    public void setBgMusicId(String bgMusicId) {
        this.mBgMusicId = bgMusicId;
    }

    public void setBgMusicName(String bgMusicName) {
        this.mBgMusicName = bgMusicName;
    }

    public void setBgMusicVolume(int bgMusicVolume) {
        this.mBgMusicVolume = bgMusicVolume;
    }

    public void setCoinConsumeNumber(int coinConsumeNumber) {
        this.mCoinConsumeNumber = coinConsumeNumber;
    }

    public void setFileMd5(String fileMd5) {
        this.mFileMd5 = fileMd5;
    }

    public void setFileSize(long fileSize) {
        this.mFileSize = fileSize;
    }

    public void setPlayDuration(long playDuration) {
        this.mPlayDuration = playDuration;
    }

    public void setSpeakerId(String speakerId) {
        this.mSpeakerId = speakerId;
    }

    public void setSpeakerName(String speakerName) {
        this.mSpeakerName = speakerName;
    }

    public void setSpeakerSex(short speakerSex) {
        this.mSpeakerSex = speakerSex;
    }

    public void setSpeakerVolume(int speakerVolume) {
        this.mSpeakerVolume = speakerVolume;
    }

    public void setSpeechIntonation(int speechIntonation) {
        this.mSpeechIntonation = speechIntonation;
    }

    public void setSpeechSpeed(int speechSpeed) {
        this.mSpeechSpeed = speechSpeed;
    }

    public void setTtsContent(String ttsContent) {
        this.mTtsContent = ttsContent;
    }

    public void setUserId(long userId) {
        this.mUserId = userId;
    }

    public void setWorksImgUri(String worksImgUri) {
        this.mWorksImgUri = worksImgUri;
    }

    public void setWorksResUri(String worksResUri) {
        this.mWorksResUri = worksResUri;
    }
}
