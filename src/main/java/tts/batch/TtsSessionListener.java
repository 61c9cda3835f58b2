/*
 * Receives each EngineSpeakTask that doTts builds once the item's engine is ready.
 */
package tts.batch;

public interface TtsSessionListener {
    void onPrepared(TtsJob task);
}
