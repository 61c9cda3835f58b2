/*
 * Receives the SDK's banner load result for one request and carries out the rest of that request.
 * A load error clears the container and reports failure. A successful load takes the first ad,
 * attaches click, render and dislike handling, and renders it; on success, the rendered view
 * replaces the container's contents. The AdEvents passed in is the one CsjAdService opened with
 * reportPullStart, so every report here belongs to that same request.
 */
package ad.csj;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.bridge.BannerAdListener;
import ad.events.AdEvents;

import app.log.Logger;

import app.common.util.text.StringUtils;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 说明: 加载广告监听器.
 */
public class CsjBannerAdListener implements TTAdNative.NativeExpressAdListener {
    public final ExpressAdHolder helper;
    public final ViewGroup container;
    public final AdEvents dataEvent;
    public final BannerAdListener listener;
    public final Activity activity;

    public CsjBannerAdListener(ExpressAdHolder helper, ViewGroup container, AdEvents dataEvent, BannerAdListener listener, Activity activity) {
        this.helper = helper;
        this.container = container;
        this.dataEvent = dataEvent;
        this.listener = listener;
        this.activity = activity;

    }


    @Override
    public void onError(int code, String message) {
        Logger.error("CsjBannerHelperImpl", "loadBannerExpressAd | onError: code = " + code + ", message = " + message);
        // The container is emptied on a load error, so an earlier banner in it is removed rather
        // than left on screen.
        container.removeAllViews();

        /** 填写上报成功或失败 */
        dataEvent.reportPullFailed();
        if (listener != null) {
            // String.valueOf turns the numeric SDK code into text, so an int such as 5 reaches the
            // caller as "5".
            listener.onAdFailed(dataEvent, String.valueOf(code), message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Logger.error("CsjBannerHelperImpl", "loadBannerExpressAd | onNativeExpressAdLoad");

        /** 填写上报成功或失败 */
        dataEvent.reportPullSuccess();

        // Pull success is reported before this size check, so an empty list counts as a successful
        // pull yet reaches the caller as onAdFailed with the no-cached message.
        if (ads.size() > 0) {
            Logger.error("CsjBannerHelperImpl", StringUtils.messageBuilder("loadBannerExpressAd | onNativeExpressAdLoad, ads size = ")
                    .append(ads.size())
                    .toString());
            // Only the first ad is used, even when count asked for more.
            TTNativeExpressAd ad = ads.get(0);

            // 30 * 1000 gives a slide interval of 30000 ms.
            ad.setSlideIntervalTime(30 * 1000);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    // The click is recorded on dataEvent before the caller is told.
                    dataEvent.reportClick();
                    if (listener != null) {
                        listener.onAdClicked(dataEvent);
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    // A render failure is forwarded, but it neither clears the container nor
                    // records a failure on dataEvent.
                    if (listener != null) {
                        listener.onAdFailed(dataEvent, String.valueOf(code), msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    if (listener != null) {
                        // The caller hears onAdShown before the view is inserted; removeAllViews
                        // runs first, so the container ends up holding only this banner.
                        listener.onAdShown(dataEvent);
                    }
                    container.removeAllViews();
                    container.addView(view);
                }

                @Override
                public void onAdDismiss() {
                }
            });

            // DislikeCallbackImpl receives the same holder and container this listener keeps.
            ad.setDislikeCallback(activity, new DislikeCallbackImpl(helper, container));

            // Rendering reports back through onRenderSuccess or onRenderFail; the handlers are
            // attached before this call, so neither result can arrive with no handler in place.
            ad.render();
        } else {
            if (listener != null) {
                listener.onAdFailed(dataEvent, "no cached video ad", "no cached video ad");
            }
        }
    }
}
