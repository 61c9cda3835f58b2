/*
 * An empty callback type passed to init; when the SDK fails to start, CsjAdService casts it to
 * SplashActivity.SplashAdCallback.
 */
package ad.bridge;

public interface InitCallback {

}
