/*
 * Runnable that shows a toast on the reward video activity, with the reward_remind string resource
 * formatted using the coin count from the global config.
 */
package reader.activity.reward;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.rewardvideo.RewardVideoActivity;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;

import app.common.ui.widget.toast.util.ToastUtils;

public class RewardRemindTask implements Runnable {

    public final RewardVideoActivity activity;

    public final GlobalConfigInfo info;

    public RewardRemindTask(RewardVideoActivity activity, GlobalConfigInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        // The coin count is read when run executes, not at construction, so it reflects the config
        // object's value at that moment.
        ToastUtils.show(activity, String.format(activity.getString(R.string.reward_remind), info.getAdOncePlayRewardCoinCount()), true);
    }
}
