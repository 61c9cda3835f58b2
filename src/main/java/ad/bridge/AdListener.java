package ad.bridge;

import ad.events.AdEvents;

public interface AdListener {
    // Not every ad type reports this callback, so it does nothing by default.
    default void onAdShown(AdEvents adEvents) {
    }

    // Not every ad type reports this callback, so it does nothing by default.
    default void onAdDismissed(AdEvents adEvents) {
    }

    /**
     * Codes are strings so integer SDK codes fit; the banner loader passes String.valueOf(code).
     */
    void onAdFailed(AdEvents adEvents, String code, String message);

    void onAdClicked(AdEvents adEvents);

    void onStart();
}
