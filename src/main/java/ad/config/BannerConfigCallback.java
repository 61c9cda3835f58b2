/*
 * Second stage of the banner chain. When the ad config arrives, it builds a banner size from the
 * screen width and takes the config's ad code, then asks the ad router to load one banner into the
 * container held by the global callback. Start and failure are ignored.
 */
package ad.config;

import android.app.Activity;
import android.view.ViewGroup;

import ad.bridge.AdRouter;
import ad.bridge.BannerCallbackProxy;
import ad.bridge.BannerAdConfig;
import app.settings2.AppUtils;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import app.common.ui.widget.toast.util.ToastUtils;

public class BannerConfigCallback implements AdConfigCallback {

    public final BannerGlobalCallback globalCallback;

    public BannerConfigCallback(BannerGlobalCallback globalCallback) {
        this.globalCallback = globalCallback;
    }

    @Override
    public void onConfigStart(final String adType) {
    }

    @Override
    public void onConfigLoaded(final String adType, final AdConfigInfo adConfigInfo, final String date) {
        AdRouter adRouter = AdRouter.getInstance();
        Activity activity = globalCallback.activity;
        ViewGroup group = globalCallback.group;
        // Width is the full screen width and height is 0.15625 of it. On a 1080-pixel screen that
        // gives 1080 by 168.75 before toInt converts it. A count of 1 asks for a single banner.
        BannerAdConfig config = new BannerAdConfig.BannerAdConfigBuilder()
                .setExpressWidth(ToastUtils.toInt(AppUtils.getScreenWidth(
                        activity)))
                .setExpressHeight(ToastUtils.toInt(AppUtils.getScreenWidth(
                        globalCallback.activity) * 0.15625))
                .setCodeId(adConfigInfo.getAdCode())
                .setCount(1)
                .build();
        BannerAdStatListener listener = new BannerAdStatListener(BannerConfigCallback.this);
        // Ad events come back through a proxy that wraps the stat listener, so shown, clicked and
        // failed events are tracked.
        adRouter.delegate.loadBannerAd(activity, group, config,
                new BannerCallbackProxy(adRouter, listener));
    }

    @Override
    public void onConfigFailed(final String adType, final String code, final String msg) {
    }
}
