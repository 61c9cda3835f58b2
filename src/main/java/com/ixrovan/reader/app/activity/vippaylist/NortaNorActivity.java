/*
 * Shows the user's VIP pay records in a pull-to-refresh list and lets a selected record be deleted
 * after confirmation. The list can be reloaded from the top or extended from the bottom. Setup
 * wires both pull directions to the controller's list presenter, builds the delete dialog, and
 * posts the first load 500 ms later through VipPayRefresher. Results come back through the
 * VipPayListView methods here, which refill or extend the adapter and adjust the pull mode. The
 * controller's pageIndex is shared state: row clicks and the delete button store the chosen row
 * position in it, and the dialog's confirm handler reads it back.
 */
package com.ixrovan.reader.app.activity.vippaylist;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import app.adapter.ItemAdapter;
import app.common.ui.widget.toast.util.ToastUtils;
import app.error.AppException;
import app.error.ErrorCodes;
import app.vippaylist.VipPayAdapter;
import app.vippaylist.VipPayDeleteCallback;
import app.vippaylist.VipPayListCallback;
import app.vippaylist.VipPayListController;
import app.vippaylist.VipPayListPresenter;
import app.vippaylist.VipPayListView;
import app.vippaylist.VipPayMoreCallback;
import app.vippaylist.VipPayRefreshCallback;
import app.vippaylist.VipPayRefresher;
import app.dialog2.ConfirmDialog;
import request.ActivityListener;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;
import com.ixrovan.reader.business.http.vippaydetail.VipPayInfo;

import java.util.List;
import java.util.Objects;

public class NortaNorActivity extends BaseTitleActivity implements VipPayListView {

    /**
     * Holds the controller whose inner presenter does the loading and deleting; its pageIndex
     * field is used here as the position of the selected row, not as a page number.
     */
    public VipPayListController presenter;

    public PullToRefreshListView listView;
    public ItemAdapter adapter;

    public ConfirmDialog dialog;

    @Override
    public void setContentLayout(View contentParent) {
        presenter = new VipPayListController(this);
        listView = findViewById(R.id.pull_to_refresh_listview);
        adapter = new ItemAdapter(this, 1);
        dialog = new ConfirmDialog(this);

        // BOTH enables pulling from the top and the bottom; the view methods below narrow it to
        // PULL_FROM_START once a load returns no rows.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // The two boolean flags pick which end's loading header gets labelled: (true, false) for
        // the top here and (false, true) below for the bottom, so each end gets its own pull text.
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.down_pull_label));
        startLabels.setRefreshingLabel(getString(R.string.refreshing_label));
        startLabels.setReleaseLabel(getString(R.string.release_label));

        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.up_pull_label));
        endLabels.setRefreshingLabel(getString(R.string.refreshing_label));
        endLabels.setReleaseLabel(getString(R.string.release_label));

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Requests the next page without resetting the page index
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                VipPayListController controller = NortaNorActivity.this.presenter;
                controller.presenter.loadVipPayList(
                        new ActivityListener<>(controller.view.getActivity(), new VipPayMoreCallback(controller)));
            }

            // Reloads the list starting from the first page
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                VipPayListController controller = NortaNorActivity.this.presenter;
                VipPayListPresenter listPresenter = controller.presenter;
                ActivityListener listener =
                        new ActivityListener<>(controller.view.getActivity(), new VipPayRefreshCallback(controller));
                // Setting the inner presenter's pageIndex to 1 before the call is what makes this
                // a reload; without it, pulling down would fetch the page after the last one
                // loaded.
                listPresenter.pageIndex = 1;
                listPresenter.loadVipPayList(listener);
            }
        });

        dialog.listener = new ConfirmDialog.ConfirmListener() {
            // Deletes the pay record at the selected position
            @Override
            public void onConfirm() {
                NortaNorActivity activity = NortaNorActivity.this;
                VipPayListController controller = activity.presenter;
                // Reads the row stored by deletePayItem; for example, tapping delete on the third
                // row stores 2, so item 2's pay record is the one sent for deletion.
                int position = controller.pageIndex;
                // Each adapter item must be a VipPayAdapter whose data is a PayItemData; any other
                // item type throws ClassCastException here.
                VipPayInfo payInfo = ((VipPayAdapter.PayItemData)
                        ((VipPayAdapter) activity.adapter.getItem(position)).data).payInfo;
                VipPayListPresenter listPresenter = controller.presenter;
                ActivityListener listener = new ActivityListener<>(controller.view.getActivity(),
                        new VipPayDeleteCallback(controller, position));
                // Throws NullPointerException before any request is sent if the controller has no
                // list presenter.
                Objects.requireNonNull(listPresenter);
                String payId = payInfo.getPayId();
                // Without a logged-in user no request is sent; the not-logged-in error goes
                // straight to the delete listener's failure path instead.
                if (UserInfoManager.getUserInfo() == null) {
                    AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
                    listener.onFailed(error.code, error.message);
                } else {
                    MyPayParams params = new MyPayParams();
                    params.setUserId(UserInfoManager.getUserInfo().getUserId());
                    params.setPayId(payId);
                    // The page index is always sent as 1 with the delete, however many pages are
                    // loaded.
                    params.setCurPageIndex(1);
                    // The VipPayListCallback wraps the delete listener, whose VipPayDeleteCallback
                    // was built with the same row position read above.
                    listPresenter.deleteHelper.request("https://readerapi.example:9001/reader_api/del_vip_pay", params,
                            new VipPayListCallback(listPresenter, listener));
                }
            }

            @Override
            public void onCancel() {

            }
        };

        // Ends any refreshing state the list may already show before the first load is scheduled.
        listView.onRefreshComplete();

        // Handler() binds to the current thread's looper, so VipPayRefresher runs on the thread
        // that built the views, half a second after setup.
        new Handler().postDelayed(new VipPayRefresher(this), 500);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMoreList(List<VipPayAdapter> data) {
        listView.onRefreshComplete();
        adapter.addItems(data);

        // An empty page means the end was reached: the toast reports it, and pull-up stays off
        // until a refresh returns rows again.
        if (data.size() == 0) {
            ToastUtils.showToast(this, R.string.no_more_content);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void showRefreshedList(List<VipPayAdapter> data) {
        listView.onRefreshComplete();
        // Clearing first makes this a replacement rather than an append, so pulling down never
        // duplicates rows.
        adapter.clearItems();
        adapter.addItems(data);

        if (data.size() == 0) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtils.showToast(this, R.string.no_more_content);
        } else {
            // A non-empty reload restores pull-up, undoing the PULL_FROM_START set after an
            // earlier empty page.
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void onPayItemClick(int position) {
        // The range check skips clearing when no valid row was selected, or when that row is gone,
        // for example after a delete shrank the list.
        int formerPosition = presenter.pageIndex;
        if (formerPosition >= 0 && formerPosition < adapter.getCount()) {
            VipPayAdapter formerItem = (VipPayAdapter) adapter.getItem(formerPosition);
            VipPayAdapter.PayItemData formerItemData = (VipPayAdapter.PayItemData) formerItem.data;
            formerItemData.showControls = false;
        }
        // 把之前选中的取消选中
        adapter.notifyDataSetChanged();

        // Records the new selection so the next click or a delete confirmation can find it.
        presenter.pageIndex = position;
        VipPayAdapter item = (VipPayAdapter) adapter.items.get(position);
        VipPayAdapter.PayItemData itemData = (VipPayAdapter.PayItemData) item.data;
        itemData.showControls = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String code, String message) {
        // The code and message are ignored; every load failure shows the same toast, and
        // completing the refresh stops the pull indicator.
        ToastUtils.showToast(this, R.string.request_data_failed);
        listView.onRefreshComplete();
    }

    @Override
    public void deletePayItem(int position) {
        // The row position is stored on the controller because the dialog's confirm handler has no
        // parameter to carry it.
        presenter.pageIndex = position;
        dialog.show();
        dialog.messageText.setText(R.string.delete_order_confirm_msg);
    }

    @Override
    public void showDeleteError(String code, String message) {
        ToastUtils.showToast(this, R.string.request_data_failed);
        // Dismisses the loader opened by showDeleteLoading; removeDeletedItem does the same on the
        // success path.
        pageLoader.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, calls cancel on the inner list presenter that runs this
        // screen's loads and deletes.
        presenter.presenter.cancel();
    }

    @Override
    public void showDeleteLoading() {
        pageLoader.show();
    }

    @Override
    public void removeDeletedItem(int position) {
        // Only the local adapter row is removed; the list is not reloaded.
        adapter.removeItem(position);
        pageLoader.dismiss();
        ToastUtils.showToast(this, R.string.delete_works_success);
    }

    @Override
    public int getTitleResId() {
        return R.string.pay_list_title;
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
    public void onRightTitleClick(View contentParent) {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.works_list_activity;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setBottomView(View contentParent) {

    }

    @Override
    public String getPageTag() {
        return "NortaNorActivity";
    }
}
