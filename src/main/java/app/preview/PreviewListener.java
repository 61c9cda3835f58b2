/*
 * Callbacks a preview sends to its owner: combined buffering progress against a total, playback
 * progress, the prepared segments, and playback state changes.
 */
package app.preview;

import content.TtsChildInfo;

import java.util.List;

public interface PreviewListener {
    void onStopped();
    void onPrepared();
    void onProgress(int cur, int total);
    void onBufferUpdate(int cur, int total);
    void onSucceeded(String tag, String description);
    void onFailed(String tag, String description);
    void onSegmentsReady(List<TtsChildInfo> segments);
    /** 播放结束 */
    void onPlayComplete();
    void onPaused();
    void onResumed();
    void onCancelled();
}
