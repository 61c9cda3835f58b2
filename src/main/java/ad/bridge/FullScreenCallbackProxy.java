/*
 * AdRouter puts this wrapper around each full-screen listener. Each overridden callback forwards
 * to the wrapped listener only when that listener is non-null. onAdShown and onAdDismissed are not
 * overridden, so they keep AdListener's empty defaults and are never passed on.
 */
package ad.bridge;

import ad.events.AdEvents;

public class FullScreenCallbackProxy implements FullScreenAdListener {
    public final FullScreenAdListener listener;

    /**
     * Of the two arguments, only the listener is kept.
     */
    public FullScreenCallbackProxy(AdRouter adRouter, FullScreenAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AdEvents dataEvent) {
        FullScreenAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(dataEvent);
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

    /**
     * onAdClose and onSkippedVideo carry no AdEvents, unlike the load, click and failure
     * callbacks.
     */
    @Override
    public void onAdClose() {
        FullScreenAdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onSkippedVideo() {
        FullScreenAdListener listener = this.listener;
        if (listener != null) {
            listener.onSkippedVideo();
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
