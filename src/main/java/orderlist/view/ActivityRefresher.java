package orderlist.view;

import com.ixrovan.reader.app.activity.orderlist.OrderListActivity;

import request.ActivityListener;

/**
 * Calls setRefreshing on the activity's listView and loads the first page, only when run, not on
 * construction.
 */
public class ActivityRefresher implements Runnable {

    public final OrderListActivity activity;

    public ActivityRefresher(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing();
        // setRefreshing only shows the spinner (the library calls the listener on a finger's
        // release), so the first page is loaded here as the pull-down does.
        OrderListPresenter presenter = activity.presenter;
        presenter.model.curPage = 1;
        if (presenter.enabled) {
            presenter.model.loadBgImgOrders(new ActivityListener<>(activity, new BgImgRefreshCallback(presenter)));
        } else {
            presenter.model.loadCoverOrders(new ActivityListener<>(activity, new CoverRefreshCallback(presenter)));
        }
    }
}
