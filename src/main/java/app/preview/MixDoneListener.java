/*
 * Receives events from mixing the merged speech with background audio and routes them to the
 * preview. Progress goes into the third band of the combined progress. A stop also stops the
 * shared PlayManager and reports a pause.
 */
package app.preview;

import app.player.PlayManager;
import audio.mix.SynthesisListener;

import java.util.List;

/**
 * Mix完成接口。
 */
public class MixDoneListener implements SynthesisListener {
    /** 预览数据 */
    public final PreviewDataImpl preview;

    public final List segments;

    public MixDoneListener(PreviewDataImpl preview, List segments) {
        this.preview = preview;
        this.segments = segments;
    }

    @Override
    public void onStart() {
        preview.callback.onSucceeded("mix pcm failed", "mix pcm failed");
    }
    @Override
    public void onStop() {
        PlayManager.instance.stop();
        preview.callback.onPaused();
    }

    @Override
    public void onProgress(int cur, int total) {
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        preview.progress = 200 + cur + segments.size();
        // For example, 5 segments and cur 40 give 200 + 40 + 5 = 245, out of a total of 305.
        preview.callback.onBufferUpdate(preview.progress, preview.segmentCount);
    }
    @Override
    public void onPause() {
    }
}
