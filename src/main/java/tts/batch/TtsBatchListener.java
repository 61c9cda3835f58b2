/*
 * Callbacks from TtsBatchHelper: onStart on the calling thread, onContentPrepared once splitting
 * ends, per-item events with a 1-based position and the list size, then onAllCompleted.
 */
package tts.batch;

import content.TtsChildInfo;

import java.util.List;

public interface TtsBatchListener {
    void onItemAlreadySuccess(TtsChildInfo childInfo, String path, int cur, int total, int ttsType);

    void onItemSuccess(TtsChildInfo child, String path, int cur, int total, int ttsType);

    void onItemFailed(TtsChildInfo child, int code, String error,
                      int cur, int total, int ttsEngineType);

    void onItemStart(TtsChildInfo child, int cur, int total, int ttsEngineType);

    /**
     * cur and total are the engine's progress within the item; cur2 and total2 are the item's
     * position in the batch.
     */
    void onItemProgress(TtsChildInfo child, int cur, int total, int cur2, int total2,
                        int ttsEngineType);

    void onContentPrepared(List<TtsChildInfo> list);

    void onStart();

    void onAllCompleted(List<TtsChildInfo> list);
}
