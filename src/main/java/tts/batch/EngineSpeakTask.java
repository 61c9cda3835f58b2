/*
 * Speak job for one item whose engine is ready. doTts hands it to the engine's session listener,
 * and speakChild builds TtsParams from the item and starts synthesis.
 */
package tts.batch;

import content.TtsChildInfo;
import model.TtsParams;

public class EngineSpeakTask implements TtsJob {
    public final TtsBatchHelper owner;
    public final TtsChildInfo childInfo;
    public final String dataPath;
    public final TtsEngine2 engine;
    public final TtsCallback callback;

    public EngineSpeakTask(TtsBatchHelper owner, TtsChildInfo childInfo, String dataPath, TtsEngine2 engine, TtsCallback callback) {
        this.owner = owner;
        this.childInfo = childInfo;
        this.dataPath = dataPath;
        this.engine = engine;
        this.callback = callback;
    }

    /**
     * Copies the item's text, voice and audio settings into TtsParams, with dataPath as the
     * output, and adds the caller's token. It then speaks with the item's result callback, so
     * results reach that item's TtsResultListener.
     */
    public void speakChild(String token) {
        TtsParams.Builder builder = new TtsParams.Builder(childInfo.content, dataPath);
        builder.voiceName = childInfo.voiceName;
        builder.audioFormat = childInfo.audioFormat;
        builder.pitch = childInfo.pitch;
        builder.sampleRate = childInfo.sampleRate;
        builder.speed = childInfo.speed;
        builder.volume = childInfo.volume;
        builder.token = token;
        builder.muteDuration = childInfo.muteDuration;
        builder.emoCatalog = childInfo.emoCatalog;
        builder.emoIntensity = childInfo.emoIntensity;
        TtsParams build = builder.build();
        engine.speak(build, callback);
    }
}
