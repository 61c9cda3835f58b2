/*
 * Wraps a caller's BannerAdListener and forwards each overridden callback only when that listener
 * is non-null, which lets CsjAdService call the proxy without checks. onAdDismissed is not
 * overridden, so it keeps AdListener's empty default and is not passed on.
 */
package ad.bridge;

import ad.events.AdEvents;

public class BannerCallbackProxy implements BannerAdListener {
    public final BannerAdListener listener;

    /**
     * Of the two arguments, only the listener is kept.
     */
    public BannerCallbackProxy(AdRouter adRouter, BannerAdListener listener) {
        this.listener = listener;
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

    @Override
    public void onAdFailed(AdEvents dataEvent, String errorCode, String errorMsg) {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailed(dataEvent, errorCode, errorMsg);
        }
    }

    @Override
    public void onStart() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onStart();
        }
    }
}
