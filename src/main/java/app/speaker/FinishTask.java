/*
 * Posted to the main thread when playback completes. Unless the activity is finishing, it passes
 * the list index recorded at post time to the speaker view.
 */
package app.speaker;

/**
 * player 播放结束 task
 */

public class FinishTask implements Runnable {
    public final SpeakerDispatcher dispatcher;

    public final int index;

    public FinishTask(SpeakerDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }

    @Override
    public void run() {
        if (!dispatcher.presenter.view.getActivity().isFinishing()) {
            dispatcher.presenter.view.onDownloadCancelled(index);
        }
    }
}
