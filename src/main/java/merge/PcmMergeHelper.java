/*
 * Concatenates the audio files of a list of TtsChildInfo segments into one output file on a
 * background thread. MergeTask writes each childAudioPath in list order, keeps a running byte
 * count to record where each type 2 segment starts and ends in the output, and reports percent
 * progress after each file. Clearing running stops the loop before the next file and also keeps
 * onMergeCompleted from being called; an exception clears it too and sends a failure message
 * through the listener's preview callback. Any non-null listener is cast to MergeDoneListener.
 */
package merge;

import app.file.FileUtils;
import app.log.Logger;
import app.preview.MergeDoneListener;
import content.TtsChildInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class PcmMergeHelper implements PcmMerger {
    public MergeTask mergeTask;
    /**
     * One merge per thread; call start() once, and set running to false from another thread to
     * stop it.
     */
    public static class MergeTask extends Thread {
        public String outputPath;
        public List<TtsChildInfo> childInfos;
        public MergeListener listener;
        /**
         * Volatile so a write from another thread is seen by the loop check.
         */
        public volatile boolean running = true;
        public MergeTask(String path,List<TtsChildInfo> childInfos,MergeListener listener){
            super("pcm_merge_task");
            this.outputPath = path;
            this.childInfos = childInfos;
            this.listener = listener;
        }

        @Override
        public void run() {
            super.run();
            long tempPos = 0L;
            BufferedInputStream inputStream = null;
            BufferedOutputStream outputStream = null;
            try {
                File file = new File(this.outputPath);
                // Parent directories are made before the output stream opens; FileOutputStream
                // truncates any existing file at outputPath.
                FileUtils.makeDirs(file.getParent());
                outputStream = new BufferedOutputStream(new FileOutputStream(file));
                byte[] buff = null;
                int size = childInfos.size();
                int onePercentage;
                // running is checked only between files, so a file already being copied is written
                // to its end.
                for (int i = 0; i < size && running; ++i) {
                    Logger.debug("MergePcmHelperImpl", "run | tts chile audio path: " + childInfos.get(i).childAudioPath);
                    inputStream = new BufferedInputStream(new FileInputStream(new File(childInfos.get(i).childAudioPath)));
                    // remember where a halt segment starts and ends in the merged output
                    if (childInfos.get(i).type == 2) {
                        // Offsets are bytes in the output: files of 1000, 400 (pause) and 800
                        // bytes give this pause begin 1000 and end 1400.
                        childInfos.get(i).beginPosIsTypeTimeSymbol = tempPos;
                    }
                    buff = new byte[1024 * 50];
                    int count;
                    while((count = inputStream.read(buff)) != -1) {
                        tempPos += (long)count;
                        outputStream.write(buff, 0, count);
                    }

                    inputStream.close();
                    if (childInfos.get(i).type == 2) {
                        childInfos.get(i).endPosIsTypeTimeSymbol = tempPos;
                    }

                    // Integer division runs before the cast, so the value is already whole: with 3
                    // files progress is 33, 66, then 100.
                    float percent = (float)((i + 1) * 100 / size);
                    onePercentage = (int) Math.ceil((double)percent);
                    if (onePercentage > 100) {
                        onePercentage = 100;
                    }

                    if (listener != null) {
                        ((MergeDoneListener) listener).updateProgress(onePercentage, 100);
                    }

                    Logger.debug("MergePcmHelperImpl", "run | onProgress, cur = " + onePercentage + ", totalSize = " + 100);
                }
                // Flushed here, so a failed final write is reported by the catch below.
                outputStream.flush();
            } catch (Exception e) {
                // Errors are reported through onError, and running is cleared so the finally block
                // does not call onMergeDone.
                running = false;
                Logger.errorWithThrowable("MergePcmHelperImpl", "MergeTask", e);
                if (this.listener != null) {
                    ((MergeDoneListener) listener).preview.callback.onSucceeded("merge pcm failed", "merge pcm failed");
                }

            } finally {
                // Closes the last input stream when an exception left it open; on the normal path
                // it was already closed in the loop.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                        ;
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                        ;
                    }
                }
                Logger.debug("MergePcmHelperImpl", "run | onCompleted, mIsRun = " + running);
                // Reached with running still true only after every file was copied without a stop
                // request or failure.
                if (listener != null && running) {
                    ((MergeDoneListener) listener).onMergeCompleted(childInfos);
                }
            }
        }
    }

}
