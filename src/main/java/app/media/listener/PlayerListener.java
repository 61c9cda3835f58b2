package app.media.listener;

/**
 * Player events. The players (DefaultMediaPlayer, AudioTrackPlayer) call these names, and
 * PlayerController, PlayManager and the screens implement the same names, so each event passes every
 * layer under one name.
 */
public interface PlayerListener {

    void onPrepareStart();

    void onPrepared();

    void onPaused();

    void onResumed();

    void onStopped();

    void onCompleted();

    void onError(int errorCode);

    /**
     * position then duration, in milliseconds.
     */
    void onProgress(int position, int duration);

    void onSeekComplete();

    void onBufferingStart();

    void onBufferingEnd();

    void onBufferingUpdate(int arg1, int arg2, int arg3, int arg4);

    void onRelease();
}
