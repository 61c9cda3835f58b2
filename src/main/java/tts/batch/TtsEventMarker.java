/*
 * Receives an engine once it is ready; doTts uses it to queue the item's speak task.
 */
package tts.batch;

public interface TtsEventMarker {
    void onReady(TtsEngine2 engine);
}
