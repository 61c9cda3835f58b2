/*
 * Runnable that carries one download progress step to the speaker view, with the item index, file,
 * and downloaded and total byte counts. It does nothing if the activity is finishing.
 */
package app.speaker;

import java.io.File;

/**
 * 下载进度 task
 */

public class ImageProgressTask implements Runnable {
    public final SpeakerDispatcher dispatcher;

    public final int index;
    public final File file;
    /**
     * Kept as long so that byte counts past the int range of about 2 GB stay exact.
     */
    public final long bytesDownloaded;
    public final long bytesTotal;

    public ImageProgressTask(SpeakerDispatcher dispatcher, int index, File file, long bytesDownloaded, long bytesTotal) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.file = file;
        this.bytesDownloaded = bytesDownloaded;
        this.bytesTotal = bytesTotal;
    }

    @Override
    public void run() {
        if (!dispatcher.presenter.view.getActivity().isFinishing()) {
            dispatcher.presenter.view.onDownloadProgress(index, file, bytesDownloaded, bytesTotal);
        }
    }
}
