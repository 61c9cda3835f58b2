/*
 * Receives download events for one speaker row and forwards each one to the UI. Every event casts
 * the stored callback to SpeakerDispatcher and posts a task carrying the row position to the main
 * handler. When the file already exists, it also starts playback through PlayManager. Before that,
 * it stops the current sound whenever the requested index differs from the paused one.
 */
package app.speaker;

import app.log.Logger;
import app.task2.MainThreadHandler;
import app.media.player.UriSource;
import app.reader.download.DownloadListener;
import app.player.PlayManager;
import app.common.util.text.StringUtils;

import java.io.File;

public class SpeakerDownloadCallback implements DownloadListener {

    public final PlayCallback callback;
    public final int position;
    public final SpeakerViewDataImpl presenter;

    public SpeakerDownloadCallback(
            SpeakerViewDataImpl presenter,
            PlayCallback callback,
            int position) {
        this.presenter = presenter;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onDownloadComplete(File file, String md5, String errMsg) {

        Logger.debug("SpeakerViewDataImpl", "play | download failed, not play");

        SpeakerDispatcher playCallback = (SpeakerDispatcher) callback;
        MainThreadHandler.getMainHandler().post(new FileCompleteTask(playCallback, position, file, md5, errMsg));
    }

    @Override
    public void onFileExists(File file) {

        StringUtils.appendAndLog(
                StringUtils.newBuilder("play | download success, start play, position = "),
                position,
                "SpeakerViewDataImpl");

        // onPlayClick sets mListIndex and onPauseClick sets mPendingCount. Pause row 3 and then
        // play row 3, and both are 3, so the stop is skipped. Play row 4 instead, and 4 differs
        // from 3, so the current sound stops first.
        if (presenter.mListIndex != presenter.mPendingCount) {

            PlayManager.instance.stop();
        }

        // A callback that is not a SpeakerDispatcher fails this cast here and in every other event
        // method.
        SpeakerDispatcher playCallback = (SpeakerDispatcher) callback;
        MainThreadHandler.getMainHandler().post(new FileReadyTask(playCallback, position, file));

        PlayManager.instance.playUri(new UriSource(file.getAbsolutePath()));
    }

    @Override
    public void onProgress(File file, long cur, long total) {

        SpeakerDispatcher playCallback = (SpeakerDispatcher) callback;
        MainThreadHandler.getMainHandler().post(new ImageProgressTask(playCallback, position, file, cur, total));
    }

    @Override
    public void onDownloadFailed(File file) {

        SpeakerDispatcher playCallback = (SpeakerDispatcher) callback;
        MainThreadHandler.getMainHandler().post(new ImageReadyTask(playCallback, position, file));
    }

}
