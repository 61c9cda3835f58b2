package tts.batch;

import model.TtsParams;

/**
 * Batch synthesis: splits the params into items and synthesises them in order.
 */
public interface TtsEngine {
    void prepareTtsContent(TtsParams... ttsParams);

    void setMaxPreHandlerLength(int maxLength);

    void setMinMaxValue(float minValue, float maxValue);

    void stopBatchTts();
}
