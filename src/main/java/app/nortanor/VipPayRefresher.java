package app.nortanor;

import com.ixrovan.reader.app.activity.vippaylist.NortaNorActivity;

/**
 * Runnable that puts the activity's list view into its refreshing state.
 */
public class VipPayRefresher implements Runnable {

    public final NortaNorActivity activity;

    public VipPayRefresher(NortaNorActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing();
    }
}
