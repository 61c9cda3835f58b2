package tts.batch;

import app.log.Logger;
import model.TtsParams;
import tts.cloud.CloudVoice;

/**
 * One cloud speech engine (type 1 iFlytek, type 2 Aliyun). It is ready as soon as it is started and
 * writes each request's raw PCM (16-bit mono at the requested sample rate) to the request's output
 * path, which TtsParams carries in language.
 */
public class SpeechEngine implements TtsEngine2 {

    public final int engineType;
    public final String appKey;
    public final TtsSessionListener listener;
    public final CloudVoice voice = new CloudVoice();
    public volatile boolean stopped;

    public SpeechEngine(int engineType, String appKey, TtsSessionListener listener) {
        this.engineType = engineType;
        this.appKey = appKey;
        this.listener = listener;
    }

    @Override
    public void start(TtsCallback ttsCallback) {
        Logger.debug("SpeechEngine", "start | engineType = " + engineType);
        ttsCallback.onFinished();
    }

    @Override
    public void speak(TtsParams ttsParams, TtsCallback ttsCallback) {
        stopped = false;
        ttsCallback.onStartTts(engineType);
        try {
            voice.synthesize(ttsParams.content, ttsParams.voiceName, ttsParams.speed, ttsParams.pitch,
                    ttsParams.volume, ttsParams.sampleRate, ttsParams.outputPath, ttsParams.token);
        } catch (Exception e) {
            Logger.errorWithThrowable("SpeechEngine", "speak", e);
            // A synthesis stopped on purpose reports nothing.
            if (!stopped && !(e instanceof InterruptedException)) {
                ttsCallback.onFailed(-1, String.valueOf(e.getMessage()), engineType);
            }
            return;
        }
        ttsCallback.onSuccess(ttsParams.outputPath, engineType);
    }

    @Override
    public void stop() {
        stopped = true;
        voice.cancel();
    }

    @Override
    public TtsSessionListener getListener() {
        return listener;
    }
}
