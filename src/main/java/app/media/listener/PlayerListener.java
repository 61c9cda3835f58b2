package app.media.listener;

/**
 * Player events. The players call these names and every listener overrides the same names, so an
 * event reaches each layer (player, PlayerController, PlayManager, screen) under one name. Every
 * callback does nothing unless overridden.
 */
public abstract class PlayerListener {

    public void onPrepareStart() {
    }

    public void onPrepared() {
    }

    public void onStarted() {
    }

    public void onPaused() {
    }

    public void onResumed() {
    }

    public void onStopped() {
    }

    public void onStopCompleted() {
    }

    public void onCompleted() {
    }

    public void onInterrupted() {
    }

    public void onError(int errorCode) {
    }

    /**
     * position then duration, in milliseconds.
     */
    public void onProgress(int position, int duration) {
    }

    public void onBufferingStart() {
    }

    public void onBufferingEnd() {
    }

    public void onBufferingUpdate(int arg1, int arg2, int arg3, int arg4) {
    }

    public void onSeekComplete() {
    }

    public void onRelease() {
    }
}
