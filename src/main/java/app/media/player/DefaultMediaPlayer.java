/*
 * Wraps an Android MediaPlayer behind the Player controls. Start, stop, pause, seek and release
 * are queued as messages to a background HandlerThread that start creates on first use, while
 * position, duration and isPlaying read the player directly under the shared lock. Player
 * callbacks and command handling post notices to an EventHandler on the main looper, which calls
 * the PlayerListener there. The state moves from idle to playing when an asynchronous prepare
 * completes, to paused on pause, back to playing on resume, and to idle on stop, destroy or error.
 * Commands posted before the first start, or after a destroy that quit the thread, are dropped,
 * and setDataSource must come before start.
 */
package app.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Arrays;

import app.media.listener.PlayerListener;
import media.source.DataSource;
import media.source.MediaSource;

import static app.common.ui.widget.toast.util.ToastUtils.log;
import static app.common.ui.widget.toast.util.ToastUtils.logError;

/**
 * description: 播放器的默认实现
 */
public class DefaultMediaPlayer implements Player {

    /**
     * Idle also covers the time between a start and onPrepared, since handleStop resets the state
     * before prepareAsync is called.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_PLAYER = 2;
    private static final int STATE_PAUSE = 3;

    /**
     * Called only from EventHandler on the main thread; while null, notices are dropped.
     */
    public PlayerListener listener;

    /**
     * Guards multi-step work on mediaPlayer, while the instance monitor guards the mediaPlayer and
     * state fields; wherever both are held, this lock is taken first.
     */
    public final Object lock = new Object();
    /**
     * Volatile because the completion callback reads it without taking the lock.
     */
    public volatile boolean looping = false;
    /**
     * Read by each MSG_START before prepareAsync, so a change takes effect on the next start only.
     */
    public int streamType = AudioManager.STREAM_MUSIC;
    /**
     * Null after handleDestroy until the next MSG_START re-creates it.
     */
    public MediaPlayer mediaPlayer;

    // 当前状态
    public int state = STATE_IDLE;
    /**
     * Bound to the main looper, so listener calls run on the main thread whichever thread posts.
     */
    public EventHandler eventHandler;
    /**
     * Both are set by start and cleared by handleDestroy; a null messageHandler makes postMessage
     * drop commands.
     */
    public HandlerThread handlerThread;
    public MessageHandler messageHandler;
    /**
     * Null when the constructor was given null; passed to the data source on every start.
     */
    public Context context;
    public DataSource dataSource;
    /**
     * Last volume set by the caller, applied to every new player. Null until setVolume is called.
     */
    private volatile float[] savedVolume;

    /**
     * Creates the first MediaPlayer here, on the caller's thread, so queries and setVolume have a
     * player before any start; the handler thread waits for start.
     */
    public DefaultMediaPlayer(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }

        // 初始化事件分发管理器
        eventHandler = new EventHandler();
        initMediaPlayer();
        log("DefaultMediaPlayer() <init>");
    }


    @Override
    public void setDataSource(MediaSource mediaSource) {
        // A source that is not a DataSource throws ClassCastException before the field changes; a
        // null source throws on init after the field was set.
        this.dataSource = (DataSource) mediaSource;
        this.dataSource.init();
    }

    @Override
    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVolume(float... volume) {
        // One value sets both channels, more than two keep only the first two: setVolume(0.5f)
        // saves {0.5, 0.5}, and setVolume(0.2f, 0.8f, 1f) saves {0.2, 0.8}.
        if (volume != null && volume.length != 0) {
            log("setVolume | volume = " + Arrays.toString(volume));
            if (volume.length == 1) {
                savedVolume = new float[]{volume[0], volume[0]};
            } else {
                savedVolume = new float[]{volume[0], volume[1]};
            }
            // Applied now to the current player, and later to each new player through
            // setMediaPlayer, so the level survives stop and restart.
            synchronized (lock) {
                applyVolume(getMediaPlayer());
            }
        } else {
            // A null or empty argument leaves the saved volume unchanged.
            throw new NullPointerException("<DefaultMediaPlayer> the player volume cannot be empty!");
        }
    }

    /**
     * 获取当前播放的mediaplayer
     */
    public final synchronized MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * 获取播放器状态
     */
    public final synchronized int getState() {
        return state;
    }

    @Override
    public int getCurrentPosition() {
        // Gives 0 while idle, which includes the prepare phase, when no player exists, or when the
        // player throws.
        try {
            synchronized (lock) {
                if (getState() == STATE_IDLE) {
                    return 0;
                }
                if (getMediaPlayer() == null) {
                    return 0;
                }
                return getMediaPlayer().getCurrentPosition();
            }
        } catch (Exception e) {
            logError(e);
        }
        return 0;
    }

    @Override
    public int getDuration() {
        try {
            synchronized (lock) {
                // An idle state gives 0 without asking the player. A null player is only logged
                // here; the query still runs, and any exception gives 0.
                if (getState() == STATE_IDLE) {
                    log("getDuration() mediaState = IDLE");
                    return 0;
                }
                if (getMediaPlayer() == null) {
                    log("getDuration() mediaPlayer is empty");
                }
                return getMediaPlayer().getDuration();
            }
        } catch (Exception e) {
            logError(e);
        }
        return 0;
    }

    /**
     * stop
     */
    public final void handleStop() {
        // Runs on the handler thread for MSG_STOP and as the first step of every MSG_START, so the
        // listener also hears onStopped when a new track starts; without a player it does nothing.
        log("handleStop()");
        synchronized (lock) {
            if (getMediaPlayer() != null) {
                try {
                    // 通知停止
                    postEvent(EventHandler.NOTICE_STOP, 0);
                    // 释放并重新创建
                    getMediaPlayer().release();
                    // The fresh player gets the listeners and saved volume from setMediaPlayer, so
                    // a later start can reuse it without initMediaPlayer.
                    setMediaPlayer(new MediaPlayer());
                } catch (Exception e) {
                    logError(e);
                }
                // The state is reset even when release or replacement threw.
                synchronized (this) {
                    state = STATE_IDLE;
                }
            }
        }
    }

    /**
     * init media player
     */
    public final void initMediaPlayer() {
        log("initMediaPlayer()");
        // The old player is released first; a failed release is logged and the player is still
        // replaced.
        if (getMediaPlayer() != null) {
            try {
                getMediaPlayer().release();
            } catch (Exception e) {
                logError(e);
            }
            setMediaPlayer(null);
        }
        setMediaPlayer(new MediaPlayer());
    }

    @Override
    public boolean isPlaying() {
        log("isPlaying()");
        synchronized (lock) {
            // Idle, including while preparing, reports false without asking the player.
            if (getState() == STATE_IDLE) {
                return false;
            }
            if (getMediaPlayer() == null) {
                return false;
            }
            return getMediaPlayer().isPlaying();
        }
    }

    @Override
    public void pause() {
        log("pause()");
        // Dropped when no handler thread exists, so a pause before start or after destroy has no
        // effect.
        postMessage(MessageHandler.MSG_PAUSE, null, 0);
    }

    @Override
    public void release() {
        log("release()");
        // Destroy runs on the handler thread and then quits it, unless a start is queued behind
        // it. Without a handler thread it runs here. A later start creates a new thread.
        if (messageHandler == null && getMediaPlayer() != null) {
            handleDestroy(this);
            return;
        }
        // When both the handler and the player are null, this post is dropped and nothing happens.
        postMessage(MessageHandler.MSG_DESTROY, null, 0);
    }

    @Override
    public void seekTo(int position) {
        log("seekTo()");
        // The position in milliseconds travels in arg1; the handler ignores it while idle,
        // including during prepare.
        postMessage(MessageHandler.MSG_SEEK_TO, null, position);
    }

    @Override
    public void setLooping(boolean looping) {
        log("setLooping() looping = " + looping);
        synchronized (lock) {
            // Checked by the completion callback, so it applies from the next end of playback.
            this.looping = looping;
        }
    }

    @Override
    public synchronized void start() {
        log("invoke start()");
        // The method is synchronized so concurrent starts cannot create two threads; getLooper
        // waits until the new thread's looper is ready.
        if (handlerThread == null) {
            log("initMediaThread()");
            handlerThread = new HandlerThread("DefaultMediaPlayer");
            handlerThread.setPriority(6);
            handlerThread.start();
            messageHandler = new MessageHandler(handlerThread.getLooper());
        }
        // The current source is captured in the message, so a later setDataSource does not change
        // a start already queued.
        postMessage(MessageHandler.MSG_START, dataSource, 0);
    }

    @Override
    public void stop() {
        log("stop()");
        postMessage(MessageHandler.MSG_STOP, null, 0);
    }

    /**
     * handle resume
     */
    public static void handleResume(DefaultMediaPlayer player) {
        log("handleResume()");
        // Reached through MSG_RESUME, which MSG_START posts when the player is paused.
        synchronized (player.lock) {

            if (player.getMediaPlayer() == null) {
                log("resume but mediaplayer is empty");
                return;
            }

            // Any state other than paused is a no-op, so a stopped or idle player is never started
            // without a prepare.
            if (player.getState() != STATE_PAUSE) {
                return;
            }

            try {
                // resume mediaplayer
                player.getMediaPlayer().start();
                // set STATE_PLAYER
                synchronized (player) {
                    player.state = STATE_PLAYER;
                }
                // notice resume
                player.postEvent(EventHandler.NOTICE_RESUME, 0);
            } catch (Exception e) {
                logError(e);
            }
        }
    }

    /**
     * handle release
     */
    public static void handleDestroy(DefaultMediaPlayer player) {
        log("handleDestroy()");
        synchronized (player.lock) {

            try {
                // close and release all dataSource
                if (player.dataSource != null) {
                    player.dataSource.release();
                }
            } catch (Exception e) {
                logError(e);
            }
            try {
                // mediaplayer not shell be null
                if (player.getMediaPlayer() == null) {
                    log("release but mediaplayer is empty");
                    // With no player, only the data source was released; state and handler thread
                    // are left as they are.
                    return;
                }
                // mediaplayer callback release
                player.postEvent(EventHandler.NOTICE_RELEASE, 0);
                // mediaplayer release
                player.getMediaPlayer().release();
                // clear mediaplayer
                player.setMediaPlayer(null);
                // mediaplayer not work
                synchronized (player) {
                    player.state = STATE_IDLE;
                    // Quitting the looper drops any queued commands. Clearing messageHandler makes
                    // postMessage ignore later commands until start runs again. A start queued
                    // behind this destroy keeps the thread, so that start still runs.
                    if (player.messageHandler != null
                            && !player.messageHandler.hasMessages(MessageHandler.MSG_START)) {
                        player.handlerThread.quit();
                        player.handlerThread = null;
                        player.messageHandler = null;
                    }
                }
            } catch (Exception e) {
                logError(e);
            }


        }
    }

    /**
     * Completion callbacks arrive on the looper of the thread that created the MediaPlayer, or the
     * main looper when that thread has none.
     */
    public MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            log("onCompletion");
            // After an error has set the state to idle, completion is not reported.
            if (getState() != STATE_IDLE) {
                postEvent(EventHandler.NOTICE_COMPLETE, 0);
            }
            if (looping) {
                // While playing, MSG_START takes the full restart path, so each loop gives the
                // listener onCompleted, onStopped, onPrepareStart and onPrepared in turn.
                postMessage(MessageHandler.MSG_START, dataSource, 0);
            }
        }
    };

    public MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            log("onError what = " + what);
            if (mp != null) {
                // Resets the player that failed, which can be an older one than the current
                // player.
                mp.reset();
            }
            // Errors from a player that has since been replaced are swallowed.
            if (mp == getMediaPlayer()) {
                postEvent(EventHandler.NOTICE_ERROR, what);
            }
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        }
    };

    public MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            log("onPrepared mp = " + mp);
            // Starts the current player rather than mp, so playback begins as soon as prepare
            // finishes, with no separate play call.
            MediaPlayer current = getMediaPlayer();
            log("handlePlayImpl()");
            current.start();

            // set STATE_PLAYER
            synchronized (DefaultMediaPlayer.this) {
                state = STATE_PLAYER;
            }
            // notice server prepare
            postEvent(EventHandler.NOTICE_PREPARE, 0);
        }
    };

    public MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            log("onInfo() what = " + what + ", extra = " + extra);
            switch (what) {
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    log("onInfo() buffering start");
                    postEvent(EventHandler.NOTICE_BUFFERING_START, 0);
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    log("onInfo() buffering end");
                    postEvent(EventHandler.NOTICE_BUFFERING_END, 0);
                    return true;
            }
            // Other info codes are left unhandled by returning false.
            return false;
        }
    };

    public MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            log("onBufferingUpdate() percent = " + percent);
            // The percent rides in arg1 of the notice.
            postEvent(EventHandler.NOTICE_BUFFERING_UPDATE, percent);
        }
    };

    public MediaPlayer.OnSeekCompleteListener seekListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            log("onSeekComplete() mp = " + mp);
            // Reports completion of a seek issued by MSG_SEEK_TO.
            postEvent(EventHandler.NOTICE_SEEK_COMPLETE, 0);
        }
    };


    /**
     * post msg
     */
    public final void postMessage(int msg, Object obj, int arg1) {
        // Commands are silently discarded while no handler thread exists.
        if (messageHandler == null) {
            return;
        }
        Message message = messageHandler.obtainMessage();
        message.what = msg;
        message.obj = obj;
        message.arg1 = arg1;
        messageHandler.sendMessage(message);
    }

    /**
     * post event
     *
     * @param event id
     * @param arg1  arg1
     */
    public final void postEvent(int event, int arg1) {
        // Always goes to the main looper, also when called from the handler thread.
        Message message = eventHandler.obtainMessage();
        message.what = event;
        message.arg1 = arg1;
        eventHandler.sendMessage(message);
    }

    /**
     * set media player
     */
    public final synchronized void setMediaPlayer(MediaPlayer mediaPlayer) {
        // Every player made by initMediaPlayer or handleStop passes through here, so each gets the
        // same six listeners and the saved volume; null only clears the reference.
        this.mediaPlayer = mediaPlayer;
        if (mediaPlayer != null) {
            this.mediaPlayer.setOnPreparedListener(preparedListener);
            this.mediaPlayer.setOnInfoListener(infoListener);
            this.mediaPlayer.setOnCompletionListener(completionListener);
            this.mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            this.mediaPlayer.setOnErrorListener(errorListener);
            this.mediaPlayer.setOnSeekCompleteListener(seekListener);
            applyVolume(this.mediaPlayer);
        }
    }

    private void applyVolume(MediaPlayer player) {
        // Read once into a local so both channels come from the same saved array.
        float[] current = savedVolume;
        if (player != null && current != null) {
            player.setVolume(current[0], current[1]);
        }
    }

    /**
     * set stream type
     *
     * @param streamType streamType
     */
    public void setStreamType(int streamType) {
        log("setStreamType() streamType = " + streamType);
        // Does not touch the current player; MSG_START applies it.
        synchronized (lock) {
            this.streamType = streamType;
        }
    }

    /**
     * event distribution
     */
    public class EventHandler extends Handler {
        /**
         * Codes posted by postEvent; arg1 carries the error code for errors and the percent for
         * buffering updates, and is 0 otherwise.
         */
        static final int NOTICE_PREPARE_START = 210;
        static final int NOTICE_PREPARE = 200;
        static final int NOTICE_COMPLETE = 201;
        static final int NOTICE_ERROR = 202;
        static final int NOTICE_STOP = 203;
        static final int NOTICE_PAUSE = 204;
        static final int NOTICE_RESUME = 205;
        static final int NOTICE_BUFFERING_START = 206;
        static final int NOTICE_BUFFERING_END = 207;
        static final int NOTICE_BUFFERING_UPDATE = 208;
        static final int NOTICE_SEEK_COMPLETE = 209;
        static final int NOTICE_RELEASE = 211;

        public EventHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case NOTICE_PREPARE_START:
                    log("NOTICE_PREPARE_START");
                    if (listener != null) {
                        listener.onPrepareStart();
                    }
                    break;
                case NOTICE_PREPARE:
                    log("NOTICE_PREPARE");
                    if (listener != null) {
                        listener.onPrepared();
                    }
                    break;
                case NOTICE_COMPLETE:
                    log("NOTICE_COMPLETE");
                    if (listener != null) {
                        listener.onCompleted();
                    }
                    break;
                case NOTICE_ERROR:
                    // Setting idle here, on the main thread, makes later queries return 0 or false
                    // and makes pause and seek ignored until a new start prepares again.
                    int errorCode = msg.arg1;
                    log("NOTICE_ERROR errorCode = " + errorCode);
                    synchronized (DefaultMediaPlayer.this) {
                        state = STATE_IDLE;
                    }
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                    break;
                case NOTICE_STOP:
                    log("NOTICE_STOP");
                    if (listener != null) {
                        listener.onStopped();
                    }
                    break;
                case NOTICE_PAUSE:
                    log("NOTICE_PAUSE");
                    if (listener != null) {
                        listener.onPaused();
                    }
                    break;
                case NOTICE_RESUME:
                    log("NOTICE_RESUME");
                    if (listener != null) {
                        listener.onResumed();
                    }
                    break;
                case NOTICE_BUFFERING_START:
                    log("NOTICE_BUFFERING_START");
                    if (listener != null) {
                        listener.onBufferingStart();
                    }
                    break;
                case NOTICE_BUFFERING_END:
                    log("NOTICE_BUFFERING_END");
                    if (listener != null) {
                        listener.onBufferingEnd();
                    }
                    break;
                case NOTICE_BUFFERING_UPDATE:
                    log("NOTICE_BUFFERING_UPDATE");
                    if (listener != null) {
                        // Only the buffering percent is forwarded; the remaining arguments are
                        // always 0.
                        listener.onBufferingUpdate(msg.arg1, 0, 0, 0);
                    }
                    break;
                case NOTICE_SEEK_COMPLETE:
                    log("NOTICE_SEEK_COMPLETE");
                    if (listener != null) {
                        listener.onSeekComplete();
                    }

                    break;
                case NOTICE_RELEASE:
                    log("NOTICE_RELEASE");
                    if (listener != null) {
                        listener.onRelease();
                    }
                    break;
            }
        }
    }

    /**
     * command distribution
     */
    public class MessageHandler extends Handler {
        /**
         * Commands run one at a time on the handler thread in the order posted; MSG_RESUME is
         * posted only by MSG_START from the paused state.
         */
        static final int MSG_START = 1;
        static final int MSG_STOP = 2;
        static final int MSG_PAUSE = 3;
        static final int MSG_RESUME = 4;
        static final int MSG_DESTROY = 5;
        static final int MSG_SEEK_TO = 6;

        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START:
                    // resume , dispose start event
                    log("MSG_START");

                    // The source captured by start or by the looping restart; it may be null.
                    DataSource dataSource = (DataSource) msg.obj;

                    // A start while paused resumes in place instead of reloading the source.
                    if (getState() == STATE_PAUSE) {
                        log("resume()");
                        postMessage(MessageHandler.MSG_RESUME, null, 0);
                        return;
                    }
                    // if mediaplayer is null , reInit mediaplayer
                    if (getMediaPlayer() == null) {
                        // The player is null after handleDestroy, and a start queued behind a
                        // destroy reaches this point.
                        initMediaPlayer();
                    }
                    // lock working
                    synchronized (lock) {
                        // Called under the lock, which is re-entrant, so stopping and reloading
                        // cannot interleave with queries; the state stays idle until onPrepared.
                        handleStop();
                        try {
                            getMediaPlayer().reset();
                            dataSource.setDataSource(context, getMediaPlayer());
                            // set stream type
                            getMediaPlayer().setAudioStreamType(streamType);
                            // media player prepare
                            getMediaPlayer().prepareAsync();
                            // notice server prepare start
                            postEvent(EventHandler.NOTICE_PREPARE_START, 0);
                        } catch (Exception e) {
                            logError(e);
                            // Any failure here, including a null source, reaches the listener as
                            // onError with this fixed code and sets the state to idle.
                            postEvent(EventHandler.NOTICE_ERROR, 32770);
                        }
                    }
                    break;
                case MSG_STOP:
                    log("MSG_STOP");
                    handleStop();
                    break;
                case MSG_PAUSE:
                    log("MSG_PAUSE");
                    log("handlePause()");
                    synchronized (lock) {
                        // Pause applies only to the playing state; paused, idle and preparing
                        // players ignore it.
                        if (getState() != STATE_PLAYER) {
                            log("pause but mediaplayer not PLAY");
                            break;
                        }
                        if (getMediaPlayer() == null) {
                            log("pause but mediaplayer is empty");
                            break;
                        }
                        // When the player reports it is not playing, nothing happens and the state
                        // stays playing.
                        if (getMediaPlayer().isPlaying()) {
                            try {
                                // notice pause
                                postEvent(EventHandler.NOTICE_PAUSE, 0);
                                // media player pause
                                getMediaPlayer().pause();
                                // set STATE_PAUSE
                                synchronized (DefaultMediaPlayer.this) {
                                    state = STATE_PAUSE;
                                }
                            } catch (Exception e) {
                                logError(e);
                            }
                        }
                    }
                    break;
                case MSG_DESTROY:
                    log("MSG_DESTROY");
                    handleDestroy(DefaultMediaPlayer.this);
                    break;
                case MSG_RESUME:
                    log("MSG_RESUME");
                    handleResume(DefaultMediaPlayer.this);
                    break;
                case MSG_SEEK_TO:
                    log("MSG_SEEK_TO");
                    int position = msg.arg1;
                    log("handleSeekTo()");
                    synchronized (lock) {
                        if (getState() == STATE_IDLE) {
                            break;
                        }
                        if (getMediaPlayer() == null) {
                            log("resume but mediaplayer is empty");
                            break;
                        }
                        // Completion is reported later through seekListener.
                        getMediaPlayer().seekTo(position);
                    }
                    break;
            }
        }
    }
}
