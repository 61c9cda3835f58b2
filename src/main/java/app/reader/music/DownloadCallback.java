/*
 * Receives the stages of a file download: start, progress with current and total, completion with
 * checksum and remote URL, and finish.
 */
package app.reader.music;

import java.io.File;

public interface DownloadCallback {
    void onStart(File file);

    void onProgress(File file, long current, long total);

    void onComplete(File file, String md5, String remoteUrl);

    void onFinish(File file);
}
