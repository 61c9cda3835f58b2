/*
 * Watches one engine's start call. Only onFinished acts: it marks that engine ready in
 * EngineState, then hands the engine to the waiting ready callback, which queues the pending speak
 * task. Progress, success and failure reports during start are ignored.
 */
package tts.batch;

public class EngineInitCallback implements TtsCallback {

    public final int engineType;
    public final TtsEventMarker initCallback;
    public final TtsEngine2 engine;
    public final EngineState owner;

    public EngineInitCallback(EngineState owner, int engineType, TtsEventMarker initCallback, TtsEngine2 engine) {
        this.owner = owner;
        this.engineType = engineType;
        this.initCallback = initCallback;
        this.engine = engine;

    }

    @Override
    public void onStartTts(int ttsEngine) {
        // do nothing.
    }

    @Override
    public void onSuccess(String audioPath, int ttsEngine) {
        // do nothing.
    }

    @Override
    public void onProgress(int cur, int total, int ttsEngine) {
        // do nothing.
    }

    @Override
    public void onFailed(int errorCode, String error, int ttsEngine) {
        // do nothing.
    }

    @Override
    public void onFinished() {
        // handler modify engine init state.
        if (2 == engineType) {
            owner.aliyunReady = true;
        } else {
            owner.iflytekReady = true;
        }

        // user call back.
        if (null != initCallback) {
            initCallback.onReady(engine);
        }
    }
}
