/*
 * Posted to the main thread on each playback progress event. Unless the activity is finishing, it
 * passes the list index and the player's two reported positions to the view.
 */
package app.speaker;

/**
 * Player 进度变更 task
 */
public class ProgressRangeTask implements Runnable {
    public final SpeakerDispatcher dispatcher;

    public final int index;
    public final int startPos;
    /**
     * Filled from the player's current-position argument.
     */
    public final int end;

    public ProgressRangeTask(SpeakerDispatcher dispatcher, int index, int startPos, int end) {
        this.dispatcher = dispatcher;
        this.index = index;
        this.startPos = startPos;
        this.end = end;
    }

    @Override
    public void run() {
        if (!dispatcher.presenter.view.getActivity().isFinishing()) {
            dispatcher.presenter.view.onPlayProgressChanged(index, startPos, end);
        }
    }
}
