/*
 * Full-screen video handle that pairs a placeholder state with the SDK ad, which is set once
 * loading succeeds.
 */
package ad.csj;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ad.bridge.FullScreenAdHandle;

public class FullScreenVideoHolder implements FullScreenAdHandle {
    public final CsjAdPlaceholder state = new CsjAdPlaceholder();
    public TTFullScreenVideoAd fullScreenAd;
}
