/*
 * Handles the end of merging the per-segment PCM files by starting a mix of the merged speech with
 * background audio. It uses the decoded background music when the preview has some, and otherwise
 * a freshly written block of zeros. MixDoneListener receives the mix events. Merge progress is
 * mapped onto the second band of the preview's combined progress.
 */
package app.preview;

import app.log.Logger;
import app.reader.storage.StoragePaths;
import app.file.FileUtils;
import audio.mix.PcmMixHelper;
import content.TtsChildInfo;
import merge.MergeListener;

import java.util.List;

public class MergeDoneListener implements MergeListener {
    private static final String TAG = "PreviewDataImpl";

    public final PreviewDataImpl preview;

    /**
     * The TTS segment list. Only its size is read, to offset progress.
     */
    public final List segments;

    public MergeDoneListener(PreviewDataImpl preview, List segments) {
        this.preview = preview;
        this.segments = segments;
    }

    public void onMergeCompleted(List<TtsChildInfo> content) {
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        float volumeSize = 20 / 40.0F;
        // 20 / 40.0F is 0.5. It is logged as the background music volume and passed to both mix
        // calls.
        Logger.debug(TAG, "startMix | bgMusicVolume = " + volumeSize);
        if (preview.bgMusicFile != null) {
            ((PcmMixHelper) preview.mixHelper).mixWithoutTextLoop(
                    true,
                    (short) 16000,
                    1f,
                    volumeSize,
                    StoragePaths.instance.getTtsMixPath(),
                    StoragePaths.instance.getTtsMergePath(),
                    StoragePaths.instance.getBgMusicDecoderPath(),
                    null,
                    1f,
                    false,
                    null,
                    new MixDoneListener(this.preview, this.segments)
            );
            // Returning here keeps the no-music branch below from starting a second mix.
            return;
        }

        Logger.debug(TAG, "mix pcm | current is no bg music.");
        // 20 * 1024 zero bytes are written so the mix still has a background file to read. As
        // 16-bit PCM, zeros are silence.
        FileUtils.writeBytes(StoragePaths.instance.getEmptyBgMusicPath(), new byte[20 * 1024],
                true, false);

        ((PcmMixHelper) preview.mixHelper).mixWithoutTextLoop(
                true,
                (short) 16000,
                1f,
                volumeSize,
                StoragePaths.instance.getTtsMixPath(),
                StoragePaths.instance.getTtsMergePath(),
                StoragePaths.instance.getEmptyBgMusicPath(),
                null,
                1f,
                false,
                null,
                new MixDoneListener(this.preview, this.segments)
        );
    }

    /**
     * Maps merge progress onto the combined scale. With 5 segments, cur 10 gives 100 + 10 + 5 =
     * 115, against a total segmentCount of 305.
     */
    public void updateProgress(int cur, int total) {
        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        preview.progress = 100 + cur + segments.size();
        preview.callback.onBufferUpdate(preview.progress, preview.segmentCount);
    }
}
