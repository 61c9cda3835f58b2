/*
 * Holds one segment of a request, with Gson names used when it is serialized, as in the helper's
 * debug logs. ContentHandlerHelper fills type, content, index, beginIndex and the audio settings;
 * PcmMergeHelper reads childAudioPath and writes the byte offsets of pause segments in the merged
 * output.
 */
package content;

import com.google.gson.annotations.SerializedName;

public class TtsChildInfo {
    /**
     * 1 marks text; 2 marks a pause, whose content is the pause number as text.
     */
    @SerializedName("tts_type")
    public int type;
    @SerializedName("tts_content")
    public String content;
    @SerializedName("index")
    public int index;
    @SerializedName("tts_child_audio_path")
    public String childAudioPath;
    /**
     * Char offset of this segment within the joined contents of the whole list.
     */
    @SerializedName("begin_index")
    public int beginIndex;
    @SerializedName("tts_speed")
    public int speed;
    @SerializedName("tts_volume")
    public int volume;
    @SerializedName("tts_voice_name")
    public String voiceName;
    @SerializedName("tts_pitch")
    public int pitch;
    @SerializedName("tts_sample_rate")
    public int sampleRate;
    @SerializedName("tts_audio_format")
    public String audioFormat;
    @SerializedName("engine_type")
    public int engineType;
    @SerializedName("begin_play_time")
    public long beginPlayTime;
    @SerializedName("end_play_time")
    public long endPlayTime;
    @SerializedName("mute_duration")
    public int muteDuration;
    /**
     * Byte offsets in the merged output where a type 2 segment starts and ends; text segments keep
     * 0.
     */
    @SerializedName("begin_pos_is_type_time_symbol")
    public long beginPosIsTypeTimeSymbol;
    @SerializedName("end_pos_is_type_time_symbol")
    public long endPosIsTypeTimeSymbol;
    @SerializedName("emo_catalog")
    public String emoCatalog;
    @SerializedName("emo_intensity")
    public float emoIntensity;
}
