/*
 * Holds both engines and their ready flags. EngineInitCallback sets the flags, and stopBatchTts
 * does not reset them.
 */
package tts.batch;

public class EngineState implements TtsMarker {
    public TtsEngine2 iflytekEngine;
    public TtsEngine2 aliyunEngine;
    public boolean iflytekReady = false;
    public boolean aliyunReady = false;
}
