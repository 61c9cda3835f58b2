/*
 * Second stage of the full-screen chain. From the ad config it builds a portrait full-screen video
 * ad sized from the screen width. An inline listener reports loaded, clicked and failed events to
 * the data-stat tracker. The ad router is then asked to load the ad in the global callback's
 * activity. Start, close, skip and config failure do nothing.
 */
package ad.config;

import android.app.Activity;

import ad.bridge.AdRouter;
import ad.bridge.FullScreenCallbackProxy;
import ad.bridge.FullScreenAdConfig;
import ad.bridge.FullScreenAdListener;
import ad.events.AdEvents;
import reader.datastat.DataStatManager;
import app.settings2.AppUtils;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import app.common.ui.widget.toast.util.ToastUtils;

public class FullScreenConfigCallback implements AdConfigCallback {

    public final FullScreenGlobalCallback globalCallback;

    public FullScreenConfigCallback(FullScreenGlobalCallback globalCallback) {
        this.globalCallback = globalCallback;
    }

    @Override
    public void onConfigStart(final String adType) {
    }

    @Override
    public void onConfigLoaded(final String adType, final AdConfigInfo adConfigInfo, final String date) {
        AdRouter adRouter = AdRouter.getInstance();
        Activity activity = globalCallback.activity;
        // setLandscape(false) requests portrait. Width is 0.85 of the screen width and height is
        // 1.5 times that width. A 1080-pixel screen gives about 918 by 1377 before toInt.
        FullScreenAdConfig config = new FullScreenAdConfig.Builder().setLandscape(false)
                .setExpressWidth(ToastUtils.toInt(
                        AppUtils.getScreenWidth(activity) * 0.85))
                .setExpressHeight(ToastUtils
                        .toInt(AppUtils.getScreenWidth(globalCallback.activity) * 0.85 * 1.5))
                .setCodeId(adConfigInfo.getAdCode()).build();
        FullScreenAdListener listener = new FullScreenAdListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onAdLoaded(AdEvents adEvents) {
                // Each handler skips null events. Otherwise the event's id and data go to the
                // tracker, and a failure's code and message are not recorded.
                if (adEvents == null) {
                    return;
                }
                DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
            }

            @Override
            public void onAdClicked(AdEvents adEvents) {
                if (adEvents == null) {
                    return;
                }
                DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
            }

            @Override
            public void onAdFailed(AdEvents adEvents, String code, String msg) {
                if (adEvents == null) {
                    return;
                }
                DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onSkippedVideo() {
            }
        };
        // The router's delegate performs the load and reports back through the proxy that wraps
        // this listener.
        adRouter.delegate.loadFullScreenVideoAd(activity, config,
                new FullScreenCallbackProxy(adRouter, listener));
    }

    @Override
    public void onConfigFailed(final String adType, final String code, final String msg) {
    }
}
