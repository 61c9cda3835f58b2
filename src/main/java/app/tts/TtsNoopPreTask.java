package app.tts;

import tts.batch.EngineSpeakTask;
import tts.batch.TtsJob;
import tts.batch.TtsSessionListener;

/**
 * Needs no access token and starts speaking right away with an empty one.
 */
public class TtsNoopPreTask implements TtsSessionListener {

    /**
     * The cast assumes every job passed in is an EngineSpeakTask.
     */
    @Override
    public void onPrepared(TtsJob job) {
        ((EngineSpeakTask)job).speakChild("");
    }
}
