/*
 * Banner ad listener that sends shown, clicked and failed ad events to the data-stat tracker,
 * keyed by ad id. Null events are ignored.
 */
package ad.config;

import ad.bridge.BannerAdListener;
import ad.events.AdEvents;
import reader.datastat.DataStatManager;

public class BannerAdStatListener implements BannerAdListener {
    public BannerAdStatListener(BannerConfigCallback callback) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onAdShown(AdEvents adEvents) {
        if (adEvents == null) {
            return;
        }
        DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
    }

    @Override
    public void onAdClicked(AdEvents adEvents) {
        if (adEvents == null) {
            return;
        }
        DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
    }

    /**
     * The failure code and message are not tracked. Only the event's id and its event data reach
     * the tracker.
     */
    @Override
    public void onAdFailed(AdEvents adEvents, String code, String msg) {
        if (adEvents == null) {
            return;
        }
        DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
    }
}
