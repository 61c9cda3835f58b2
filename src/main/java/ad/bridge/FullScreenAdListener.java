/*
 * Adds load, close and skip events to AdListener for full-screen video ads.
 */
package ad.bridge;

import ad.events.AdEvents;

public interface FullScreenAdListener extends AdListener {
    void onAdLoaded(AdEvents adEvents);

    void onAdClose();

    void onSkippedVideo();
}
