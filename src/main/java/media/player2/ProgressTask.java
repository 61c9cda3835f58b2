/*
 * Timer task that reads the attached player's current position and duration on the timer thread
 * and posts them to the main thread. There they pass through the controller's
 * callbackAdapter.onProgress, so they reach the outer listener. The controller's mediaPlayer and
 * handler must already be set by attachPlayer.
 */
package media.player2;

import java.util.TimerTask;

public class ProgressTask extends TimerTask {

    public final PlayerController controller;

    public ProgressTask(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Any exception while reading or posting, including a null player or handler, is
        // swallowed: that tick delivers nothing and the timer keeps running.
        try {
            // 获取当前播放时间点
            int position = controller.mediaPlayer.getCurrentPosition();
            int duration = controller.mediaPlayer.getDuration();
            // 在主线程中回调播放进度
            controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The position and duration were captured on the timer thread, so the
                    // main-thread callback reports values from the moment they were sampled.
                    controller.callbackAdapter.onProgress(position, duration);
                }
            });
        } catch (Exception e) {
            // 忽略取值时的异常
        }
    }
}
