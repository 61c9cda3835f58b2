/*
 * Relays download events for one background music URL to a DownloadCallback. When the file already
 * exists, it first records the file and URL in the manager's shared state.
 */
package app.reader.music;

import java.io.File;

import app.reader.download.DownloadListener;

public class BgMusicDownloadListener implements DownloadListener {
    public final BgMusicManager manager;
    public final DownloadCallback callback;
    public final String musicUrl;

    public BgMusicDownloadListener(BgMusicManager manager, DownloadCallback callback, String musicUrl) {
        this.manager = manager;
        this.callback = callback;
        this.musicUrl = musicUrl;
    }

    @Override
    public void onDownloadComplete(File file, String md5, String remoteUrl) {
        callback.onComplete(file, md5, remoteUrl);
    }

    @Override
    public void onFileExists(File file) {
        // The state is set before onFinish, so the callback can already read the cached file and
        // its URL.
        manager.state.cacheFile = file;
        manager.state.bookPath = musicUrl;
        callback.onFinish(file);
    }

    @Override
    public void onProgress(File file, long current, long total) {
        callback.onProgress(file, current, total);
    }

    @Override
    public void onDownloadFailed(File file) {
        callback.onStart(file);
    }
}
