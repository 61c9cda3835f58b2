/*
 * Lists the operations an ad backend provides: init once, then a load-and-show call per ad type
 * that reports through its own listener type, plus destroy calls for splash, reward and
 * full-screen ads.
 */
package ad.bridge;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 说明: 广告接口
 */
public interface AdService {
    /**
     * 加载并显示Banner广告.
     */
    void loadBannerAd(Activity activity, ViewGroup container, BannerAdConfig bannerAdConfig, BannerAdListener listener);

    /**
     * CsjAdService's load methods do nothing but log, and give no callback, unless this init has
     * succeeded in the SDK.
     */
    void init(AdInitConfig initConfig, InitCallback callback);

    void loadFullScreenVideoAd(Activity activity, FullScreenAdConfig fullScreenAdConfig, FullScreenAdListener listener);

    void destroyFullScreenVideoAd();

    void destroyRewardVideoAd();

    void loadRewardVideoAd(Activity activity, RewardVideoAdConfig rewardVideoAdConfig, RewardVideoAdListener listener);

    void loadSplashAd(Activity activity, ViewGroup container, SplashAdConfig splashAdConfig, SplashAdListener listener);

    void destroySplashAd();
}
