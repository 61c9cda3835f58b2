/*
 * Per-item engine callback created by doTts. It forwards start, progress and failure to the batch
 * listener with the item's 1-based position. On success it records the audio path, times the file
 * and chains the item's time range before moving on. onAlreadySuccess follows the same path for
 * cached files but reports through onItemAlreadySuccess.
 */
package tts.batch;

import app.common.util.text.StringUtils;
import app.log.Logger;
import content.TtsChildInfo;

public class TtsResultListener implements TtsCallback {
    public final TtsChildInfo childInfo;
    public final TtsBatchHelper owner;

    public TtsResultListener(TtsBatchHelper owner, TtsChildInfo childInfo) {
        this.owner = owner;
        this.childInfo = childInfo;
    }

    @Override
    public void onProgress(int cur, int total, int ttsEngine) {
        StringUtils.logValue(new StringBuilder()
                        .append("onTtsProgress | cur = ")
                        .append(cur)
                        .append(", total = ")
                        .append(total)
                        .append(", ttsEngineType = "),
                ttsEngine, "TtsBatchHelperImpl");

        // user call progress
        if (null != owner.listener) {
            // cur and total are the engine's own progress, while childInfo.index + 1 and totalSize
            // give the item's position. For example, index 2 of 5 items reports 3 of 5.
            owner.listener.onItemProgress(childInfo, cur, total, childInfo.index + 1, owner.totalSize,
                    ttsEngine);
        }
    }

    @Override
    public void onStartTts(int ttsEngine) {
        StringUtils.logInt("onStartTts | ttsEngineType = ", ttsEngine, "TtsBatchHelperImpl");

        // user call start
        if (null != owner.listener) {
            owner.listener.onItemStart(childInfo, childInfo.index + 1,
                    owner.totalSize, ttsEngine);
        }
    }

    @Override
    public void onSuccess(String audioPath, int ttsEngine) {
        Logger.debug("TtsBatchHelperImpl",
                "onTtsSuccess | audioPath = " + audioPath + ", ttsEngineType = " + ttsEngine);

        // save info to child.
        childInfo.childAudioPath = audioPath;

        // calculate audio time.
        int audioLength =
                TtsBatchHelper.getTimeByFile(owner, audioPath, childInfo.sampleRate);
        // Must run before moving on, because the next item's begin time is this item's end time.
        TtsBatchHelper.assignTimeRange(owner, childInfo, audioLength);

        // Cleared before doTts below, whose guard would otherwise drop the call.
        owner.ttsRunning = false;

        // user call success
        if (null != owner.listener) {
            owner.listener.onItemSuccess(childInfo, audioPath,
                    childInfo.index + 1, owner.totalSize, ttsEngine);
        }

        // do next if exist.
        if (owner.loop) {
            // Submits the next item to the single-thread executor, where it runs after any task
            // already queued.
            owner.doTts();
        }
    }

    public void onAlreadySuccess(String audioPath, int ttsEngine) {
        Logger.debug("TtsBatchHelperImpl",
                "onTTsAlreadySuccess | audioPath = " + audioPath + ", ttsEngineType = " + ttsEngine);

        // save info to child.
        childInfo.childAudioPath = audioPath;
        int audioLength =
                TtsBatchHelper.getTimeByFile(owner, audioPath, childInfo.sampleRate);
        // Cached files are timed the same way, so the timeline stays continuous whether an item
        // was synthesized or reused.
        TtsBatchHelper.assignTimeRange(owner, childInfo, audioLength);

        owner.ttsRunning = false;

        // user call success
        if (null != owner.listener) {
            owner.listener.onItemAlreadySuccess(childInfo, audioPath,
                    childInfo.index + 1, owner.totalSize, ttsEngine);
        }

        // do next if exist.
        if (owner.loop) {
            owner.doTts();
        }
    }

    @Override
    public void onFailed(int errorCode, String error, int ttsEngine) {
        StringUtils.logValue(new StringBuilder()
                        .append("onTtsFailed | code = ")
                        .append(errorCode)
                        .append(", error = ")
                        .append(error)
                        .append(", ttsEngineType = "),
                ttsEngine, "TtsBatchHelperImpl");

        // user call failed.
        if (null != owner.listener) {
            // onFailed does not call doTts, so the batch does not advance on its own after a
            // failed item.
            owner.listener.onItemFailed(childInfo, errorCode, error,
                    childInfo.index + 1, owner.totalSize, ttsEngine);
        }
    }

    @Override
    public void onFinished() {
        // do nothing now.
    }
}
