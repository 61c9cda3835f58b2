/*
 * Engine contract: start before speaking, speak with a result callback, stop to halt, and
 * getListener to receive speak tasks.
 */
package tts.batch;

import model.TtsParams;

public interface TtsEngine2 {
    void start(TtsCallback ttsCallback);
    void speak(TtsParams ttsParams, TtsCallback ttsCallback);
    void stop();
    TtsSessionListener getListener();
}
