/*
 * Listens to the splash ad. Shown, clicked, dismissed and failed events each forward the ad's id
 * and event data to DataStatManager when an event object is present. A timeout calls
 * SplashActivity.jumpToHome with the held activity.
 */
package app.splash;

import ad.bridge.SplashAdListener;
import ad.events.AdEvents;
import com.ixrovan.reader.app.activity.splash.SplashActivity;
import reader.datastat.DataStatManager;

/**
 * 启动 callback
 */

public class SplashCallback implements SplashAdListener {

    /**
     * Kept so that a timeout can navigate from this activity.
     */
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAdShown(final AdEvents _Events) {
        // 如果有上报事件，需要上报
        if (_Events != null) {
            DataStatManager.instance.trackEventObject(_Events.adId, _Events.events);
        }
    }

    @Override
    public void onAdClicked(final AdEvents _Events) {
        // 如果有上报事件，需要上报
        if (_Events != null) {
            DataStatManager.instance.trackEventObject(_Events.adId, _Events.events);
        }
    }

    @Override
    public void onAdTimeout() {
        // Timeout is the only callback here that calls jumpToHome; dismissal and failure only
        // report their events.
        SplashActivity.jumpToHome(activity);
    }

    @Override
    public void onAdDismissed(final AdEvents _Events) {
        // 如果有上报事件，需要上报
        if (_Events != null) {
            DataStatManager.instance.trackEventObject(_Events.adId, _Events.events);
        }
    }

    @Override
    public void onAdFailed(final AdEvents _Events, final String error, final String msg) {
        // 如果有上报事件，需要上报
        if (_Events != null) {
            DataStatManager.instance.trackEventObject(_Events.adId, _Events.events);
        }
    }
}
