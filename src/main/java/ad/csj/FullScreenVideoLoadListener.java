/*
 * Receives the SDK's full-screen video load results and turns them into statistics reports and
 * calls on the optional app listener. A failed load reports a pull failure and forwards the error
 * code as text. A successful load stores the ad in the shared holder, reports a pull success and
 * attaches an interaction listener. Showing waits for the no-argument cached callback, which reads
 * the ad back from the holder, so the load callback must run first.
 */
package ad.csj;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.bridge.FullScreenAdListener;
import ad.events.AdEvents;
import app.log.Logger;

public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

    public final FullScreenVideoHolder holder;
    public final AdEvents stats;
    public final FullScreenAdListener listener;
    public final Activity activity;

    public FullScreenVideoLoadListener(FullScreenVideoHolder holder, AdEvents stats,
                                       FullScreenAdListener listener, Activity activity) {
        this.holder = holder;
        this.stats = stats;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("CsjFullScreenHelperImpl", "loadFullScreenVideoAd | onError: code = " + code + ", message = " + message);

        stats.reportPullFailed();

        if (listener != null) {
            listener.onAdFailed(stats, String.valueOf(code), message);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
        Logger.error("CsjFullScreenHelperImpl", "loadFullScreenVideoAd | onNativeExpressAdLoad");
        // The ad is stored in the holder so the later cached callback can find it and show it.
        holder.fullScreenAd = fullScreenVideoAd;

        // 加载成功
        stats.reportPullSuccess();

        // Attached at load time so that clicks, close, completion and skip reach the app listener;
        // the show event does nothing.
        holder.fullScreenAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
                // 广告点击次数++
                stats.reportClick();
                if (listener != null) {
                    listener.onAdClicked(stats);
                }
            }

            @Override
            public void onAdClose() {
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            // When the video finishes, this is passed on through onAdLoaded together with the
            // statistics.
            @Override
            public void onVideoComplete() {
                if (listener != null) {
                    listener.onAdLoaded(stats);
                }
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }
        });
    }

    @Override
    public void onFullScreenVideoCached() {
        // If no load happened first, there is nothing to show and nothing is reported.
        if (holder.fullScreenAd != null) {
            holder.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

    }
}
