/*
 * Receives the SDK's splash load and render results, places the rendered splash view into the
 * given container, and forwards events to statistics and the optional app listener. Load success
 * only stores the ad in the holder. The pull success is counted at render time, while a load or
 * render failure counts a pull failure. Every path that ends the splash calls onAdTimeout on the
 * listener after its other call: a close, a failed render, a failed load, or no usable container.
 * This lets the app move on from one place.
 */
package ad.csj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import ad.bridge.SplashAdListener;
import ad.events.AdEvents;
import app.log.Logger;
import app.common.ui.widget.toast.util.ToastUtils;

public class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

    public final SplashHolder holder;
    public final AdEvents stats;
    public final SplashAdListener listener;
    public final ViewGroup container;
    public final Activity activity;

    public SplashLoadListener(SplashHolder holder, AdEvents stats, SplashAdListener listener, ViewGroup container,
                              Activity activity) {
        this.holder = holder;
        this.stats = stats;
        this.listener = listener;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Logger.debug("CsjSplashAdHelperImpl", "onSplashRenderSuccess | onSplashAdLoad, csjSplashAd = " + ad);

        // 加载成功
        stats.reportPullSuccess();
        // The view comes from the ad passed in here, not from the holder, so rendering does not
        // need the load callback to have stored it.
        View view = ad.getSplashView();
        // A missing container or a finishing activity skips adding the view, and that case is
        // handled as a failure below.
        if (container != null && !activity.isFinishing()) {
            // Clearing first leaves the splash as the container's only child, for example after an
            // earlier view or a repeated render.
            container.removeAllViews();
            //把闪屏广告的View添加到ViewGroup中
            container.addView(view);

            if (listener != null) {
                // Shown is reported as soon as the view is added, not from onSplashAdShow, which
                // does nothing.
                listener.onAdShown(stats);
            }
            ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd ad) {
                }

                @Override
                public void onSplashAdClick(CSJSplashAd ad) {
                    Logger.debug("CsjSplashAdHelperImpl", "onSplashAdClick | onAdClicked, csjSplashAd = " + ad);
                    // 广告点击次数++
                    stats.reportClick();
                    if (listener != null) {
                        listener.onAdClicked(stats);
                    }
                }

                @Override
                public void onSplashAdClose(CSJSplashAd ad, int i) {
                    Logger.debug("CsjSplashAdHelperImpl", "onSplashAdClose | csjSplashAd = " + ad + ", i = " + i);
                    // Any close is recorded as a skip before the listener is told, whatever the
                    // int reason.
                    stats.events.put("ad_skip", "ad_skip");

                    if (listener != null) {
                        listener.onAdDismissed(stats);
                        listener.onAdTimeout();
                    }
                }
            });
            // The download toast is wired up only for ads whose interaction opens an app download.
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                ad.setDownloadListener(new TTAppDownloadListener() {
                    // This flag belongs to each listener, so each download ad shows the toast at
                    // most once; unlike the reward video, idle never resets it.
                    public boolean hasShow = false;

                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                        if (!hasShow) {
                            ToastUtils.showToast(activity, "下载中", false);
                            hasShow = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                                 String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                                 String appName) {
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        } else {
            if (listener != null) {
                listener.onAdFailed(stats, "viewGroup == null or activity is finish",
                    "viewGroup == null or activity is finish");
                listener.onAdTimeout();
            }
        }
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
        // A render failure counts as a pull failure even though loading had already succeeded.
        stats.reportPullFailed();

        Logger.debug("CsjSplashAdHelperImpl", "CSJSplashAd | onError, code = "
            + csjAdError.getCode() + ", message = " + csjAdError.getMsg());

        if (listener != null) {
            listener.onAdFailed(stats, String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
            listener.onAdTimeout();
        }
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        // The ad is only stored here; nothing is shown until the render callback arrives.
        holder.splashAd = ad;
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        // A load failure sends the SDK error's code as text together with its message, then calls
        // onAdTimeout.
        stats.reportPullFailed();
        Logger.debug("CsjSplashAdHelperImpl", "onSplashLoadFail | onError, code = "
            + csjAdError.getCode() + ", message = " + csjAdError.getMsg());

        if (listener != null) {
            listener.onAdFailed(stats, String.valueOf(csjAdError.getCode()), csjAdError.getMsg());
            listener.onAdTimeout();
        }
    }
}
