/*
 * Mixes a foreground PCM file with an optional background PCM file into an output file on a worker
 * thread, then optionally appends a decoded AIGC clip and writes a WAV header. doMix stops the
 * running MixTask by clearing its isRun flag and interrupting it, then starts a new one. Its run
 * method takes one of three paths: foreground-only volume scaling when no background path is
 * given, a single pass that rewinds the background as needed, or a text-loop pass that repeats the
 * foreground across the background's length. In the two background paths, childInfos byte ranges
 * decide whether the background plays at bgVolume or at bgVolume times bgVolumeScale. Each path
 * reports percent progress through the listener and ends with onStop if isRun is still set, or
 * onStart after an exception.
 */
package audio.mix;

import android.text.TextUtils;

import app.log.Logger;
import app.file.FileUtils;
import app.settings2.AppUtils;
import common.AudioUtils;
import content.TtsChildInfo;
import decode.DecodeHelper;
import decode.DecodeListener;
import decode.Mp3DecodeHelperImpl;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PcmMixHelper implements SynthesisMarker {
    /**
     * Shared by every MixTask this helper starts. addMp3AigcTag casts it to Mp3DecodeHelperImpl,
     * so another DecodeHelper here would make that cast throw, and the calling mix path's catch
     * would turn that into the failure callback.
     */
    public DecodeHelper decoder = new Mp3DecodeHelperImpl();
    /**
     * The task started last. doMix reads it to stop the previous run before replacing it.
     */
    public MixTask mixTask;

    /**
     * One mix run on its own thread. The settings are fixed at construction, except isRun,
     * currentIndex, childInfos and foreVolume, which change while run executes.
     */
    public static class MixTask extends Thread {
        public String bgPcmPath;
        public short sampleRate;
        public float foreVolume;
        public float bgVolume;
        public String outputPath;
        public String forePcmPath;
        public List<TtsChildInfo> childInfos;
        public List<TtsChildInfo> loopInfos;
        public SynthesisListener listener;
        public boolean isWriteWavHeader;
        public boolean isTextLoop;
        public boolean isAddAigc;
        /**
         * Volatile because doMix clears it from another thread. Each read loop checks it before
         * taking the next chunk, and each finally block uses it to decide whether onStop is sent.
         */
        public volatile boolean isRun;
        /**
         * Where isInTextRange starts its search. It only moves forward, so positions must be asked
         * in increasing order or earlier ranges are skipped.
         */
        public int currentIndex;
        /**
         * Multiplies bgVolume for chunks that isInTextRange puts outside every text range.
         */
        public float bgVolumeScale;
        public String aigcMp3Path;
        public DecodeHelper decodeHelper;

        /**
         * isRun starts true so the mix loops run. loopInfos starts empty and is filled by run.
         */
        public MixTask(DecodeHelper decodeHelper, boolean isWriteWavHeader, boolean isTextLoop, short sampleRate, float foreVolume, float bgVolume, String outputPath, String forePcmPath, String bgPcmPath, List<TtsChildInfo> childInfos, float bgVolumeScale, boolean isAddAigc, String aigcMp3Path, SynthesisListener synthesisListener) {
            this.decodeHelper = decodeHelper;
            this.isWriteWavHeader = isWriteWavHeader;
            this.isTextLoop = isTextLoop;
            this.isRun = true;
            this.sampleRate = sampleRate;
            this.foreVolume = foreVolume;
            this.bgVolume = bgVolume;
            this.outputPath = outputPath;
            this.forePcmPath = forePcmPath;
            this.bgPcmPath = bgPcmPath;
            this.childInfos = childInfos;
            this.bgVolumeScale = bgVolumeScale;
            this.isAddAigc = isAddAigc;
            this.aigcMp3Path = aigcMp3Path;
            this.listener = synthesisListener;
            this.loopInfos = new ArrayList<>();
        }

        /**
         * Decodes the mp3 at aigcMp3Path to decordAigc.data in the same directory, waits for that
         * to finish, then appends 16384 zero bytes and the decoded bytes to the end of file. It
         * returns without changes when isAddAigc is false, the path is empty, or the path is
         * missing or a directory. Each mix path calls it after writing its audio and before the
         * WAV header step.
         */
        public final void addMp3AigcTag(boolean isAddAigc, String aigcMp3Path, File file) {
            Logger.debug("PcmMixHelperImpl", "addMp3AigcTag | isAddAigc = " + isAddAigc + ", aigcMp3Path = " + aigcMp3Path);
            if (!isAddAigc) {
                Logger.debug("PcmMixHelperImpl", "addMp3AigcTag | because isAddAigc = false, so not need add aigc, so return.");
            } else if (TextUtils.isEmpty(aigcMp3Path)) {
                Logger.debug("PcmMixHelperImpl", "addMp3AigcTag | because aigcMp3Path is null, so not need add aigc, so return.");
            } else {
                File aigcFile = new File(aigcMp3Path);
                if (!aigcFile.exists() || aigcFile.isDirectory()) {
                    Logger.debug("PcmMixHelperImpl", "addMp3AigcTag | because aigcMp3Path is not exist or is dir, so not need add aigc, so return.");
                    return;
                }
                String decodedPath = aigcFile.getParent() + "/decordAigc.data";
                // Decode the AIGC mp3 to PCM and wait for it to finish
                Mp3DecodeHelperImpl mp3DecodeHelper = (Mp3DecodeHelperImpl) this.decodeHelper;
                Logger.debug("Mp3DecodeHelperImpl", "startDecodeSync | mp3Path = " + aigcMp3Path + ", outputPath = " + decodedPath);
                // Only one DecodeThread may write through the shared decoder, so a decode still in
                // progress is cancelled and the new thread takes its place in the decoder field.
                Mp3DecodeHelperImpl.DecodeThread oldDecodeTask = mp3DecodeHelper.decodeThread;
                if (oldDecodeTask != null) {
                    oldDecodeTask.cancel();
                }
                // No listener is passed in; the end of decoding is detected by joining the thread
                // below.
                Mp3DecodeHelperImpl.DecodeThread decodeTask = new Mp3DecodeHelperImpl.DecodeThread(aigcMp3Path, decodedPath, null);
                mp3DecodeHelper.decodeThread = decodeTask;
                DecodeListener decodeListener = decodeTask.listener;
                if (decodeListener != null) {
                    decodeListener.onStart();
                }
                decodeTask.start();
                try {
                    // Blocks this mix thread until decoding ends. An interrupt from doMix ends the
                    // wait with an exception, which is logged, and the append below still runs
                    // with whatever the decoder has written by then.
                    mp3DecodeHelper.decodeThread.join();
                } catch (Throwable th) {
                    Logger.errorWithThrowable("Mp3DecodeHelperImpl", "[startDecodeSync]", th);
                }
                RandomAccessFile randomAccessFile = null;
                FileInputStream fileInputStream = null;
                try {
                    // Opened read-write and moved to the current length so that every write lands
                    // after the mixed audio.
                    randomAccessFile = new RandomAccessFile(file, "rw");
                    randomAccessFile.seek(file.length());
                    // Silent gap between the mix and the appended AIGC data
                    randomAccessFile.write(new byte[16384]);
                    byte[] buffer = new byte[10240];
                    // If decoding produced no file, this throws and is logged below, but the
                    // silent gap has already been written.
                    fileInputStream = new FileInputStream(decodedPath);
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        randomAccessFile.write(buffer, 0, read);
                    }
                } catch (Throwable th) {
                    Logger.errorWithThrowable("PcmMixHelperImpl", "[addMp3AigcTag]", th);
                } finally {
                    if (fileInputStream != null) {
                        try {
                            fileInputStream.close();
                        } catch (Throwable th) {
                            Logger.errorWithThrowable("PcmMixHelperImpl", "[addMp3AigcTag] close fileInputStream", th);
                        }
                    }
                    if (randomAccessFile != null) {
                        try {
                            randomAccessFile.close();
                        } catch (Throwable th) {
                            Logger.errorWithThrowable("PcmMixHelperImpl", "[addMp3AigcTag] close randomAccessFile", th);
                        }
                    }
                }
            }
        }

        /**
         * Returns whether a byte position falls inside a childInfos range, with both ends
         * included. With no childInfos, every position counts as in range, so the background keeps
         * full bgVolume. Example with ranges [0,1000] and [3000,5000]: position 4000 matches index
         * 1 and moves currentIndex to 1. Position 2000 matches neither range and is below the last
         * end of 5000, so the result is false and the scaled volume is used.
         */
        public final boolean isInTextRange(long position, long totalLength) {
            List<TtsChildInfo> list = this.childInfos;
            if (list == null || list.size() == 0) {
                return true;
            }
            boolean found = false;
            int index = this.currentIndex;
            while (index < this.childInfos.size()) {
                if (position >= this.childInfos.get(index).beginPosIsTypeTimeSymbol && position <= this.childInfos.get(index).endPosIsTypeTimeSymbol) {
                    this.currentIndex = index;
                    found = true;
                    break;
                }
                index++;
            }
            if (found) {
                return true;
            }
            // Past the last text part: only the tail after the whole length counts as in range
            return position >= childInfos.get(childInfos.size() - 1).endPosIsTypeTimeSymbol && position >= totalLength;
        }

        /**
         * Adds copies of the last loopInfos.size() childInfos, shifted for one more play of the
         * foreground. The first copy begins at childInfos.get(0) begin plus offset, and each later
         * copy keeps its original gap to the previous part and its original length. Example: parts
         * [100,400] and [600,900] with offset 10240 give [10340,10640], then a begin of
         * (600-400)+10640=10840 and an end of 10840+300=11140.
         */
        public final void appendLoopInfos(long offset) {
            List<TtsChildInfo> list = this.childInfos;
            if (list == null || list.size() == 0) {
                return;
            }
            TtsChildInfo ttsChildInfo = null;
            ArrayList<TtsChildInfo> arrayList = new ArrayList<>();
            // loopInfos.size() never changes after run fills it, so each call copies the most
            // recent batch, which is the previous loop's copies. run makes both lists the same
            // size at the start, so this index starts at zero or above.
            for (int index = this.childInfos.size() - this.loopInfos.size(); index < this.childInfos.size(); index++) {
                arrayList.add(this.childInfos.get(index));
            }
            // Values are read from this snapshot, taken before any add, so entries appended below
            // don't feed back into this call.
            CopyOnWriteArrayList<TtsChildInfo> copyOnWriteArrayList = new CopyOnWriteArrayList<>(arrayList);
            for (int i = 0; i < this.loopInfos.size(); i++) {
                if (ttsChildInfo == null) {
                    ttsChildInfo = new TtsChildInfo();
                    ttsChildInfo.beginPosIsTypeTimeSymbol = this.childInfos.get(0).beginPosIsTypeTimeSymbol + offset;
                } else {
                    long previousEnd = ttsChildInfo.endPosIsTypeTimeSymbol;
                    ttsChildInfo = new TtsChildInfo();
                    ttsChildInfo.beginPosIsTypeTimeSymbol = (copyOnWriteArrayList.get(i).beginPosIsTypeTimeSymbol - copyOnWriteArrayList.get(i - 1).endPosIsTypeTimeSymbol) + previousEnd;
                }
                ttsChildInfo.endPosIsTypeTimeSymbol = (copyOnWriteArrayList.get(i).endPosIsTypeTimeSymbol - copyOnWriteArrayList.get(i).beginPosIsTypeTimeSymbol) + ttsChildInfo.beginPosIsTypeTimeSymbol;
                this.childInfos.add(ttsChildInfo);
            }
        }

        /**
         * Appends the whole source file to the target, creating the target if needed. Errors are
         * only logged, not rethrown.
         */
        public final void copyFile(String sourcePath, String targetPath) {
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(sourcePath));
                // Append to the target
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetPath, true));
                byte[] buffer = new byte[51200];
                while (true) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    bufferedOutputStream.write(buffer, 0, read);
                }
                bufferedOutputStream.flush();
            } catch (Exception e) {
                Logger.errorWithThrowable("PcmMixHelperImpl", "[copyFile]", e);
            } finally {
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        Logger.errorWithThrowable("PcmMixHelperImpl", "[copyFile]1", e);
                    }
                }
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        Logger.errorWithThrowable("PcmMixHelperImpl", "[copyFile]2", e);
                    }
                }
            }
        }

        /**
         * Reads the foreground in 10240-byte chunks and pairs each chunk with the next background
         * chunk, so the foreground length decides how long the loop runs. Each pair is written
         * through mixPcm at full or scaled background volume, depending on isInTextRange.
         */
        public final void mixWithBackground() {
            BufferedInputStream bufferedInputStream = null;
            RandomAccessFile randomAccessFile = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                File file = new File(this.forePcmPath);
                // Kept as a double so the progress division below is done in floating point. An
                // empty foreground ends the loop on its first read, before any division.
                double length = file.length();
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                byte[] foreBuffer = new byte[10240];
                File file2 = new File(this.bgPcmPath);
                randomAccessFile = new RandomAccessFile(file2, "rw");
                byte[] bgBuffer = new byte[10240];
                File file3 = new File(this.outputPath);
                FileUtils.makeDirs(file3.getParent());
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file3));
                long total = 0;
                while (this.isRun) {
                    int foreRead = bufferedInputStream.read(foreBuffer);
                    if (foreRead == -1) {
                        break;
                    }
                    // The background is read through RandomAccessFile so it can be rewound with
                    // seek when it runs out.
                    int bgRead = randomAccessFile.read(bgBuffer);
                    if (bgRead == -1) {
                        // Background ended: start it over
                        randomAccessFile.seek(0L);
                        bgRead = randomAccessFile.read(bgBuffer);
                    }
                    // total now marks the end of this chunk, and that position is what the range
                    // check tests.
                    total += foreRead;
                    long totalLength = (long) length;
                    if (isInTextRange(total, totalLength)) {
                        bufferedOutputStream.write(AudioUtils.mixPcm(foreBuffer, foreRead, this.foreVolume, bgBuffer, bgRead, this.bgVolume));
                    } else {
                        bufferedOutputStream.write(AudioUtils.mixPcm(foreBuffer, foreRead, this.foreVolume, bgBuffer, bgRead, this.bgVolume * this.bgVolumeScale));
                    }
                    // Example: 5120 bytes done of 20480 gives ceil(25.0) = 25. The cap keeps the
                    // reported value at 100 or below.
                    int ceil = (int) Math.ceil((total * 100) / length);
                    if (ceil > 100) {
                        ceil = 100;
                    }
                    if (this.listener != null) {
                        Logger.debug("PcmMixHelperImpl", "mix2 | onProgressMix, curSize = " + ceil + ", TOTAL = 100");
                        this.listener.onProgress(ceil, 100);
                    }
                }
                // The output must be flushed and closed before addMp3AigcTag reopens file3
                // separately; otherwise buffered mix bytes would be written after the appended
                // data.
                bufferedOutputStream.close();
                // Already closed
                bufferedOutputStream = null;
                addMp3AigcTag(this.isAddAigc, this.aigcMp3Path, file3);
                if (this.isWriteWavHeader) {
                    // Runs after the AIGC append, on the finished file's path.
                    AppUtils.writeWavHeader(this.sampleRate, file3.getAbsolutePath());
                }
            } catch (Exception e) {
                // On failure the listener gets onStart, and isRun is cleared so the finally block
                // below does not follow with onStop.
                this.isRun = false;
                Logger.errorWithThrowable("PcmMixHelperImpl", "mix2", e);
                SynthesisListener synthesisListener = this.listener;
                if (synthesisListener != null) {
                    synthesisListener.onStart();
                }
            } finally {
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Logger.debug("PcmMixHelperImpl", "mix2 | onCompletedMix, mIsRun = " + this.isRun);
                SynthesisListener synthesisListener = this.listener;
                // On a normal finish isRun is still true and onStop is sent. A stop from doMix or
                // an exception leaves it false and suppresses onStop.
                if (synthesisListener != null && this.isRun) {
                    synthesisListener.onStop();
                }
            }
        }

        /**
         * With no background, copies the foreground with each 16-bit little-endian sample
         * multiplied by foreVolume and clamped to the short range. Progress, AIGC append, WAV
         * header and callbacks follow the same rules as mixWithBackground.
         */
        private void mixForeOnly() {
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                File file2 = new File(this.forePcmPath);
                double length = file2.length();
                bufferedInputStream = new BufferedInputStream(new FileInputStream(file2));
                byte[] buffer = new byte[10240];
                File file3 = new File(this.outputPath);
                FileUtils.makeDirs(file3.getParent());
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file3));
                long total = 0;
                while (this.isRun) {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    float volume = this.foreVolume;
                    // A chunk with an odd byte count loses its last byte from the output. For
                    // example, a read of 1023 bytes writes 1022.
                    int evenLength = read - (read % 2);
                    byte[] scaled = new byte[evenLength];
                    // Scale each 16-bit little-endian sample and clamp it
                    for (int low = 0; low < evenLength; low += 2) {
                        int high = low + 1;
                        // The high byte is shifted into bits 8-15 and the low byte is masked to
                        // unsigned. The short cast restores the sign. Example: bytes 0x10, 0x27
                        // give 0x2710 = 10000; a volume of 1.5 gives 15000, and a volume of 4
                        // gives 40000, which is clamped to 32767.
                        int sample = (int) ((short) (((buffer[high] << 8) & 0xff00) + (buffer[low] & 0xff)) * volume);
                        if (sample > 32767) {
                            sample = 32767;
                        } else if (sample < -32768) {
                            sample = -32768;
                        }
                        short s = (short) sample;
                        scaled[low] = (byte) (s & 0xff);
                        // The clamped sample is split back into the low byte first and then the
                        // high byte.
                        scaled[high] = (byte) ((s & 0xff00) >> 8);
                    }
                    bufferedOutputStream.write(scaled);
                    // Counts the bytes read rather than evenLength, so progress can still reach
                    // 100 when bytes are dropped.
                    total += read;
                    int ceil = (int) Math.ceil((total * 100) / length);
                    if (ceil > 100) {
                        ceil = 100;
                    }
                    if (this.listener != null) {
                        Logger.debug("PcmMixHelperImpl", "mix1 | onProgressMix, curSize = " + ceil + ", TOTAL = 100");
                        this.listener.onProgress(ceil, 100);
                    }
                }
                // Flushed but not closed. The written bytes are in the file before addMp3AigcTag
                // appends, and the finally block closes the stream.
                bufferedOutputStream.flush();
                addMp3AigcTag(this.isAddAigc, this.aigcMp3Path, file3);
                if (this.isWriteWavHeader) {
                    AppUtils.writeWavHeader(this.sampleRate, file3.getAbsolutePath());
                }
            } catch (Exception e) {
                // Same failure handling as mixWithBackground: onStart is sent and onStop is
                // suppressed.
                this.isRun = false;
                Logger.errorWithThrowable("PcmMixHelperImpl", "mix1", e);
                SynthesisListener synthesisListener = this.listener;
                if (synthesisListener != null) {
                    synthesisListener.onStart();
                }
            } finally {
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Logger.debug("PcmMixHelperImpl", "mix1 | onCompletedMix, mIsRun = " + this.isRun);
                SynthesisListener synthesisListener2 = this.listener;
                if (synthesisListener2 != null && this.isRun) {
                    synthesisListener2.onStop();
                }
            }
        }

        @Override
        public void run() {
            super.run();
            // An empty or null background path selects the foreground-only path; TextUtils.isEmpty
            // treats null as empty.
            if (TextUtils.isEmpty(this.bgPcmPath)) {
                mixForeOnly();
            } else {
                // The filtering also applies when text loop is off, so isInTextRange only ever
                // sees type 2 parts.
                if (this.childInfos != null) {
                    // Only type 2 parts take part in the text loop
                    ArrayList<TtsChildInfo> arrayList = new ArrayList<>();
                    for (TtsChildInfo ttsChildInfo : this.childInfos) {
                        if (ttsChildInfo.type == 2) {
                            arrayList.add(ttsChildInfo);
                            // loopInfos receives the same entries as the new childInfos, so both
                            // start at the same size, which appendLoopInfos relies on.
                            this.loopInfos.add(ttsChildInfo);
                        }
                    }
                    // A new list replaces the caller's, so entries added by appendLoopInfos never
                    // reach the caller's list.
                    this.childInfos = arrayList;
                }
                if (!this.isTextLoop) {
                    mixWithBackground();
                } else {
                    // copyFile appends, so a .mix file left by an earlier run would make the
                    // background copy too long.
                    FileUtils.deleteFile(this.bgPcmPath + ".mix");
                    File file = new File(this.forePcmPath);
                    File file2 = new File(this.bgPcmPath);
                    if (!file.isDirectory() && file.exists() && !file2.isDirectory() && file2.exists()) {
                        long length = file.length();
                        long length2 = file2.length();
                        Logger.debug("PcmMixHelperImpl", "mix3 | forePcmLength = " + length + ", backPcmLength = " + length2);
                        File file3 = new File(this.outputPath);
                        FileUtils.makeDirs(file3.getParent());
                        byte[] foreBuffer = new byte[10240];
                        byte[] bgBuffer = new byte[10240];
                        RandomAccessFile randomAccessFile = null;
                        BufferedInputStream bufferedInputStream = null;
                        BufferedOutputStream bufferedOutputStream = null;
                        try {
                            // Keeps appending the background to its .mix copy until that copy is
                            // at least as long as the foreground, then mixes once and breaks.
                            // Example: foreground 30000 and background 12000 give copies of 12000,
                            // 24000 and then 36000 bytes before mixing starts.
                            while (true) {
                                if (length <= length2) {
                                    // The number of whole foreground plays that fit in the
                                    // background. 36000/30000 gives 1; a 10000-byte foreground
                                    // against 36000 gives 3. An empty foreground divides by zero,
                                    // and the catch below sends onStart.
                                    long loopCount = length2 / length;
                                    // The roles are the reverse of mixWithBackground. The
                                    // foreground uses RandomAccessFile so it can be replayed with
                                    // seek, and the background stream decides when the loop ends.
                                    randomAccessFile = new RandomAccessFile(file, "rw");
                                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file2));
                                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file3));
                                    long total = 0;
                                    long remainingLoops = loopCount;
                                    long bgTotal = 0;
                                    while (this.isRun) {
                                        int bgRead = bufferedInputStream.read(bgBuffer);
                                        if (bgRead == -1) {
                                            break;
                                        }
                                        // Progress here is measured against the background,
                                        // because the background sets the output length.
                                        bgTotal += bgRead;
                                        int foreRead = randomAccessFile.read(foreBuffer);
                                        if (foreRead != -1) {
                                            total = foreRead + total;
                                            if (foreRead < bgRead) {
                                                // Pad the last foreground chunk to the background chunk size
                                                byte[] padded = new byte[bgRead];
                                                System.arraycopy(foreBuffer, 0, padded, 0, foreRead);
                                                foreRead = bgRead;
                                                foreBuffer = padded;
                                            }
                                        } else {
                                            // Each time the foreground ends, one play is used up.
                                            // With loopCount 3, the first end leaves 2 and
                                            // replays, the second leaves 1 and replays, and the
                                            // third leaves 0 and switches to silence, so the
                                            // foreground plays three times in all.
                                            remainingLoops -= 1L;
                                            if (remainingLoops > 0L) {
                                                // Repeat the foreground and its text parts
                                                randomAccessFile.seek(0L);
                                                foreRead = randomAccessFile.read(foreBuffer);
                                                // total is the number of foreground bytes played so
                                                // far, so the copied ranges begin at that offset
                                                // past the first part's start.
                                                appendLoopInfos(total);
                                                total += foreRead;
                                            } else {
                                                // No loops left: silence in place of the foreground
                                                foreBuffer = new byte[bgRead];
                                                // The zero buffer stays silent at any gain. The
                                                // volume change remains for the rest of this run.
                                                this.foreVolume = 1.0F;
                                                foreRead = bgRead;
                                            }
                                        }
                                        // Example: 10000 × 3 = 30000. Once the loops are used up,
                                        // total stops growing, so positions at or after both this
                                        // length and the last range's end count as in range, and
                                        // the background keeps full volume for the tail.
                                        long totalLength = length * loopCount;
                                        if (isInTextRange(total, totalLength)) {
                                            bufferedOutputStream.write(AudioUtils.mixPcm(foreBuffer, foreRead, this.foreVolume, bgBuffer, bgRead, this.bgVolume));
                                        } else {
                                            bufferedOutputStream.write(AudioUtils.mixPcm(foreBuffer, foreRead, this.foreVolume, bgBuffer, bgRead, this.bgVolume * this.bgVolumeScale));
                                        }
                                        int ceil = (int) Math.ceil((double) (bgTotal * 100) / length2);
                                        if (ceil > 100) {
                                            ceil = 100;
                                        }
                                        if (this.listener != null) {
                                            Logger.debug("PcmMixHelperImpl", "mix3 | onProgressMix, curSize = " + ceil + ", TOTAL = 100");
                                            this.listener.onProgress(ceil, 100);
                                        }
                                    }
                                    bufferedOutputStream.flush();
                                    addMp3AigcTag(this.isAddAigc, this.aigcMp3Path, file3);
                                    if (this.isWriteWavHeader) {
                                        AppUtils.writeWavHeader(this.sampleRate, file3.getAbsolutePath());
                                    }
                                    // Leaves the growth loop after the single mix pass.
                                    break;
                                }
                                // Background shorter than foreground: append it once more to the .mix copy
                                copyFile(this.bgPcmPath, this.bgPcmPath + ".mix");
                                length2 = new File(this.bgPcmPath + ".mix").length();
                                // Later passes compare against, and finally mix from, the .mix
                                // copy instead of the original background.
                                file2 = new File(this.bgPcmPath + ".mix");
                            }
                        } catch (Exception e) {
                            this.isRun = false;
                            Logger.errorWithThrowable("PcmMixHelperImpl", "mix3", e);
                            SynthesisListener synthesisListener = this.listener;
                            if (synthesisListener != null) {
                                synthesisListener.onStart();
                            }
                        } finally {
                            if (randomAccessFile != null) {
                                try {
                                    randomAccessFile.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bufferedInputStream != null) {
                                try {
                                    bufferedInputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (bufferedOutputStream != null) {
                                try {
                                    bufferedOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            Logger.debug("PcmMixHelperImpl", "mix3 | onCompletedMix, mIsRun = " + this.isRun);
                            SynthesisListener synthesisListener2 = this.listener;
                            if (synthesisListener2 != null && this.isRun) {
                                synthesisListener2.onStop();
                            }
                        }
                    } else {
                        // A missing or directory input sends only onStart, the same callback used
                        // for failures, and never onStop.
                        Logger.error("PcmMixHelperImpl", "mix3 | because forePcm file or backPcm file is not exist, so return.");
                        SynthesisListener synthesisListener3 = this.listener;
                        if (synthesisListener3 != null) {
                            synthesisListener3.onStart();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the previous task by clearing its flag and interrupting it, without waiting for it to
     * finish, so the old thread may still be closing its files while the new one starts. The new
     * task shares this helper's decoder. The listener's onPause is called on the caller's thread
     * before the worker starts.
     */
    public final void doMix(boolean isWriteWavHeader, boolean isTextLoop, short sampleRate, float foreVolume, float bgVolume, String outputPath, String forePcmPath, String bgPcmPath, List<TtsChildInfo> childInfos, float bgVolumeScale, boolean isAddAigc, String aigcMp3Path, SynthesisListener synthesisListener) {
        Logger.debug("PcmMixHelperImpl", "doMix | isWriteWavHeader = " + isWriteWavHeader + ", isTextLoop = " + isTextLoop + ", sampleRate = " + ((int) sampleRate) + ", foreVolume = " + foreVolume + ", bgVolume = " + bgVolume + ", outputPath = " + outputPath + ", forePcmPath = " + forePcmPath + ", bgPcmPath = " + bgPcmPath + ", isAddAigc = " + isAddAigc + ", aigcMp3Path = " + aigcMp3Path);
        MixTask mixTask = this.mixTask;
        if (mixTask != null) {
            mixTask.isRun = false;
            mixTask.interrupt();
        }
        MixTask newMixTask = new MixTask(this.decoder, isWriteWavHeader, isTextLoop, sampleRate, foreVolume, bgVolume, outputPath, forePcmPath, bgPcmPath, childInfos, bgVolumeScale, isAddAigc, aigcMp3Path, synthesisListener);
        this.mixTask = newMixTask;
        if (newMixTask.listener != null) {
            Logger.debug("PcmMixHelperImpl", "startTask | onStartMix");
            newMixTask.listener.onPause();
        }
        newMixTask.start();
    }

    /**
     * Forces isTextLoop to false and passes null for childInfos and aigcMp3Path, whatever the
     * arguments are. Every chunk therefore mixes at full bgVolume, and addMp3AigcTag always
     * returns early because the path is empty.
     */
    public void mixWithoutTextLoop(boolean isWriteWavHeader, short sampleRate, float foreVolume, float bgVolume, String outputPath, String forePcmPath, String bgPcmPath, List<TtsChildInfo> childInfos, float bgVolumeScale, boolean isAddAigc, String aigcMp3Path, SynthesisListener synthesisListener) {
        Logger.debug("PcmMixHelperImpl", "startMixOfNoTextLoop");
        doMix(isWriteWavHeader, false, sampleRate, foreVolume, bgVolume, outputPath, forePcmPath, bgPcmPath, null, bgVolumeScale, isAddAigc, null, synthesisListener);
    }
}
