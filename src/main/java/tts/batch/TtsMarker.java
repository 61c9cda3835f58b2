/*
 * Empty type; TtsBatchHelper casts its value to EngineState wherever it is used.
 */
package tts.batch;

public interface TtsMarker {
}
