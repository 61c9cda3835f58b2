/*
 * Splash ad handle that holds placeholder state and the SDK splash ad once it is loaded.
 */
package ad.csj;

import ad.bridge.AdHelper;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashHolder implements AdHelper {
    public final CsjAdPlaceholder state = new CsjAdPlaceholder();
    public CSJSplashAd splashAd;
}
