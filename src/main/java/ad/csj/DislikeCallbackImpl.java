/*
 * Dislike callback that empties the ad's container when the user picks any dislike option; show
 * and cancel events are ignored.
 */
package ad.csj;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallbackImpl implements TTAdDislike.DislikeInteractionCallback {

    public final ViewGroup container;

    public DislikeCallbackImpl(ExpressAdHolder helper, ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        container.removeAllViews();
    }

    @Override
    public void onCancel() {

    }
}
