/*
 * Runnable that hands one list item's download failure, with its file, URL and title, to the
 * speaker view. It is skipped once the activity is finishing.
 */
package app.speaker;

import java.io.File;

/**
 * 下载失败回调
 */

public class FileCompleteTask implements Runnable {

    public final SpeakerDispatcher dispatcher;

    public final int index;
    public final File file;
    public final String url;
    public final String speakTitle;

    public FileCompleteTask(SpeakerDispatcher dispatcher, int index, File file, String url, String speakTitle) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.file = file;
        this.url = url;
        this.speakTitle = speakTitle;
    }

    @Override
    public void run() {
        // The finishing check keeps these updates from reaching a view whose activity is closing.
        if (!dispatcher.presenter.view.getActivity().isFinishing()) {
            dispatcher.presenter.view.onDownloadFailed(index, file, url, speakTitle);
        }
    }
}
