/*
 * Lists the user's background-image or cover orders in a pull-to-refresh list and lets the user
 * delete one. The is_bg_mode extra is passed to the presenter, and every load and delete branches
 * on the presenter's enabled flag: true uses the background-image calls and callbacks, false the
 * cover ones. Pulling down sets the model's curPage to 1 and reloads, while pulling up loads more.
 * The view methods setOrders, appendOrders and showLoadError then update the list.
 * presenter.pageIndex holds the selected row: onItemClick and onDeleteClick set it, and the delete
 * dialog reads it to pick the order.
 */
package com.ixrovan.reader.app.activity.orderlist;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import app.adapter.ItemAdapter;
import app.dialog2.ConfirmDialog;
import orderlist.view.ActivityRefresher;
import orderlist.view.BgImgLoadMoreCallback;
import orderlist.view.BgImgRefreshCallback;
import orderlist.view.CoverLoadMoreCallback;
import orderlist.view.CoverRefreshCallback;
import orderlist.view.DelBgImgCallback;
import orderlist.view.DelBgImgResultCallback;
import orderlist.view.DelCoverCallback;
import orderlist.view.DelCoverResultCallback;
import orderlist.view.OrderItem;
import orderlist.view.OrderListAdapter;
import orderlist.view.OrderListModel;
import orderlist.view.OrderListPresenter;
import orderlist.view.OrderListView;
import app.common.ui.widget.toast.util.ToastUtils;
import app.error.AppException;
import app.error.ErrorCodes;
import request.ActivityListener;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.business.http.bgimgmy.DelMyBgImgParams;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import java.util.List;

/**
 * 订单列表界面。
 */
public class OrderListActivity extends BaseTitleActivity implements OrderListView {
    public OrderListPresenter presenter;
    public PullToRefreshListView listView;
    /**
     * Built with this activity and 1. Each entry is an OrderListAdapter whose data is an
     * OrderListAdapter.ItemData holding the order and its deletable flag.
     */
    public ItemAdapter adapter;
    public ConfirmDialog deleteDialog;

    @Override
    public String getPageTag() {
        return "OrderListActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.img_order;
    }

    @Override
    public void onRightTitleClick(View view) {

    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        return 0;
    }

    @Override
    public void setBottomView(View view) {

    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setContentLayout(View view) {
        // If the extra is missing, the screen uses background-image mode.
        boolean enableBgImgOrder = getIntent().getBooleanExtra("is_bg_mode", true);
        presenter = new OrderListPresenter(enableBgImgOrder, this);

        listView = findViewById(R.id.pull_to_refresh_listview);
        adapter = new ItemAdapter(this, 1);
        deleteDialog = new ConfirmDialog(this);

        // BOTH enables pull-down refresh and pull-up loading. setOrders and appendOrders switch to
        // PULL_FROM_START when a page comes back empty, which turns off loading more.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // The first proxy styles the header used for pulling down, the second the footer used for
        // pulling up; both use the same refreshing and release labels.
        final ILoadingLayout headerLayout = listView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(getString(R.string.down_pull_label));
        headerLayout.setRefreshingLabel(getString(R.string.refreshing_label));
        headerLayout.setReleaseLabel(getString(R.string.release_label));

        final ILoadingLayout footerLayout = listView.getLoadingLayoutProxy(false, true);
        footerLayout.setPullLabel(getString(R.string.up_pull_label));
        footerLayout.setRefreshingLabel(getString(R.string.refreshing_label));
        footerLayout.setReleaseLabel(getString(R.string.release_label));


        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Loads the next page without resetting the page index.
                OrderListPresenter orderPresenter = presenter;
                if (orderPresenter.enabled) {
                    // Each callback is wrapped in an ActivityListener built with the activity from
                    // the presenter's view, which is this screen.
                    orderPresenter.model.loadBgImgOrders(new ActivityListener<>(orderPresenter.view.getActivity(),
                            new BgImgLoadMoreCallback(orderPresenter)));
                } else {
                    orderPresenter.model.loadCoverOrders(new ActivityListener<>(orderPresenter.view.getActivity(),
                            new CoverLoadMoreCallback(orderPresenter)));
                }
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads from the first page.
                OrderListPresenter orderPresenter = presenter;
                if (orderPresenter.enabled) {
                    OrderListModel model = orderPresenter.model;
                    ActivityListener callback = new ActivityListener<>(orderPresenter.view.getActivity(),
                            new BgImgRefreshCallback(orderPresenter));
                    // The page counter lives on the shared model, so this reset also affects the
                    // next pull-up load.
                    model.curPage = 1;
                    model.loadBgImgOrders(callback);
                } else {
                    OrderListModel model = orderPresenter.model;
                    ActivityListener callback = new ActivityListener<>(orderPresenter.view.getActivity(),
                            new CoverRefreshCallback(orderPresenter));
                    model.curPage = 1;
                    model.loadCoverOrders(callback);
                }
            }
        });


        deleteDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                OrderListPresenter orderPresenter = presenter;
                // onDeleteClick sets this position just before it shows the dialog. The same
                // position is handed to the result callback, matching the position argument of
                // removeOrder.
                int position = orderPresenter.pageIndex;
                // The item is cast to OrderListAdapter and its data to ItemData; an entry of any
                // other type would fail here.
                OrderItem order = ((OrderListAdapter.ItemData) ((OrderListAdapter) adapter.getItem(position)).data).order;
                if (orderPresenter.enabled) {
                    OrderListModel model = orderPresenter.model;
                    ActivityListener callback = new ActivityListener<>(orderPresenter.view.getActivity(),
                            new DelBgImgResultCallback(orderPresenter, position));
                    String orderId = order.id;
                    // With no logged-in user no request is sent. The callback fails at once with
                    // ErrorCodes.USER_NOT_LOGGED_IN.
                    if (UserInfoManager.getUserInfo() == null) {
                        AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
                        callback.onFailed(error.code, error.message);
                    } else {
                        DelMyBgImgParams params = new DelMyBgImgParams();
                        params.setUserId(UserInfoManager.getUserInfo().getUserId());
                        // Long.parseLong throws NumberFormatException if the order id is not a
                        // decimal number, and no request is sent in that case.
                        params.setId(Long.parseLong(orderId));
                        params.setCurPageIndex(1);
                        // DelBgImgCallback receives the model and the ActivityListener that wraps
                        // the result callback.
                        model.delBgImgHelper.request("https://service.example:9001/reader_api/del_my_bg_img_order", params,
                                new DelBgImgCallback(model, callback));
                    }
                } else {
                    // Cover deletes build the same DelMyBgImgParams as background-image deletes.
                    // They differ only in the endpoint, in using delCoverHelper, and in the
                    // callback classes.
                    OrderListModel model = orderPresenter.model;
                    ActivityListener callback = new ActivityListener<>(orderPresenter.view.getActivity(),
                            new DelCoverResultCallback(orderPresenter, position));
                    String orderId = order.id;
                    if (UserInfoManager.getUserInfo() == null) {
                        AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
                        callback.onFailed(error.code, error.message);
                    } else {
                        DelMyBgImgParams params = new DelMyBgImgParams();
                        params.setUserId(UserInfoManager.getUserInfo().getUserId());
                        params.setId(Long.parseLong(orderId));
                        params.setCurPageIndex(1);
                        model.delCoverHelper.request("https://service.example:9001/reader_api/del_my_cover_order", params,
                                new DelCoverCallback(model, callback));
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        };

        listView.onRefreshComplete();

        Handler handler = new Handler();
        // The first load does not start here: an ActivityRefresher built with this activity runs
        // 500 ms later through a Handler on the current thread.
        handler.postDelayed(new ActivityRefresher(this), 500L);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.works_list_activity;
    }

    @Override
    public void setOrders(List<OrderListAdapter> orders) {
        // Replaces the whole list: the refresh indicator is stopped, then the adapter is cleared
        // before the new orders are added.
        listView.onRefreshComplete();

        adapter.clearItems();
        adapter.addItems(orders);

        // An empty result turns off pull-up, leaving only pull-down refresh, and tells the user
        // there is nothing more; any non-empty result turns pull-up back on.
        if (orders.size() == 0) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtils.showToast(this, R.string.no_more_content);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void appendOrders(List<OrderListAdapter> bgImgOrders) {
        listView.onRefreshComplete();
        adapter.addItems(bgImgOrders);

        // Unlike setOrders, a non-empty page leaves the mode unchanged. Once pull-up is off, only
        // a pull-down refresh that returns results turns it back on.
        boolean emptyOrders = bgImgOrders.size() == 0;
        if (emptyOrders) {
            ToastUtils.showToast(this, R.string.no_more_content);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void showLoadError(String errorCode, String errorMsg) {
        // errorCode and errorMsg are not shown; the toast uses a fixed string.
        ToastUtils.showToast(this, R.string.request_data_failed);
        listView.onRefreshComplete();
    }

    @Override
    public void showDeleting() {
        // removeOrder and showDeleteError each dismiss this loader when the delete finishes.
        pageLoader.show();
    }

    @Override
    public void removeOrder(int pos) {
        // pos is the row position passed to the delete result callback.
        adapter.removeItem(pos);

        pageLoader.dismiss();
        ToastUtils.showToast(this, R.string.delete_works_success);
    }

    @Override
    public void showDeleteError(String errorCode, String errorMsg) {
        ToastUtils.showToast(this, R.string.request_data_failed);
        pageLoader.dismiss();
    }

    @Override
    public void onItemClick(int position) {
        // Only one row is deletable at a time: the previously selected row loses the flag before
        // the new row gains it, provided its index is still inside the adapter.
        int prePos = presenter.pageIndex;
        // Example: with 3 items and pageIndex 3, for instance after a row was removed, 3 >= 3 so
        // the old row is skipped. A negative index is skipped the same way.
        boolean outOfBounds = prePos < 0 || prePos >= adapter.getCount();
        if (!outOfBounds) {
            OrderListAdapter.ItemData oldItemData = (OrderListAdapter.ItemData) ((OrderListAdapter) adapter.getItem(prePos)).data;
            oldItemData.deletable = false;
        }
        adapter.notifyDataSetChanged();

        presenter.pageIndex = position;
        OrderListAdapter.ItemData itemData = (OrderListAdapter.ItemData) ((OrderListAdapter) adapter.items.get(position)).data;
        itemData.deletable = true;

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClick(int position) {
        // Records which row to delete; the dialog's confirm handler reads it back from pageIndex.
        presenter.pageIndex = position;
        deleteDialog.show();
        deleteDialog.messageText.setText(R.string.delete_order_confirm_msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.model.cancel();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }
}
