/*
 * Implements AdService on TTAdSdk. init configures and starts the SDK under a 5 second timeout
 * kept in one shared SimpleTimer. Each load method first checks TTAdSdk.isInitSuccess. It then
 * calls the caller's onStart, opens an AdEvents report, and hands an AdSlot to a per-type SDK
 * listener along with the matching holder. The holders are created once in the constructor, and
 * they are where the destroy methods look for the current splash, reward or full-screen ad.
 */
package ad.csj;

import android.app.Activity;
import android.view.ViewGroup;

import ad.bridge.AdHelper;
import ad.bridge.AdInitConfig;
import ad.bridge.AdService;
import ad.ExpressAdHelper;
import ad.bridge.BannerAdConfig;
import ad.bridge.BannerAdListener;
import ad.bridge.FullScreenAdConfig;
import ad.bridge.FullScreenAdHandle;
import ad.bridge.FullScreenAdListener;
import ad.bridge.InitCallback;
import ad.bridge.RewardVideoAdConfig;
import ad.bridge.RewardVideoAdListener;
import ad.bridge.RewardVideoHelper;
import ad.bridge.SplashAdConfig;
import ad.bridge.SplashAdListener;
import ad.events.AdEvents;

import app.log.Logger;
import app.timer.SimpleTimer;
import app.timer.TimeoutTask;

import app.common.util.text.StringUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixrovan.reader.app.activity.splash.SplashActivity;

import java.util.Timer;

public class CsjAdService implements AdService {
    /**
     * Declared as interfaces, but the constructor always assigns the concrete holders; each load
     * and destroy method casts back, and those casts hold only while the constructor keeps these
     * types.
     */
    public final AdHelper splashHelper;
    public final RewardVideoHelper rewardHelper;
    public final ExpressAdHelper bannerHelper;
    public final FullScreenAdHandle fullScreenHelper;

    /**
     * Shared by every init call: init cancels it and stores a new Java Timer in it, so the timeout
     * of an earlier init is cancelled before the next one is armed.
     */
    public final SimpleTimer timer;

    public CsjAdService() {
        splashHelper = new SplashHolder();
        rewardHelper = new RewardVideoHolder();
        bannerHelper = new ExpressAdHolder();

        fullScreenHelper = new FullScreenVideoHolder();

        timer = new SimpleTimer();
    }

    @Override
    public void loadBannerAd(Activity activity, ViewGroup viewGroup, BannerAdConfig bannerAdConfig, BannerAdListener bannerAdListener) {
        // Without a successful SDK init the request is dropped after logging, and the listener
        // gets neither onStart nor a failure callback.
        if (!TTAdSdk.isInitSuccess()) {
            Logger.error("CsjAdHelperImpl", "loadBannerExpressAd | csj ad sdk init fail, so return.");
            return;
        }
        ExpressAdHolder bannerHelper = (ExpressAdHolder) this.bannerHelper;
        // A fresh TTAdNative is made for each request from the application context; the activity
        // itself goes only to the load listener.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        String codeId = bannerAdConfig.codeId;
        int expressWidth = bannerAdConfig.expressWidth;
        int expressHeight = bannerAdConfig.expressHeight;
        int count = bannerAdConfig.count;
        Logger.debug("CsjBannerHelperImpl",
                "loadBannerExpressAd | codeId = " + codeId + ", expressViewAcceptedWidth = " + expressWidth
                + ", expressViewAcceptedHeight = " + expressHeight + ", mAdCount = " + count);
        // onStart comes before the pull-start report and the load call, so it always comes before
        // any result callback for this request.
        bannerAdListener.onStart();
        // One AdEvents per request, shared with CsjBannerAdListener, so its pull, click and
        // failure reports and the caller's callbacks all refer to the same event.
        AdEvents dataEvent = new AdEvents("csj_banner_ad_data_event");
        dataEvent.reportPullStart();
        // The slot asks for PRELOAD loading with deep links allowed, the configured express size
        // and count; results arrive in CsjBannerAdListener, which renders into viewGroup.
        adNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(expressWidth, expressHeight).setSupportDeepLink(true).setAdCount(count).build(),
                new CsjBannerAdListener(bannerHelper, viewGroup, dataEvent, bannerAdListener, activity));
    }

    @Override
    public void init(AdInitConfig initConfig, InitCallback initCallback) {
        // Start a 5 second timeout timer before initializing the SDK.
        SimpleTimer timer = this.timer;
        SimpleTimer.TimeoutListener timeoutListener = new AdTimeoutCallback(initCallback);
        // Order matters: cancel() runs first, then cancelled is reset and a new java.util.Timer is
        // stored, so that cancel call cannot touch the fresh timer.
        timer.cancel();
        Logger.debug("SimpleTimer", "timer | start timer, delayMilli = 5000");
        timer.cancelled = false;
        Timer javaTimer = timer.timer = new Timer();
        try {
            // java.util.Timer runs the task once, after 5000 ms, on its background thread; a
            // scheduling exception is swallowed, and the SDK init goes ahead with no timeout
            // armed.
            javaTimer.schedule(new TimeoutTask(timer, timeoutListener), 5000);
        } catch (Exception ignored) {
        }
        // Configures the SDK with the given app id and debug flag, mediation off, notifications
        // allowed, multi-process support, and CsjCustomController answering its permission
        // queries.
        TTAdSdk.init(initConfig.getContext(),
                new TTAdConfig.Builder().appId(initConfig.appId).useMediation(false).allowShowNotify(true).debug(initConfig.debug)
                .directDownloadNetworkType(4).supportMultiProcess(true).customController(new CsjCustomController()).build());
        // start follows init; both outcome callbacks cancel the shared timer before doing anything
        // else.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String msg) {
                CsjAdService.this.timer.cancel();
                Logger.error("CsjAdHelperImpl", "init | init csj ad sdk fail, code = " + code + ", msg = " + msg);
                if (initCallback != null) {
                    // Rule: a non-null initCallback must be a SplashActivity.SplashAdCallback
                    // here; it is cast, and its activity goes to
                    // SplashActivity.handleAdInitFailed. With a null callback, failure is only
                    // logged.
                    SplashActivity.SplashAdCallback callback = (SplashActivity.SplashAdCallback) initCallback;
                    Logger.error("SplashActivity", "init | ad onInitFailed");
                    SplashActivity.handleAdInitFailed(callback.activity);
                }
            }

            @Override
            public void success() {
                CsjAdService.this.timer.cancel();
                Logger.debug("CsjAdHelperImpl", "init | init csj ad sdk success.");
                // On success the callback is only checked for null to choose the logs; it is not
                // invoked.
                if (initCallback != null) {
                    Logger.debug("SplashActivity", "init | ad is open");
                    Logger.debug("SplashActivity", "init | ad onInitSuccess");
                }
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(Activity activity, FullScreenAdConfig fullScreenAdConfig, FullScreenAdListener listener) {
        // Same guard as the banner path: if the SDK has not initialized, the listener hears
        // nothing.
        if (!TTAdSdk.isInitSuccess()) {
            Logger.error("CsjAdHelperImpl", "loadFullScreenVideoAd | csj ad sdk init fail, so return.");
            return;
        }
        FullScreenVideoHolder fullScreenHelper = (FullScreenVideoHolder) this.fullScreenHelper;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        String codeId = fullScreenAdConfig.codeId;
        int expressWidth = fullScreenAdConfig.expressWidth;
        int expressHeight = fullScreenAdConfig.expressHeight;
        boolean landscape = fullScreenAdConfig.landscape;
        Logger.debug("CsjFullScreenHelperImpl",
                "loadFullScreenVideoAd | codeId = " + codeId + ", expressViewAcceptedWidth = " + expressWidth
                + ", expressViewAcceptedHeight = " + expressHeight + ", isLand = " + landscape);
        listener.onStart();
        AdEvents dataEvent = new AdEvents("csj_full_screen_ad_data_event");
        dataEvent.reportPullStart();
        // The orientation is 2 when landscape is set and 1 otherwise; FullScreenVideoLoadListener
        // gets the holder, event, listener and activity.
        adNative.loadFullScreenVideoAd(new AdSlot.Builder().setCodeId(codeId).setAdLoadType(TTAdLoadType.PRELOAD)
                .setExpressViewAcceptedSize(expressWidth, expressHeight).setSupportDeepLink(true).setOrientation(landscape ? 2 : 1).build(),
                new FullScreenVideoLoadListener(fullScreenHelper, dataEvent, listener, activity));
    }

    @Override
    public void destroyFullScreenVideoAd() {
        FullScreenVideoHolder fullScreenHelper = (FullScreenVideoHolder) this.fullScreenHelper;
        TTFullScreenVideoAd fullScreenVideoAd = fullScreenHelper.fullScreenAd;
        // Frees the stored ad through its mediation manager; a null ad or a null manager makes
        // this a no-op, and the holder's reference is not cleared here.
        if (fullScreenVideoAd != null && fullScreenVideoAd.getMediationManager() != null) {
            fullScreenHelper.fullScreenAd.getMediationManager().destroy();
        }
    }

    @Override
    public void destroyRewardVideoAd() {
        RewardVideoHolder rewardHelper = (RewardVideoHolder) this.rewardHelper;
        TTRewardVideoAd rewardVideoAd = rewardHelper.rewardAd;
        // Same pattern for the stored reward ad: it is destroyed only when both the ad and its
        // mediation manager exist, and the holder keeps its reference.
        if (rewardVideoAd != null && rewardVideoAd.getMediationManager() != null) {
            rewardHelper.rewardAd.getMediationManager().destroy();
        }
    }

    @Override
    public void loadRewardVideoAd(Activity activity, RewardVideoAdConfig config, RewardVideoAdListener listener) {
        if (!TTAdSdk.isInitSuccess()) {
            Logger.error("CsjAdHelperImpl", "loadRewardVideo | csj ad sdk init fail, so return.");
            return;
        }
        RewardVideoHolder rewardHelper = (RewardVideoHolder) this.rewardHelper;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        String codeId = config.codeId;
        String userId = config.userId;
        StringUtils.logConcat("loadRewardVideo | codeId = ", codeId, ", userId = ", userId, "CsjRewardVideoHelperImpl");
        listener.onStart();
        AdEvents dataEvent = new AdEvents("csj_reward_video_ad_data_event");
        dataEvent.reportPullStart();
        // The reward slot carries only the load type, the code id and the user id, with no express
        // size or count.
        adNative.loadRewardVideoAd(new AdSlot.Builder().setAdLoadType(TTAdLoadType.PRELOAD).setCodeId(codeId).setUserID(userId)
                .build(), new RewardVideoLoadListener(rewardHelper, dataEvent, listener, activity));
    }

    @Override
    public void loadSplashAd(Activity activity, ViewGroup container, SplashAdConfig splashAdConfig, SplashAdListener adListener) {
        if (!TTAdSdk.isInitSuccess()) {
            Logger.error("CsjAdHelperImpl", "loadSplashAd | csj ad sdk init fail, so return.");
            return;
        }
        SplashHolder splashHelper = (SplashHolder) this.splashHelper;
        Logger.debug("CsjSplashAdHelperImpl", "loadSplashAd | start");
        String codeId = splashAdConfig.codeId;
        int viewWidth = splashAdConfig.expressWidth;
        int viewHeight = splashAdConfig.expressHeight;
        StringUtils.logAppend(new StringBuilder().append("loadSplashAd | codeId = ").append(codeId).append(", viewWidth = ")
                .append(viewWidth).append(", viewHeight = "), viewHeight, "CsjSplashAdHelperImpl");
        adListener.onStart();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
        // The splash slot takes the config's width and height through setImageAcceptedSize, not as
        // an express view size.
        AdSlot slot = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(viewWidth, viewHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD).build();
        AdEvents dataEvent = new AdEvents("csj_splash_ad_data_event");
        dataEvent.reportPullStart();
        // 5000 is the SDK's splash load timeout in milliseconds, separate from the init timer. The
        // container and activity go to SplashLoadListener.
        adNative.loadSplashAd(slot, new SplashLoadListener(splashHelper, dataEvent, adListener, container, activity), 5000);
        Logger.debug("CsjSplashAdHelperImpl", "loadSplashAd | end");
    }

    @Override
    public void destroySplashAd() {
        SplashHolder splashHelper = (SplashHolder) this.splashHelper;
        CSJSplashAd splashAd = splashHelper.splashAd;
        // The stored splash ad is destroyed only when both it and its mediation manager are
        // non-null; the holder keeps its reference either way.
        if (splashAd != null && splashAd.getMediationManager() != null) {
            splashHelper.splashAd.getMediationManager().destroy();
        }
    }

    /**
     * The init timeout's listener; TimeoutTask hands its initCallback to the splash screen.
     */
    public static class AdTimeoutCallback implements SimpleTimer.TimeoutListener {
        /**
         * Final, so this timeout listener always refers to the callback given to the init call
         * that created it.
         */
        public final InitCallback initCallback;

        public AdTimeoutCallback(InitCallback initCallback) {
            this.initCallback = initCallback;
        }
    }
}
