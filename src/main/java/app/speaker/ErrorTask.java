/*
 * Posted to the main thread when playback reports an error. Unless the activity is finishing, it
 * passes the list index captured at post time to the speaker view.
 */
package app.speaker;

/**
 * player 播放错误 task
 */

public class ErrorTask implements Runnable {
    public final SpeakerDispatcher dispatcher;

    public final int index;

    public ErrorTask(SpeakerDispatcher dispatcher, int index) {
        this.dispatcher = dispatcher;
        this.index = index;
    }

    @Override
    public void run() {
        if (!dispatcher.presenter.view.getActivity().isFinishing()) {
            dispatcher.presenter.view.onPlayStarted(index);
        }
    }
}
