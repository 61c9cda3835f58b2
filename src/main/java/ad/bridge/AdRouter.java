/*
 * A lazily created singleton that forwards every AdService call to one CsjAdService. Each load
 * call wraps the caller's listener in a callback proxy for its ad type before handing it on, so
 * the SDK-side code always gets a non-null listener object even when the caller passed null. Init
 * and the destroy calls pass straight through.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

import ad.csj.CsjAdService;

public class AdRouter implements AdService {
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a reference to
     * a partly built router.
     */
    public static volatile AdRouter instance;
    public final AdService delegate;

    public AdRouter() {
        // The delegate is fixed at construction, so the router has exactly one CsjAdService, and
        // with it one set of ad holders and one shared init timer.
        delegate = new CsjAdService();
    }

    public static AdRouter getInstance() {
        if (instance == null) {
            synchronized (AdRouter.class) {
                if (instance == null) {
                    instance = new AdRouter();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadBannerAd(Activity activity, ViewGroup viewGroup, BannerAdConfig bannerAdConfig, BannerAdListener bannerAdListener) {
        // A new proxy is made for each load; the proxies check for a null listener, so callers may
        // pass null.
        delegate.loadBannerAd(activity, viewGroup, bannerAdConfig, new BannerCallbackProxy(this, bannerAdListener));
    }

    @Override
    public void init(AdInitConfig initConfig, InitCallback initCallback) {
        delegate.init(initConfig, initCallback);
    }

    @Override
    public void loadFullScreenVideoAd(final Activity activity, final FullScreenAdConfig FullScreenVideoConfig, final FullScreenAdListener FullScreenVideoListener) {
        delegate.loadFullScreenVideoAd(activity, FullScreenVideoConfig, new FullScreenCallbackProxy(this, FullScreenVideoListener));
    }

    @Override
    public void destroyFullScreenVideoAd() {
        delegate.destroyFullScreenVideoAd();
    }

    @Override
    public void destroyRewardVideoAd() {
        delegate.destroyRewardVideoAd();
    }

    @Override
    public void loadRewardVideoAd(final Activity activity, final RewardVideoAdConfig rewardVideoAdConfig, final RewardVideoAdListener rewardVideoAdListener) {
        delegate.loadRewardVideoAd(activity, rewardVideoAdConfig, new RewardVideoCallbackProxy(this, rewardVideoAdListener));
    }

    @Override
    public void loadSplashAd(final Activity activity, final ViewGroup container, final SplashAdConfig splashAdConfig, final SplashAdListener adListener) {
        delegate.loadSplashAd(activity, container, splashAdConfig, new SplashCallbackProxy(this, adListener));
    }

    @Override
    public void destroySplashAd() {
        delegate.destroySplashAd();
    }
}
