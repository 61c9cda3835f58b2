package orderlist.view;

import com.ixrovan.reader.app.activity.orderlist.OrderListActivity;

/**
 * Calls setRefreshing on the activity's listView only when run, not on construction.
 */
public class ActivityRefresher implements Runnable {

    public final OrderListActivity activity;

    public ActivityRefresher(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing();
    }
}
