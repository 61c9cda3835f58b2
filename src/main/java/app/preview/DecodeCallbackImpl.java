/*
 * Receives background-music decode events for a preview. Progress is stored in the shared preview
 * state and forwarded to its callback. On completion the batch TTS run is started, so synthesis
 * begins only after the background audio is ready.
 */
package app.preview;

import app.log.Logger;
import decode.DecodeListener;
import tts.batch.TtsBatchHelper;

/**
 * 解码回调。
 */
public class DecodeCallbackImpl implements DecodeListener {
    /** 预览数据 */
    public final PreviewDataImpl preview;

    public DecodeCallbackImpl(PreviewDataImpl preview) {
        this.preview = preview;
    }


    @Override
    public void onStart() {
        // 不需要处理。
    }

    @Override
    public void onProgress(int cur, int total) {
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        preview.progress = cur;
        // Decode progress fills the first band of the combined scale, whose total is segmentCount.
        preview.callback.onBufferUpdate(preview.progress, preview.segmentCount);
    }

    @Override
    public void onCompleted() {
        // Also called directly, with no decoding, when there is no background music or it is
        // already a .pcm file.
        TtsBatchHelper batchHelper = (TtsBatchHelper) preview.engine;
        Logger.debug("TtsBatchHelperImpl", "startBatchTts | mCurIndex = " + batchHelper.curIndex);
        batchHelper.doTts();
    }

    @Override
    public void onFailed() {
        preview.callback.onSucceeded("decode mp3 failed", "decode mp3 failed");
    }
}
