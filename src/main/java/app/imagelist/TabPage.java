/*
 * One pull-to-refresh list page of images for a tab described by BgImgDetailInfo, in either
 * background mode or cover mode. The mode picks which presenter is created, and only that one is
 * non-null. Pull-down and refreshIfEmpty call refresh and pull-up calls loadMore. The presenter
 * answers through replaceItems, appendMore or onLoadFailed, and each of these ends the spinner.
 * tabType 0 loads with user id -1, while tabType 1 uses the logged-in user's id and skips the
 * request when nobody is logged in.
 */
package app.imagelist;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.imgdetail.ImgDetailActivity;
import com.ixrovan.reader.business.http.bgimg.BgImgDetailInfo;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import java.util.List;

import app.adapter.ItemAdapter;
import app.bgimg.list.BgImgListPresenter;
import app.common.ui.widget.toast.util.ToastUtils;
import app.cover.imglist.CoverImgListPresenter;
import app.view.TitledView;

public class TabPage implements PageView, TitledView {
    public final PullToRefreshListView listView;
    public final BgImgDetailInfo info;
    public final BaseActivity activity;
    public final View rootView;
    public BgImgListPresenter bgPresenter;
    public CoverImgListPresenter imgPresenter;
    public final ItemAdapter adapter;
    public final int tabType;
    /**
     * Fixed at construction; it decides which presenter exists and whether openDetail can pass
     * book_path.
     */
    public final boolean bgMode;
    /**
     * Assigned from outside; only cover mode forwards it to the detail screen, and only when it is
     * non-empty.
     */
    public String bookPath;

    public TabPage(final BaseActivity activity, BgImgDetailInfo info, boolean isBgUi, int tabType) {
        this.activity = activity;
        this.info = info;
        this.bgMode = isBgUi;
        this.tabType = tabType;
        // Inflated without a parent; getView hands it to whatever attaches the page.
        rootView = LayoutInflater.from(activity).inflate(R.layout.common_tab_view, null);
        if (isBgUi) {
            bgPresenter = new BgImgListPresenter(tabType, this);
        } else {
            imgPresenter = new CoverImgListPresenter(tabType, this);
        }
        this.listView = rootView.findViewById(R.id.pull_to_refresh_listview);
        this.listView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        adapter = new ItemAdapter(activity, 1);

        // BOTH enables pull-down refresh and pull-up load-more. appendMore and replaceItems narrow
        // it to PULL_FROM_START when a page comes back empty.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout headerLoadingView1 = listView.getLoadingLayoutProxy(true, false);
        headerLoadingView1.setPullLabel(activity.getResources().getString(R.string.down_pull_label));
        headerLoadingView1.setRefreshingLabel(activity.getResources().getString(R.string.refreshing_label));
        headerLoadingView1.setReleaseLabel(activity.getResources().getString(R.string.release_label));

        ILoadingLayout footerLoadingView2 = listView.getLoadingLayoutProxy(false, true);
        footerLoadingView2.setPullLabel(activity.getResources().getString(R.string.up_pull_label));
        footerLoadingView2.setRefreshingLabel(activity.getResources().getString(R.string.refreshing_label));
        footerLoadingView2.setReleaseLabel(activity.getResources().getString(R.string.release_label));

        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (TabPage.this.bgMode) {
                    if (tabType == 0) {
                        bgPresenter.loadMore(-1L, TabPage.this.info.getId());
                    } else if (tabType == 1) {
                        UserInfo userInfo = UserInfoManager.getUserInfo();
                        // With no user the request is skipped, so the spinner is ended here
                        // instead of by a presenter callback.
                        if (userInfo == null) { listView.onRefreshComplete(); return; }
                        bgPresenter.loadMore(userInfo.getUserId(), TabPage.this.info.getId());
                    }
                } else {
                    if (tabType == 0) {
                        imgPresenter.loadMore(-1L, TabPage.this.info.getId());
                    } else if (tabType == 1) {
                        UserInfo userInfo = UserInfoManager.getUserInfo();
                        if (userInfo == null) { listView.onRefreshComplete(); return; }
                        imgPresenter.loadMore(userInfo.getUserId(), TabPage.this.info.getId());
                    }
                }

            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (TabPage.this.bgMode) {
                    if (tabType == 0) {
                        bgPresenter.refresh(-1L, TabPage.this.info.getId());
                    } else if (tabType == 1) {
                        UserInfo userInfo = UserInfoManager.getUserInfo();
                        if (userInfo == null) { listView.onRefreshComplete(); return; }
                        bgPresenter.refresh(userInfo.getUserId(), TabPage.this.info.getId());
                    }
                } else {
                    if (tabType == 0) {
                        imgPresenter.refresh(-1L, TabPage.this.info.getId());
                    } else if (tabType == 1) {
                        UserInfo userInfo = UserInfoManager.getUserInfo();
                        if (userInfo == null) { listView.onRefreshComplete(); return; }
                        imgPresenter.refresh(userInfo.getUserId(), TabPage.this.info.getId());
                    }
                }
            }
        });
    }

    // Loads the first page only when the list is still empty.
    public void refreshIfEmpty() {
        // A list that already has rows keeps them; reloading it is left to a manual pull-down.
        if (adapter.getCount() > 0) return;
        // Shows the header spinner before the request starts; replaceItems or onLoadFailed ends
        // it.
        listView.setRefreshing();

        if (TabPage.this.bgMode) {
            if (tabType == 0) {
                bgPresenter.refresh(-1L, TabPage.this.info.getId());
            } else if (tabType == 1) {
                UserInfo userInfo = UserInfoManager.getUserInfo();
                if (userInfo == null) { listView.onRefreshComplete(); return; }
                bgPresenter.refresh(userInfo.getUserId(), TabPage.this.info.getId());
            }
        } else {
            if (tabType == 0) {
                imgPresenter.refresh(-1L, TabPage.this.info.getId());
            } else if (tabType == 1) {
                UserInfo userInfo = UserInfoManager.getUserInfo();
                if (userInfo == null) { listView.onRefreshComplete(); return; }
                imgPresenter.refresh(userInfo.getUserId(), TabPage.this.info.getId());
            }
        }
    }

    /**
     * Called when this page's tab is deselected: a pull refresh still spinning on it is ended.
     */
    public void unselect() {
        if (listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onLoadFailed() {
        ToastUtils.showToast(this.activity, R.string.request_data_failed);
        // The spinner is ended on failure too, so the list accepts a new pull.
        listView.onRefreshComplete();
    }

    @Override
    public void openDetail(ImageInfo item) {
        Intent intent = new Intent(activity, ImgDetailActivity.class);
        // Both ids are parsed as long, so a non-numeric imgId or tab id throws
        // NumberFormatException here.
        intent.putExtra("img_id", Long.parseLong(item.imgId));
        intent.putExtra("img_tab_id", Long.parseLong(info.getId()));
        if (bgMode) {
            intent.putExtra("is_bg_mode", true);
        } else {
            intent.putExtra("is_bg_mode", false);
            // book_path is only added in cover mode, and only when bookPath is neither null nor
            // empty.
            if (!TextUtils.isEmpty(bookPath))
                intent.putExtra("book_path", bookPath);
        }
        activity.startActivity(intent);
    }

    @Override
    public void appendMore(List<ImageItemAdapter> items) {
        // Rows are added before the spinner ends. An empty page is taken as the end, so pull-up
        // stays off until a refresh that returns rows restores BOTH.
        adapter.addItems(items);
        listView.onRefreshComplete();
        if (items.size() == 0) {
            ToastUtils.showToast(activity, R.string.no_more_content);
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void replaceItems(List<ImageItemAdapter> items) {
        // A refresh replaces all rows. An empty result disables pull-up, and a non-empty one turns
        // it back on.
        adapter.clearItems();
        adapter.addItems(items);
        if (items.size() == 0) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            ToastUtils.showToast(activity, R.string.no_more_content);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        listView.onRefreshComplete();
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public CharSequence getTitle() {
        // The tab's name from BgImgDetailInfo is used as the page title.
        return info.getTabName();
    }
}
