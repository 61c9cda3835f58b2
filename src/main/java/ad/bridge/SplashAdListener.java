/*
 * Adds a timeout event to AdListener for splash ads.
 */
package ad.bridge;

public interface SplashAdListener extends AdListener {
    void onAdTimeout();
}
