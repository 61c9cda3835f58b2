package app.paylist;

import com.ixrovan.reader.app.activity.paylist.PayListActivity;

/**
 * When run, puts the activity's list into its refreshing state.
 */
public class RefreshRunnable implements Runnable {
  public final PayListActivity activity;

  public RefreshRunnable(PayListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.listView.setRefreshing();
  }
}
