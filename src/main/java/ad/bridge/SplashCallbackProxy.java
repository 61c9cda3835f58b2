/*
 * AdRouter puts this wrapper around each splash listener. Every callback, including onAdTimeout
 * and the default-bodied onAdShown and onAdDismissed, is forwarded only when the wrapped listener
 * is non-null.
 */
package ad.bridge;

import ad.events.AdEvents;

public class SplashCallbackProxy implements SplashAdListener {
    public final SplashAdListener listener;

    /**
     * Of the two arguments, only the listener is kept.
     */
    public SplashCallbackProxy(AdRouter adRouter, SplashAdListener listener) {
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
    public void onAdTimeout() {
        SplashAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdTimeout();
        }
    }

    /**
     * Overridden so that dismissals reach the caller instead of stopping at AdListener's empty
     * default.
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

    /**
     * CsjAdService calls this after the init check and before it creates the slot and starts the
     * SDK load.
     */
    @Override
    public void onStart() {
        AdListener listener = this.listener;
        if (listener != null) {
            listener.onStart();
        }
    }
}
