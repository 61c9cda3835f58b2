/*
 * Receives batch TTS events for a preview and advances the pipeline. When content is prepared, it
 * sets the progress total and readies the background audio by decoding MP3, copying a .pcm file,
 * or skipping; the decode callback then starts synthesis. Each synthesized segment is mixed at the
 * configured voice volume against silence, blocking the calling thread until a mix callback fires.
 * When all segments are done, their .temp paths are merged and MergeDoneListener takes over.
 */
package app.preview;

import android.os.SystemClock;

import app.file.FileUtils;
import app.log.Logger;
import app.reader.storage.StoragePaths;
import audio.mix.PcmMixHelper;
import audio.mix.SynthesisListener;
import app.common.ui.widget.toast.util.ToastUtils;
import app.settings2.AppUtils;
import content.TtsChildInfo;
import decode.Mp3DecodeHelperImpl;
import merge.PcmMergeHelper;
import tts.batch.TtsBatchListener;

import java.util.ArrayList;
import java.util.List;

public class PreviewEngineCallback implements TtsBatchListener {
    private static final String TAG = "PreviewDataImpl";

    public final PreviewDataImpl preview;

    public PreviewEngineCallback(PreviewDataImpl preview) {
        this.preview = preview;
    }


    /**
     * Sets the total to the segment count plus 300, so 5 segments give 305. The segments go to the
     * owner before any audio work starts.
     */
    @Override
    public void onContentPrepared(List<TtsChildInfo> tts) {
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        preview.segmentCount = tts.size() + 100 + 100 + 100;
        preview.callback.onSegmentsReady(tts);

        // With no background music there is nothing to decode, so the decode callback's completion
        // is called at once to start synthesis.
        if (preview.bgMusicFile == null) {
            Logger.debug(TAG, "decode mp3 | current is no bg music.");
            // mock start decode.
            PreviewDataImpl.createDecodeCallback(preview).onCompleted();
            return;
        }

        String path = preview.bgMusicFile.getAbsolutePath();
        // A file already ending in .pcm needs no decoding. It is copied to the decoder output path
        // that the later mix reads.
        if (path.endsWith(".pcm")) {
            Logger.debug(TAG, "decode mp3 | current is local bg music.");

            // 本地音乐直接拷贝。
            FileUtils.copy(preview.bgMusicFile.getAbsolutePath(), StoragePaths.instance.getBgMusicDecoderPath(),
                    true);

            // mock start decode
            PreviewDataImpl.createDecodeCallback(preview).onCompleted();
            return;
        }

        ((Mp3DecodeHelperImpl) preview.mp3Decoder).startDecode(
                preview.bgMusicFile.getAbsolutePath(),
                StoragePaths.instance.getBgMusicDecoderPath(),
                PreviewDataImpl.createDecodeCallback(preview)
        );
    }

    /**
     * Runs for each newly synthesized segment. Any sessionId other than 1 triggers
     * ToastUtils.addUserTtsTimes.
     */
    @Override
    public void onItemSuccess(TtsChildInfo child, String voiceName, int curLength,
                              int totalLength, int sessionId) {
        if (sessionId != 1) {
            ToastUtils.addUserTtsTimes();
        }
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        preview.progress = 100 + curLength;
        // Synthesis progress is 100 plus curLength; for example, curLength 3 gives 103.
        preview.callback.onBufferUpdate(preview.progress, preview.segmentCount);

        // Cleared before the mix starts, so the wait below is for this segment's mix and not an
        // earlier one.
        preview.taskDone = false;
        // 预览时的背景音乐固定是空白音频。
        FileUtils.writeBytes(StoragePaths.instance.getEmptyBgMusicPath(), new byte[20 * 1024],
                true, false);

        // Scales volume by 40: a speakerVolume of 40 gives 1.0, and 20 gives 0.5.
        float voiceVolume = preview.ttsConfig.speakerVolume / 40.0F;

        ((PcmMixHelper) preview.mixHelper).mixWithoutTextLoop(
                false,
                (short) 16000,
                voiceVolume,
                1f,
                child.childAudioPath + ".temp",
                child.childAudioPath,
                StoragePaths.instance.getEmptyBgMusicPath(),
                null,
                1f,
                false,
                null,
                new SynthesisListener(){
                    @Override
                    public void onStart() {
                        preview.taskDone = true;
                        preview.callback.onSucceeded("task end failed", "task end failed");
                    }
                    @Override
                    public void onStop() {
                        preview.taskDone = true;
                    }

                    @Override
                    public void onProgress(int cur, int total) {
                    }
                    @Override
                    public void onPause() {
                    }
                }
        );
        // Blocks this thread, polling every 100 ms, until a mix callback sets taskDone. Segment
        // mixes therefore run one at a time.
        while (!preview.taskDone) {
            SystemClock.sleep(100);
        }
    }
    /**
     * Same progress update, silence file and blocking per-segment mix as onItemSuccess, but
     * without the sessionId check or the addUserTtsTimes call.
     */
    @Override
    public void onItemAlreadySuccess(TtsChildInfo child, String voiceName, int curLength,
                                     int totalLength, int sessionId) {
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        preview.progress = 100 + curLength;
        preview.callback.onBufferUpdate(preview.progress, preview.segmentCount);

        preview.taskDone = false;
        // 预览时的背景音乐固定是空白音频。
        FileUtils.writeBytes(StoragePaths.instance.getEmptyBgMusicPath(), new byte[20 * 1024],
                true, false);

        float voiceVolume = preview.ttsConfig.speakerVolume / 40.0F;

        ((PcmMixHelper) preview.mixHelper).mixWithoutTextLoop(
                false,
                (short) 16000,
                voiceVolume,
                1f,
                child.childAudioPath + ".temp",
                child.childAudioPath,
                StoragePaths.instance.getEmptyBgMusicPath(),
                null,
                1f,
                false,
                null,
                new SynthesisListener(){
                    @Override
                    public void onStart() {
                        preview.taskDone = true;
                        preview.callback.onSucceeded("task end failed", "task end failed");
                    }
                    @Override
                    public void onStop() {
                        preview.taskDone = true;
                    }
                    @Override
                    public void onProgress(int cur, int total) {
                    }
                    @Override
                    public void onPause() {
                    }
                }
        );
        // Same 100 ms polling wait as in onItemSuccess.
        while (!preview.taskDone) {
            SystemClock.sleep(100);
        }
    }

    @Override
    public void onItemFailed(TtsChildInfo descriptor, int index, String errorCode,
                             int child, int voiceName, int sessionId) {
        preview.callback.onSucceeded(String.valueOf(index), errorCode);
    }

    @Override
    public void onItemProgress(TtsChildInfo descriptor, int index, int curLength,
                               int curTextSession, int totalLength, int totalTextSession) {
        // empty.
    }

    @Override
    public void onItemStart(TtsChildInfo descriptor, int index, int curTextSession,
                            int totalTextSession) {
        // empty.
    }

    /**
     * Builds copies of each segment with the audio path switched to the .temp path, leaving the
     * incoming list untouched. Those copies are then merged into the merge path.
     */
    @Override
    public void onAllCompleted(List<TtsChildInfo> tts) {
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        AppUtils.defaultGson.toJson(tts);

        List<TtsChildInfo> mm = new ArrayList<>();
        for (TtsChildInfo child : tts) {
            TtsChildInfo temp = new TtsChildInfo();
            temp.content = child.content;
            temp.type = child.type;
            temp.index = child.index;
            temp.endPlayTime = child.endPlayTime;
            temp.beginPlayTime = child.beginPlayTime;
            // This is the path passed first to each segment's mix in onItemSuccess and
            // onItemAlreadySuccess.
            temp.childAudioPath = child.childAudioPath + ".temp";
            mm.add(temp);
        }

        String outputPath = StoragePaths.instance.getTtsMergePath();
        // The listener gets the original list, whose size offsets merge and mix progress.
        MergeDoneListener mergeListener = new MergeDoneListener(preview, tts);
        PcmMergeHelper mergeHelper = (PcmMergeHelper) preview.mergeHelper;
        Logger.debug("MergePcmHelperImpl", "startMerge | outputPath = " + outputPath);
        // 停止上一次未完成的合并
        PcmMergeHelper.MergeTask oldThread = mergeHelper.mergeTask;
        if (oldThread != null) {
            oldThread.running = false;
            oldThread.interrupt();
        }
        PcmMergeHelper.MergeTask mergeThread = new PcmMergeHelper.MergeTask(outputPath, mm, mergeListener);
        // Stored before start, so cancel in PreviewDataImpl and the next onAllCompleted can find
        // and stop this thread.
        mergeHelper.mergeTask = mergeThread;
        Logger.debug("MergePcmHelperImpl", "onStart");
        mergeThread.start();
    }

    @Override
    public void onStart() {
        preview.callback.onStopped();
    }
}
