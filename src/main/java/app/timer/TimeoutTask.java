/*
 * Timer task that, unless its SimpleTimer was cancelled, reports an ad SDK initialisation timeout
 * to the splash screen. It runs on the Timer's own thread and requires its listener to be a
 * CsjAdService.AdTimeoutCallback and any non-null init callback to be a
 * SplashActivity.SplashAdCallback, because both are cast without checks before
 * SplashActivity.handleAdInitTimeout receives the activity.
 */
package app.timer;

import ad.bridge.InitCallback;
import ad.csj.CsjAdService;

import app.log.Logger;

import com.ixrovan.reader.app.activity.splash.SplashActivity;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask {

    public final SimpleTimer timer;
    public final SimpleTimer.TimeoutListener listener;

    public TimeoutTask(SimpleTimer timer, SimpleTimer.TimeoutListener listener) {
        this.timer = timer;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (timer.cancelled || listener == null) {
            return;
        }

        Logger.debug("SimpleTimer", "onTimerEvent | timer trigger.");

        // The only listener is the ad SDK init timeout, handled here directly
        CsjAdService.AdTimeoutCallback timeoutCallback = (CsjAdService.AdTimeoutCallback) listener;
        Logger.error("CsjAdHelperImpl", "init | init csj ad sdk timeout");
        InitCallback initCallback = timeoutCallback.initCallback;
        if (initCallback != null) {
            SplashActivity.SplashAdCallback splashCallback = (SplashActivity.SplashAdCallback) initCallback;
            Logger.error("SplashActivity", "init | ad onInitTimeout");
            SplashActivity.handleAdInitTimeout(splashCallback.activity);
        }
    }

}
