package app.paylist;

import com.ixrovan.reader.app.activity.paylist.PayListActivity;

import request.ActivityListener;

/**
 * When run, puts the activity's list into its refreshing state and loads the first page.
 */
public class RefreshRunnable implements Runnable {
  public final PayListActivity activity;

  public RefreshRunnable(PayListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.listView.setRefreshing();
    // setRefreshing only shows the spinner (the library calls the listener on a finger's release),
    // so the first page is loaded here as the pull-down does.
    PayListController controller = activity.presenter;
    controller.model.pageIndex = 1;
    controller.model.loadPayList(new ActivityListener<>(activity, new PayListShowCallback(controller)));
  }
}
