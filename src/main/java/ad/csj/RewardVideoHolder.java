/*
 * Reward video handle that holds state, the loaded SDK ad and a once-only download-toast flag.
 */
package ad.csj;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import ad.bridge.RewardVideoHelper;

public class RewardVideoHolder implements RewardVideoHelper {
    public final CsjAdPlaceholder state = new CsjAdPlaceholder();
    public TTRewardVideoAd rewardAd;
    public boolean downloadTipShown = false;
}
