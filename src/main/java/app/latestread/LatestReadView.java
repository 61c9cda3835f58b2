/*
 * Builds the latest-read page: a pull-to-refresh list backed by an ItemAdapter, an empty-state
 * group, and a clear button guarded by a confirm dialog. Loads start from startRefresh, a
 * pull-down, a tap on the empty state, confirming a clear, and bookshelf callbacks; each goes to
 * presenter.loadLatestReads. Results come back through showLatestReads, which swaps the empty
 * state and the list and replaces all rows. The constructor itself schedules the first load.
 */
package app.latestread;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.Group;

import app.adapter.ItemAdapter;
import app.log.Logger;
import app.library.db.BookDatabaseManager;
import app.dialog2.ConfirmDialog;
import app.bookshelf.BookShelfListener;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

/** 最近阅读列表。*/
public class LatestReadView
    extends BookShelfListener
    implements LatestReadContract, View.OnClickListener {
    public BaseActivity activity;
    public View view;
	public PullToRefreshListView listView;
    public Group emptyGroup; // 提示
    public View emptyIcon;  // 图标
    public View emptyText;  // 文字
    public View clearButton; // 清空按钮
	public ItemAdapter adapter;
    public ConfirmDialog dialog;
    public LatestReadPresenter presenter;

	public LatestReadView(BaseActivity baseActivity) {
        activity = baseActivity;
        view = LayoutInflater.from(activity).inflate(R.layout.latest_read_view_layout, null);
		listView = view.findViewById(R.id.pull_to_refresh_listview);
        emptyGroup = view.findViewById(R.id.empty_group);
        emptyIcon = view.findViewById(R.id.empty_iv);
        emptyText = view.findViewById(R.id.empty_tv);
        clearButton = view.findViewById(R.id.clear_latest_read);
        adapter = new ItemAdapter(activity, 1);
		listView.setAdapter(adapter);
		// Only pulling from the top is enabled, so the pull-up callback below has nothing to do.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setScrollingWhileRefreshingEnabled(false);

        // The arguments select the start layout and not the end one, so these labels apply only to
        // the top.
        ILoadingLayout loadingLayout = listView.getLoadingLayoutProxy(true, false);
		loadingLayout.setPullLabel(activity.getResources().getString(R.string.down_pull_label));
		loadingLayout.setRefreshingLabel(activity.getResources().getString(R.string.refreshing_label));
		loadingLayout.setReleaseLabel(activity.getResources().getString(R.string.release_label));

        dialog = new ConfirmDialog(activity);

        emptyIcon.setOnClickListener(this);
        emptyText.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // The listeners below and startRefresh reach the presenter through this field when they
        // run.
        presenter = new LatestReadPresenter(this);

		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.debug("LatestReadView", "onPullDownToRefresh");
                presenter.loadLatestReads();
			}
		});

        dialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // After recordDao.deleteAll the list is reloaded, so the rows shown match the
                // store.
                BookDatabaseManager.instance.recordDao.deleteAll();
                presenter.loadLatestReads();
            }

            @Override
            public void onCancel() {

            }
        };

        // The first load starts half a second later, via startRefresh.
        startRefresh();
	}

    @Override
    public void showLatestReads(List<LatestReadAdapter> data) {
        // Hides the page loader shown by an empty-state tap; this runs for every result, empty or
        // not.
        activity.pageLoader.dismiss();
        // An empty result shows the empty group and hides the list. data must not be null.
        if (data.size() == 0) {
            if (emptyGroup.getVisibility() != View.VISIBLE) {
                emptyGroup.setVisibility(View.VISIBLE);
            }
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.GONE);
            }
        } else {
            showList();
        }
        // Rows are replaced, not merged, and the pull-to-refresh spinner stops in every case.
        adapter.clearItems();
        adapter.addItems(data);
        listView.onRefreshComplete();
    }

    @Override
    public void removeLatestRead(LatestReadAdapter adapter) {
        // A null or unknown adapter still triggers notifyDataSetChanged. Once no rows remain, a
        // reload starts, and an empty result then shows the empty state.
        if (adapter != null) {
            if (this.adapter.items.contains(adapter)) {
                this.adapter.items.remove(adapter);
            }
        }
        this.adapter.notifyDataSetChanged();
        if (this.adapter.getCount() == 0) {
            startRefresh();
        }
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public CharSequence getTitle() {
        return activity.getResources().getString(R.string.home_latest);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onLoadStart() {
        // A bookshelf load starting asks the presenter to cancel its current work.
        presenter.cancel();
    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onLoadError() {
        // 更新列表中的数据
        presenter.loadLatestReads();
    }

    /**
     * Only type 1 triggers a reload; any other type is ignored.
     */
    @Override
    public void onBookClick(int type) {
        // 更新列表中的数据
        if (type == 1) {
            presenter.loadLatestReads();
        }
    }

    @Override
    public void onBookLongClick(int type) {

    }

    /**
     * Ends any current refresh, then after 500 ms shows the spinner and loads. new Handler() binds
     * to the calling thread's looper, so call this from a thread that has one, such as the main
     * thread.
     */
    public final void startRefresh() {
        listView.onRefreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setRefreshing only shows the spinner (the library calls the listener on a
                // finger's release), so the list is loaded here as the pull-down does.
                listView.setRefreshing();
                presenter.loadLatestReads();
            }
        }, 500L);
    }

    /**
     * Visibility is set only when it differs from the target.
     */
    public final void showList() {
        if (emptyGroup.getVisibility() == View.VISIBLE) {
            emptyGroup.setVisibility(View.GONE);
        }
        if (listView.getVisibility() != View.VISIBLE) {
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The empty-state icon and text act as a retry: they show the list and the page loader,
        // then schedule a reload.
        if (view == emptyIcon || view == emptyText) {
            showList();
            activity.pageLoader.show();
            startRefresh();
            return;
        }
        if (view == clearButton) {
            // Confirming runs the listener set in the constructor, which clears the records and
            // reloads.
            dialog.show();
            dialog.messageText.setText(R.string.clear_latest_read_tip);
            return;
        }
    }
}
