/*
 * AdRouter puts this wrapper around each reward video listener before CsjAdService sees it. It
 * overrides every method of AdListener and RewardVideoAdListener, including the defaulted
 * onAdShown and onAdDismissed. Unlike the banner and full-screen proxies, it therefore relays
 * shown and dismissed events too. Each call is dropped when the wrapped listener is null.
 */
package ad.bridge;

import ad.events.AdEvents;

public class RewardVideoCallbackProxy implements RewardVideoAdListener {
    public final RewardVideoAdListener listener;

    public RewardVideoCallbackProxy(AdRouter adRouter, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdEvents dataEvent) {
        RewardVideoAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(dataEvent);
        }
    }

    /**
     * Passes all six reward values on unchanged, including the verdict flag and the error details,
     * with no checks of its own.
     */
    @Override
    public void onRewardVerify(AdEvents dataEvent, boolean rewardVerify, int rewardAmount,
                               String rewardName, int errorCode, String errorMessage) {
        RewardVideoAdListener listener = this.listener;
        if (listener != null) {
            listener.onRewardVerify(dataEvent, rewardVerify, rewardAmount, rewardName, errorCode, errorMessage);
        }
    }

    @Override
    public void onAdShown(AdEvents dataEvent) {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdShown(dataEvent);
        }
    }

    @Override
    public void onAdClicked(AdEvents dataEvent) {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked(dataEvent);
        }
    }

    /**
     * Forwards to the wrapped listener, which does nothing here unless it overrides onAdDismissed
     * itself.
     */
    @Override
    public void onAdDismissed(AdEvents dataEvent) {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdDismissed(dataEvent);
        }
    }

    @Override
    public void onAdFailed(AdEvents dataEvent, String errorCode, String errorMsg) {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(dataEvent, errorCode, errorMsg);
        }
    }

    @Override
    public void onAdClose() {
        RewardVideoAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onSkippedVideo() {
        RewardVideoAdListener listener = this.listener;
        if (listener != null) {
            listener.onSkippedVideo();
        }
    }

    /**
     * CsjAdService calls this after its init check and before the SDK load, so the wrapped
     * listener learns a request began even if loading then fails.
     */
    @Override
    public void onStart() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onStart();
        }
    }
}
