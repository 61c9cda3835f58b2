/*
 * Decodes an MP3 file into an output file on a background thread, feeding it chunk by chunk
 * through a native decoder and reporting progress to a DecodeListener. startDecode cancels any
 * running decode, sends onStart on the caller's thread, then starts a new DecodeThread; stopDecode
 * only cancels. The thread reads 4096-byte chunks, writes whatever the decoder returns and reports
 * progress as a percent of bytes read. Each run ends with at most one of onCompleted or onFailed,
 * and both are sent on the decode thread.
 */
package decode;

import android.text.TextUtils;

import app.file.FileUtils;
import app.log.Logger;

import com.ixrovan.mad.MP3DecoderEx;

import mp3.Mp3Decoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Mp3DecodeHelperImpl implements DecodeHelper {


    /**
     * Holds only the latest thread and is replaced on every startDecode, so an earlier thread is
     * cancelled but not joined and may still be closing its files.
     */
    public DecodeThread decodeThread;

    public Mp3DecodeHelperImpl() {

    }

    public void startDecode(String mp3Path, String outputPath, DecodeListener listener){

        Logger.debug("Mp3DecodeHelperImpl", "startDecode | mp3Path = " + mp3Path + ", outputPath = " + outputPath);

        // A cancelled thread leaves its loop and skips onCompleted, so its listener hears nothing
        // more unless it fails.
        if (decodeThread != null){
            decodeThread.cancel();

        }

        decodeThread = new DecodeThread(mp3Path, outputPath, listener);

        // onStart runs here, before start(), so it always comes before any progress callback.
        if (decodeThread.listener != null){
            decodeThread.listener.onStart();
        }

        decodeThread.start();
    }

    public void stopDecode(){
        Logger.debug("Mp3DecodeHelperImpl", "stopDecode");

        if (decodeThread != null)
            decodeThread.cancel();
    }



    /**
     * Decodes an MP3 file to the output path, reporting progress to the listener.
     */
    public static class DecodeThread extends Thread{

        public DecodeListener listener;
        public String mp3Path = "";
        public String outputPath;

        /**
         * Volatile because cancel writes it from another thread while run polls it on each loop
         * pass; the catch also clears it, so the finally block can tell a finished run from a
         * failed or cancelled one.
         */
        public volatile boolean mIsRun = true;

        public DecodeThread(String mp3Path, String outputPath, DecodeListener listener){
            super("mp3_decode");
            this.listener = listener;
            this.mp3Path = mp3Path;
            this.outputPath = outputPath;
            mIsRun = true;

        }

        public void cancel() {
            mIsRun = false;
            interrupt();
        }

        @Override
        public void run() {
            // An empty path ends the thread without any listener callback, although onStart has
            // already been sent.
            if (TextUtils.isEmpty(mp3Path))
                return;

            File mp3File = new File(mp3Path);

            int bufferSize = 4096;
            byte[] buffer = new byte[bufferSize];
            // File length in bytes, used as the progress denominator. A missing file gives 0 here,
            // but the FileInputStream below then throws and the run fails; an empty file reads -1
            // first, so the division is never reached.
            long total = mp3File.length();

            long cur = 0;


            int readLen;

            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;

            Mp3Decoder decoder = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(mp3File));

                decoder = new Mp3Decoder();

                File outputFile = new File(outputPath);
                // Parent directories and the file are created if missing; FileOutputStream
                // truncates an existing file, so output never mixes with an earlier run.
                if (!outputFile.exists()){
                    FileUtils.makeDirs(outputFile.getParent());

                    outputFile.createNewFile();
                }
                bos = new BufferedOutputStream(new FileOutputStream(outputFile));


                while (mIsRun) {
                    readLen = bis.read(buffer);//一次读取bufSize个字节

                    if (readLen == -1)
                        break;

                    cur += readLen;

                    // A negative decoderId gives no output. When the first call returns null, the
                    // same chunk is decoded again with the last argument true; if that is also
                    // null, nothing is written for this chunk.
                    byte[] record = decoder.decoderId < 0 ? null
                            : MP3DecoderEx.decode(decoder.decoderId, buffer, readLen, false);

                    if (record == null){
                        Logger.debug("Mp3DecodeHelperImpl", "decode result is null");

                        record = decoder.decoderId < 0 ? null
                                : MP3DecoderEx.decode(decoder.decoderId, buffer, readLen, true);

                        if (record != null){
                            Logger.debug("Mp3DecodeHelperImpl", "decode after length = " + record.length);

                        }
                    }
                    if (record != null){
                        bos.write(record);

                    }


                    // The division is on longs, so it floors before Math.ceil sees it: 4096 bytes
                    // read of 10000 gives 409600 / 10000 = 40. The clamp below covers cur passing
                    // total, as when the file grows while it is read.
                    int percent = (int) Math.ceil((cur * 100) / total);

                    if (percent > 100)
                        percent = 100;

                    if (listener != null){
                        Logger.debug("Mp3DecodeHelperImpl", "run | onDecodeProgress, cur: " + percent + " total: " + 100);

                        // Progress is always sent as (percent, 100) on the decode thread, not the
                        // caller's.
                        listener.onProgress(percent,100);
                    }

                }
                // Flushed here, so a failed final write is reported by the catch below.
                bos.flush();

            } catch (Exception e) {
                Logger.errorWithThrowable("Mp3DecodeHelperImpl", "run", e);

                // Clearing the flag keeps onCompleted out of the finally block, so a failed run
                // reports only onFailed. A DecoderException from the Mp3Decoder constructor also
                // ends up here.
                mIsRun = false;

                if (listener != null)
                    listener.onFailed();

            }finally {
                if (bis != null)
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                if (bos != null)
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                // Frees the native decoder after both streams close; this block runs on success,
                // cancel and failure alike.
                if (decoder != null)
                    decoder.release();

                Logger.debug("Mp3DecodeHelperImpl", "run | onCompletedDecode, mIsRun = " + mIsRun);


                // onCompleted fires only when the loop reached end of file, because a cancel or a
                // caught exception has already cleared mIsRun.
                if (listener != null && mIsRun)
                    listener.onCompleted();
            }

        }


    }



}
