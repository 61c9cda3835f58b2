/*
 * Abstract event describing a text-to-speech job: speaker and background-music ids and names are
 * added only when non-empty, while speed, intonation, both volumes, text count and coin cost are
 * always added as strings under keys ending in 11. It is abstract yet supplies fillParams itself,
 * so subclasses such as the edit event inherit the full parameter set.
 */
package reader.datastat.event;

import android.text.TextUtils;

import app.settings2.AppUtils;

import java.util.Map;

public abstract class TtsCreateEvent extends BaseEvent {
    public String speakerId;
    public String speakerName;
    public String bgMusicId;
    public String bgMusicName;
    public int speed;
    public int intonation;
    public int speakerVolume;
    public int bgMusicVolume;
    public int consumeCoinCount;
    public String textSnapshot;
    public int ttsTextCount;


    @Override
    public void fillParams(Map<String, Object> params) {
        if (!TextUtils.isEmpty(speakerId)) {
            params.put("speakerId", speakerId);
        }
        if (!TextUtils.isEmpty(speakerName)) {
            params.put("speakerName", speakerName);
        }
        if (!TextUtils.isEmpty(bgMusicId)) {
            params.put("bgMusicId", bgMusicId);
        }
        if (!TextUtils.isEmpty(bgMusicName)) {
            params.put("bgMusicName", bgMusicName);
        }
        if (!TextUtils.isEmpty(textSnapshot)) {
            // The text snapshot gets the user id prefix and is stored via AppUtils.putLongText
            // rather than a plain put.
            AppUtils.putLongText("textSnapshot", getUid() + "_" + textSnapshot, params);
        }
        params.put("speed11", String.valueOf(speed));
        params.put("intonation11", String.valueOf(intonation));
        params.put("speakerVolume11", String.valueOf(speakerVolume));
        params.put("bgMusicVolume11", String.valueOf(bgMusicVolume));
        // Text count and file size also carry the user id: uid 42 with 120 characters gives
        // "42_120", and file size is always "42_0".
        params.put("ttsTextCount11", getUid() + "_" + ttsTextCount);
        params.put("consumeCoinCount11", String.valueOf(consumeCoinCount));
        params.put("fileSize11", getUid() + "_0");
        if (!TextUtils.isEmpty(null)) {
            params.put("filePath", null);
        }
        if (!TextUtils.isEmpty(null)) {
            params.put("worksId", null);
        }
        if (!TextUtils.isEmpty(null)) {
            params.put("orderId", null);
        }
        if (!TextUtils.isEmpty(null)) {
            params.put("createResult", null);
        }
    }

}
