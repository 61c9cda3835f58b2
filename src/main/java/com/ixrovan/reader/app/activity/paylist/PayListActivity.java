/*
 * Shows the user's pay records in a pull-to-refresh list that loads pages in both directions, and
 * lets a row be expanded and then deleted after a confirmation dialog. The activity builds a
 * PayListController and wires the pull gestures to the controller's model: pulling down resets the
 * model's pageIndex to 1 and reloads through PayListShowCallback, and pulling up loads more
 * through PayListAppendCallback. Results come back through the PayListView methods further down,
 * which fill or extend the ItemAdapter and switch the list mode. The controller's own pageIndex
 * field holds the selected row. onItemClick and onDeleteClick write it, and the dialog's confirm
 * handler reads it.
 */
package com.ixrovan.reader.app.activity.paylist;

import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import app.adapter.ItemAdapter;
import app.common.ui.widget.toast.util.ToastUtils;
import app.error.AppException;
import app.error.ErrorCodes;
import app.dialog2.ConfirmDialog;
import app.paylist.CallbackForwarder;
import app.paylist.DeletePayCallback;
import app.paylist.PayListAppendCallback;
import app.paylist.PayListController;
import app.paylist.PayListItem;
import app.paylist.PayListModel;
import app.paylist.PayListShowCallback;
import app.paylist.PayListView;
import app.paylist.RefreshRunnable;
import request.ActivityListener;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;
import com.ixrovan.reader.business.http.paydetail.PayInfo;

import java.util.List;

public class PayListActivity extends BaseTitleActivity implements PayListView {
    public PayListController presenter;
    public PullToRefreshListView listView;
    public ItemAdapter adapter;
    public ConfirmDialog dialog;

    @Override
    public int getContentLayoutId() {
        return R.layout.works_list_activity;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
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
    public int getTitleResId() {
        return R.string.pay_list_title;
    }

    @Override
    public void setContentLayout(View contentLayout) {
        // The presenter is created first because every listener below reads it through
        // PayListActivity.this when its event fires.
        presenter = new PayListController(this);
        listView = findViewById(R.id.pull_to_refresh_listview);
        adapter = new ItemAdapter(this, 1);
        dialog = new ConfirmDialog(this);

        // BOTH enables pull-down refresh and pull-up loading; appendPayList and showPayList narrow
        // this to PULL_FROM_START when a batch comes back empty, and only showPayList restores
        // BOTH.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy changes only the header labels, while the (false, true) proxy
        // below changes only the footer labels.
        ILoadingLayout startLabels = listView.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(getString(R.string.down_pull_label));// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel(getString(R.string.refreshing_label));// 刷新时
        startLabels.setReleaseLabel(getString(R.string.release_label));// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabels = listView.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(getString(R.string.up_pull_label));
        endLabels.setRefreshingLabel(getString(R.string.refreshing_label));// 刷新时
        endLabels.setReleaseLabel(getString(R.string.release_label));// 下来达到一定距离时，显示的提示
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PayListController controller = PayListActivity.this.presenter;
                // Unlike the pull-down path, pageIndex is not reset here, and the result goes to
                // PayListAppendCallback instead of PayListShowCallback.
                controller.model.loadPayList(new ActivityListener<>(controller.view.getActivity(),
                        new PayListAppendCallback(controller)));
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PayListController controller = PayListActivity.this.presenter;
                PayListModel model = controller.model;
                ActivityListener listener = new ActivityListener<>(controller.view.getActivity(),
                        new PayListShowCallback(controller));
                // restart from the first page
                model.pageIndex = 1;
                model.loadPayList(listener);
            }
        });

        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                PayListActivity activity = PayListActivity.this;
                PayListController controller = activity.presenter;
                // pageIndex (the selected row) was set by onDeleteClick just before the dialog opened, so this
                // reads the row the user chose to delete.
                int position = controller.pageIndex;
                PayInfo payInfo = ((PayListItem.PayItemData) ((PayListItem) activity.adapter.getItem(position)).data).payInfo;
                PayListModel model = controller.model;
                ActivityListener listener = new ActivityListener<>(controller.view.getActivity(),
                        new DeletePayCallback(controller, position));
                String payId = payInfo.getPayId();
                // Without a logged-in user no request is sent; the USER_NOT_LOGGED_IN code and
                // message go to the same listener, so DeletePayCallback sees both outcomes.
                if (UserInfoManager.getUserInfo() == null) {
                    AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
                    listener.onFailed(error.code, error.message);
                } else {
                    // The delete request carries the user id, the chosen row's pay id and page
                    // index 1, and its response is routed through CallbackForwarder with the model
                    // and listener.
                    MyPayParams params = new MyPayParams();
                    params.setUserId(UserInfoManager.getUserInfo().getUserId());
                    params.setPayId(payId);
                    params.setCurPageIndex(1);
                    model.deletePayHelper.request("https://api.reader.example:9001/reader_api/del_pay", params,
                            new CallbackForwarder(model, listener));
                }
            }

            @Override
            public void onCancel() {
            }
        };

        listView.onRefreshComplete();
        // The Handler is bound to the looper of the thread running setContentLayout, and
        // RefreshRunnable runs on it after 500 ms.
        new Handler().postDelayed(new RefreshRunnable(this), 500);
    }

    @Override
    public void onRightTitleClick(View leftView) {
    }

    @Override
    public void setBottomView(View bottomView) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void appendPayList(List<PayListItem> list) {
        // The pull spinner is ended before rows are added, so it stops whether or not the batch is
        // empty.
        listView.onRefreshComplete();
        adapter.addItems(list);
        // An empty batch is taken as the end of the data: a toast is shown and pull-up is switched
        // off until showPayList receives rows again.
        if (list.size() == 0) {
            ToastUtils.show(this, R.string.no_more_content);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void showPayList(List<PayListItem> list) {
        listView.onRefreshComplete();
        // Clearing before adding makes a pull-down replace the rows instead of stacking a second
        // copy of page 1 under them.
        adapter.clearItems();
        adapter.addItems(list);
        if (list.size() == 0) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtils.show(this, R.string.no_more_content);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void onItemClick(int position) {
        int oldPosition = presenter.pageIndex;
        // The previous selection may be stale after a delete or reload; for example, with 3 rows
        // left, a stored index of 3 fails this check and is skipped.
        if (oldPosition >= 0 && oldPosition < adapter.getCount()) {
            ((PayListItem.PayItemData) ((PayListItem) adapter.getItem(oldPosition)).data).showControls = false;
        }
        adapter.notifyDataSetChanged();
        presenter.pageIndex = position;
        ((PayListItem.PayItemData) ((PayListItem) adapter.items.get(position)).data).showControls = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteClick(int position) {
        // The row is stored before the dialog opens so that onConfirm can look up the pay record
        // to delete.
        presenter.pageIndex = position;
        dialog.show();
        dialog.messageText.setText(R.string.delete_order_confirm_msg);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        ToastUtils.show(this, R.string.request_data_failed);
        listView.onRefreshComplete();
    }

    @Override
    public void showDeleteLoading() {
        // pageLoader comes from the base activity; it is shown here and dismissed on both delete
        // outcomes below.
        pageLoader.show();
    }

    @Override
    public void showDeleteError(String errorCode, String errorMsg) {
        ToastUtils.show(this, R.string.request_data_failed);
        pageLoader.dismiss();
    }

    @Override
    public void onDeleteSuccess(int position) {
        // The position is the one handed to DeletePayCallback when the delete was confirmed.
        adapter.removeItem(position);
        pageLoader.dismiss();
        ToastUtils.show(this, R.string.delete_works_success);
    }

    @Override
    public String getPageTag() {
        return "PayListActivity";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling goes through the same model object that issued the list and delete requests.
        presenter.model.cancel();
    }
}
