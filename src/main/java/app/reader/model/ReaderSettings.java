/*
 * Reader preferences stored under the given JSON names: speech parameters, the chosen speaker, the
 * background, text size, catalog order and book path.
 */
package app.reader.model;

import com.google.gson.annotations.SerializedName;

import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

/** 书籍播放配置信息 */
public class ReaderSettings {

    /** 语速，默认50 */
    @SerializedName("speech_speed")
    public int speechSpeed = 50;

    /** 音调，默认50 */
    @SerializedName("speech_intoNation")
    public int speechIntonation = 50;

    /** 音量，默认40 */
    @SerializedName("speaker_volume")
    public int speakerVolume = 40;

    /** 选择的发音人 */
    @SerializedName("speaker_info")
    public SpeakerInfo speakerInfo;

    /** 背景色，默认白色 */
    @SerializedName("read_bg_color")
    public int readBgColor = android.R.color.white;

    /** 背景图片 */
    @SerializedName("read_bg_img_uri")
    public String readBgImageUri;

    /**
     * Has no explicit default, so it is 0 until set.
     */
    @SerializedName("displayTextSize")
    public int displayTextSize;

    @SerializedName("catalog_reverse")
    public boolean catalogReverse;

    /** 设置背景色时清除背景图片 */
    public void setReadBgColor(int color) {
        this.readBgColor = color;

        // Set to an empty string rather than null, so Gson still writes the field with its default
        // settings, which leave out nulls.
        this.readBgImageUri = "";
    }

    @SerializedName("book_path")
    public String bookPath;

}
