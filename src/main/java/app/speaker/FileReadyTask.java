/*
 * Runnable that reports a finished download of one item's file to the speaker view, unless the
 * activity is already finishing. All values are fixed at construction, so it reports them as they
 * were when created.
 */
package app.speaker;

import java.io.File;

/**
 * 下载成功回调
 */

public class FileReadyTask implements Runnable {

    public final SpeakerDispatcher dispatcher;

    public final int index;
    public final File file;

    public FileReadyTask(SpeakerDispatcher dispatcher, int index, File file) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.file = file;
    }

    @Override
    public void run() {
        if (!dispatcher.presenter.view.getActivity().isFinishing()) {
            dispatcher.presenter.view.onDownloadSuccess(index, file);
        }
    }
}
