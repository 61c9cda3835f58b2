package app.vippaylist;

import com.ixrovan.reader.app.activity.vippaylist.NortaNorActivity;

import request.ActivityListener;

/**
 * Runnable that puts the activity's list view into its refreshing state and loads the first page.
 */
public class VipPayRefresher implements Runnable {

    public final NortaNorActivity activity;

    public VipPayRefresher(NortaNorActivity activity1) {
        activity = activity1;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing();
        // setRefreshing only shows the spinner (the library calls the listener on a finger's
        // release), so the first page is loaded here as the pull-down does.
        VipPayListController controller = activity.presenter;
        controller.presenter.pageIndex = 1;
        controller.presenter.loadVipPayList(new ActivityListener<>(activity, new VipPayRefreshCallback(controller)));
    }
}
