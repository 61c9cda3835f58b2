/*
 * Receives the SDK's reward video load results, keeps the ad in a shared holder, and passes
 * playback, reward and download events to statistics and the optional app listener. The ad-load
 * callback stores the ad, logs its kind and attaches interaction and download listeners. The
 * no-argument cached callback then reports a pull success and shows the stored ad at once, or
 * reports a failure if no ad was stored. Several events add fixed keys to the statistics' event
 * map before the app listener is told, so the listener already sees those keys set.
 */
package ad.csj;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.bridge.RewardVideoAdListener;
import ad.events.AdEvents;
import app.log.Logger;
import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final RewardVideoHolder holder;
    public final AdEvents stats;
    public final RewardVideoAdListener listener;
    public final Activity activity;

    public RewardVideoLoadListener(RewardVideoHolder holder, AdEvents stats, RewardVideoAdListener listener,
                                   Activity activity) {
        this.holder = holder;
        this.stats = stats;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Logger.error("CsjRewardVideoHelperImpl", "loadRewardVideo | onError: code = " + code + ", message = " + message);

        // A failed load is counted before the app listener hears of it, and the integer code is
        // passed on as its decimal text.
        stats.reportPullFailed();

        if (listener != null) {
            listener.onAdFailed(stats, String.valueOf(code), message);
        }
    }

    @Override
    public void onRewardVideoCached() {
        Logger.error("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoCached");

        // 加载成功
        stats.reportPullSuccess();
        // Showing depends on onRewardVideoAdLoad having stored the ad first; otherwise a failure
        // call follows the success that was already counted.
        if (holder.rewardAd != null) {
            // The ad is shown with the custom-scenes constant and a fixed scene name string;
            // onAdShown fires right after this show request, not from the SDK's own show event.
            holder.rewardAd.showRewardVideoAd(activity,
                TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "ixrovan_qpy_reward_video");
            if (listener != null) {
                listener.onAdShown(stats);
            }
        } else {
            if (listener != null) {
                // The same text is used as both the code and the message here.
                listener.onAdFailed(stats, "no cached video ad", "no cached video ad");
            }
        }
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {

    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.error("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoAdLoad, ad = " + ad);
        // Stored first so the cached callback and the inner listeners below all share this one
        // instance.
        holder.rewardAd = ad;

        int rewardVideoType = ad.getRewardVideoAdType();
        String typeString;
        // Type 1 picks the Playable label and a type such as 7 falls to the unknown label; the
        // result is only logged and does not change behaviour.
        switch (rewardVideoType) {
            case 0:
                typeString = StringUtils.concatWithValue("普通激励视频, type = ", rewardVideoType);
                break;
            case 1:
                typeString = StringUtils.concatWithValue("Playable激励视频, type = ", rewardVideoType);
                break;
            case 2:
                typeString = StringUtils.concatWithValue("纯Playable, type = ", rewardVideoType);
                break;
            default:
                typeString = StringUtils.concatWithValue("未知类型, type = ", rewardVideoType);
        }

        StringUtils.formatLog("loadRewardVideo | onRewardVideoAdLoad, rewardVideoType = ",
            typeString, "CsjRewardVideoHelperImpl");

        // Set on the stored ad; each handler logs, then updates statistics or notifies the app
        // listener, checking the listener for null every time.
        holder.rewardAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoAdLoad, onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoAdLoad, onAdVideoBarClick");
                stats.reportClick();
                if (listener != null) {
                    listener.onAdClicked(stats);
                }
            }

            @Override
            public void onAdClose() {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoAdLoad, onAdClose");
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoAdLoad, onVideoComplete");
                // The key is recorded before onAdLoaded so the listener can read completion from
                // the event map; finishing the video, not loading it, triggers onAdLoaded.
                stats.events.put("ad_video_complete", "ad_video_complete");
                if (listener != null) {
                    listener.onAdLoaded(stats);
                }
            }

            @Override
            public void onVideoError() {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoAdLoad, onVideoError");
                if (listener != null) {
                    // Playback errors reuse onAdFailed but do not count a pull failure.
                    listener.onAdFailed(stats, "video error", "video error");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code,
                                       String message) {
                String logString = "verify = " + rewardVerify + ", amount = " + rewardAmount + ", name = " + rewardName
                    + ", errorCode = " + code + ", errorMsg = " + message;
                StringUtils.formatLog("loadRewardVideo | onRewardVerify, logString = ",
                    logString, "CsjRewardVideoHelperImpl");
                // Stored as the text true or false whether or not verification passed, before the
                // full result is forwarded.
                stats.events.put("ad_reward_verify", String.valueOf(rewardVerify));
                if (listener != null) {
                    listener.onRewardVerify(stats, rewardVerify, rewardAmount, rewardName, code, message);
                }
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {

            }

            @Override
            public void onSkippedVideo() {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onRewardVideoAdLoad, onSkippedVideo");
                // A skip marks the event map, then the listener gets onAdDismissed and after that
                // onSkippedVideo, in that order.
                stats.events.put("ad_skip", "ad_skip");
                if (listener != null) {
                    listener.onAdDismissed(stats);
                    listener.onSkippedVideo();
                }
            }
        });

        holder.rewardAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                // Returning to idle clears the flag, so a new download shows the toast again.
                holder.downloadTipShown = false;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // 只提示一次
                if (!holder.downloadTipShown) {
                    // The flag is set before the toast so later progress callbacks for the same
                    // download skip it.
                    holder.downloadTipShown = true;
                    ToastUtils.showToast(activity,
                        "下载中，点击下载区域暂停", false);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                // Paused, failed and finished downloads are only logged and leave the toast flag
                // unchanged.
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onDownloadPaused, , totalBytes = " + totalBytes +
                    ", currBytes = " + currBytes + ", fileName = " + fileName + ", appName = " + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onDownloadFailed, , totalBytes = " + totalBytes +
                    ", currBytes = " + currBytes + ", fileName = " + fileName + ", appName = " + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Logger.debug("CsjRewardVideoHelperImpl", "loadRewardVideo | onDownloadFinished, , totalBytes = " + totalBytes +
                    ", fileName = " + fileName + ", appName = " + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                StringUtils.logFields("loadRewardVideo | onInstalled,  fileName = ", fileName,
                    ", appName = ", appName,
                    "CsjRewardVideoHelperImpl");
            }
        });
    }
}
