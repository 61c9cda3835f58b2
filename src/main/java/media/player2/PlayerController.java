/*
 * Wraps a PlayerControls instance, passes its playback events on to an optional outer
 * PlayerListener, and runs a repeating progress timer while media plays. attachPlayer must run
 * before isPlaying or any event: it stores the player, creates the MediaFocus and a main-thread
 * Handler, and installs callbackAdapter as the player's listener. Prepared and resumed events
 * start the timer, while pause, stop, completion, error and release cancel it. Each ProgressTask
 * tick reads the position and duration and posts them back through callbackAdapter.onProgress on
 * the main thread. The timer, the handler and the interval are shared state, read by ProgressTask
 * and by the static ticker helpers.
 */
package media.player2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.common.ui.widget.toast.util.ToastUtils;
import app.media.listener.PlayerListener;
import app.media.player.PlayerControls;
import audio.focus.MediaFocus;
import media.player.MediaOptions;

import java.util.Objects;
import java.util.Timer;

/**
 * 播放器控制器
 **/
public class PlayerController implements Playable {

    public Context context;
    public PlayerControls mediaPlayer;
    public Timer timer;
    public Handler handler;

    public MediaFocus mediaFocus;

    /**
     * Optional outer receiver; every adapter method checks it for null, so events are dropped
     * without error while it is unset.
     */
    public PlayerListener listener;

    // 定时器
    public int interval = 1000;// 定时器时间间隔（默认1秒）

    /**
     * Only a positive options.timeoutMs replaces the default: null options, 0 or a negative value
     * keep 1000 ms, while timeoutMs 500 gives two ticks per second. No player is attached here.
     */
    public PlayerController(Context context, MediaOptions options) {
        this.context = context;
        if (options != null && options.timeoutMs > 0) {
            interval = options.timeoutMs;
        }
    }

    /**
     * Throws NullPointerException if called before attachPlayer, because mediaPlayer starts out
     * null.
     */
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    /**
     * 绑定播放器
     */

    public void attachPlayer(PlayerControls playerControls) throws Exception {
        // The MediaFocus constructor throws on a null context or player; in that case the handler
        // and the player listener below are never set up.
        this.mediaPlayer = playerControls;
        this.mediaFocus = new MediaFocus(context, playerControls);
        // A handler on the main looper lets ProgressTask, which runs on the Timer's own thread,
        // deliver progress on the main thread.
        handler = new Handler(Looper.getMainLooper());
        // From this point, every event from the player passes through callbackAdapter.
        mediaPlayer.setListener(callbackAdapter);
    }

    /**
     * Forwards each player event to listener and also manages the timer. Where an event starts or
     * stops the timer, that happens before the outer listener is called. The requireNonNull checks
     * throw NullPointerException if attachPlayer did not get as far as creating mediaFocus.
     */
    public PlayerListener callbackAdapter = new PlayerListener() {

        @Override
        public void onPrepareStart() {
            if (listener != null) {
                listener.onPrepareStart();
            }
        }

        @Override
        public void onPaused() {
            // The timer is cancelled before the pause is forwarded, so no new ticks are scheduled
            // afterwards.
            cancelTimeTicker(PlayerController.this);
            Objects.requireNonNull(mediaFocus);
            ToastUtils.log("cancelFocus");
            if (listener != null) {
                listener.onPaused();
            }
        }

        @Override
        public void onResumed() {
            // startTimeTicker replaces any existing timer, so a resume after a pause begins a
            // fresh schedule with an immediate first tick.
            startTimeTicker(PlayerController.this);
            Objects.requireNonNull(mediaFocus);
            ToastUtils.log("requestFocus()");
            if (listener != null) {
                listener.onResumed();
            }
        }

        @Override
        public void onSeekComplete() {
            if (listener != null) {
                listener.onSeekComplete();
            }
        }

        @Override
        public void onStopped() {
            cancelTimeTicker(PlayerController.this);
            Objects.requireNonNull(mediaFocus);
            ToastUtils.log("cancelFocus");
            if (listener != null) {
                listener.onStopped();
            }
        }

        @Override
        public void onBufferingStart() {
            if (listener != null) {
                listener.onBufferingStart();
            }
        }

        @Override
        public void onBufferingEnd() {
            if (listener != null) {
                listener.onBufferingEnd();
            }
        }

        @Override
        public void onBufferingUpdate(int width, int height, int widthRatio, int heightRatio) {
            if (listener != null) {
                listener.onBufferingUpdate(width, height, widthRatio, heightRatio);
            }
        }

        @Override
        public void onPrepared() {
            Objects.requireNonNull(mediaFocus);
            ToastUtils.log("requestFocus()");
            // The ticker starts with a delay of 0, so the first onProgress is posted right after
            // preparation.
            startTimeTicker(PlayerController.this);
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onProgress(int currentPosition, int duration) {
            // Each tick writes one log line, so there is one per interval while playing.
            ToastUtils.log("currentPosition: " + currentPosition + " duration: " + duration);
            if (listener != null) {
                listener.onProgress(currentPosition, duration);
            }
        }

        @Override
        public void onCompleted() {
            cancelTimeTicker(PlayerController.this);
            Objects.requireNonNull(mediaFocus);
            ToastUtils.log("cancelFocus");
            if (listener != null) {
                listener.onCompleted();
            }
        }

        @Override
        public void onError(int code) {
            // An error stops the ticks in the same way as a stop or completion.
            cancelTimeTicker(PlayerController.this);
            Objects.requireNonNull(mediaFocus);
            ToastUtils.log("cancelFocus");
            if (listener != null) {
                listener.onError(code);
            }
        }

        @Override
        public void onRelease() {
            cancelTimeTicker(PlayerController.this);
            Objects.requireNonNull(mediaFocus);
            ToastUtils.log("cancelFocus");
            if (listener != null) {
                listener.onRelease();
            }
        }
    };

    /**
     * 开启播放进度计时器
     */
    public static void startTimeTicker(PlayerController controller) {
        // Any running timer is cancelled and dropped first, so two calls in a row leave a single
        // timer. The task then runs at once and repeats every controller.interval ms.
        ToastUtils.log("startTimeTicker()");
        if (controller.timer != null) {
            controller.timer.cancel();
            controller.timer = null;
        }
        // A cancelled java.util.Timer cannot schedule new tasks, so a new Timer is created each
        // time.
        controller.timer = new Timer();
        controller.timer.schedule(new ProgressTask(controller), 0, controller.interval);
    }

    /**
     * 取消播放进度计时器
     */
    public static void cancelTimeTicker(PlayerController controller) {
        // When no timer exists, nothing happens beyond the log line.
        ToastUtils.log("cancelTimeTicker()");
        if (controller.timer != null) {
            controller.timer.cancel();
            controller.timer = null;
        }
    }

}
