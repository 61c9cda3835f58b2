/*
 * Builds a tabbed image list: it inflates a ViewPager with a TabLayout, hands loading to a
 * CoverImgListLoader built with the ImgType attribute, and starts the first request from the
 * constructor. The loader answers through the ImgListView methods here. showTabs fills the pager
 * with TabPage objects, onEmpty shows the activity's pageLoader, and openBook reports failure. A
 * tab selection or deselection goes to the TabPage at the same index in loader.items. While no
 * pages are shown, the empty group is visible and tapping its text or image sends the request
 * again.
 */
package com.ixrovan.reader.app.imgview.coverimg;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.log.Logger;
import app.imagelist.ImgListView;
import app.imagelist.TabPage;
import app.cover.imglist.CoverImgListLoader;
import app.common.ui.widget.toast.util.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixrovan.common.pageadapter.CommonPagerAdapter;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.view.DefaultTabLayoutSelectedListener;

import java.util.List;

public class CoverImgView extends FrameLayout implements View.OnClickListener, ImgListView {
    public final BaseActivity activity;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final Group normalGroup;
    public final Group emptyGroup;
    public final View emptyTv;
    public final View emptyIv;

    public final CoverImgListLoader presenter;

    public CoverImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Reads index 0 of the ImgType styleable, defaulting to 0 when the attribute is absent,
        // and recycles the TypedArray right away because only that one integer is needed.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImgType);
        int imgType = ta.getInteger(0, 0);
        ta.recycle();

        // 必须是 Activity ， 后续用到了这个
        activity = (BaseActivity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because attachToRoot is true, the returned view is this FrameLayout, so the lookups
        // below search the freshly inflated children.
        View view = inflater.inflate(R.layout.img_view_layout, this, true);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tab_layout_parent);

        normalGroup = view.findViewById(R.id.normal_group);
        emptyGroup = view.findViewById(R.id.empty_group);
        emptyTv = view.findViewById(R.id.empty_tv);
        emptyIv = view.findViewById(R.id.empty_iv);

        // The loader gets this view as its ImgListView and reports back through showTabs, onEmpty
        // and openBook.
        presenter = new CoverImgListLoader(imgType, this);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Selected and unselected text get the same color, so tab labels do not change color on
        // selection; only the indicator marks the current tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.tab_text_color_selected), ContextCompat.getColor(activity, R.color.tab_text_color_selected));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.tab_text_color_selected));

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        emptyTv.setOnClickListener(this);
        emptyIv.setOnClickListener(this);

        // The first load starts here; onClick repeats the same call as a retry.
        presenter.requestTabTypes();
    }


    /**
     * Instance field initializers run after super() and before the constructor body, so this
     * listener already exists when the constructor registers it. presenter is read only when a
     * callback fires.
     */
    public final DefaultTabLayoutSelectedListener tabSelectedListener = new DefaultTabLayoutSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.debug("CoverImgView", "onTabSelected | position = " + tab.getPosition());
            CoverImgListLoader loader = CoverImgView.this.presenter;
            int position = tab.getPosition();
            Logger.debug("CoverImgPresenter", "selectTab | mImgViews size = " + loader.items.size());
            List<TabPage> imgViews = loader.items;
            // The tab position is used directly as an index into loader.items, so that list
            // must follow the same order as the tabs.
            if (imgViews != null && imgViews.size() > 0) {
                // For example, selecting the third tab (position 2) refreshes loader.items.get(2).
                loader.items.get(position).refreshIfEmpty();
            } else {
                Logger.error("CoverImgPresenter",
                        "selectTab | because mImgViews == null or mImgViews size <= 0, so return");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.debug("CoverImgView", "onTabUnselected | position = " + tab.getPosition());
            CoverImgListLoader loader = CoverImgView.this.presenter;
            int position = tab.getPosition();
            List<TabPage> imgViews = loader.items;
            if (imgViews != null && imgViews.size() > 0) {
                Logger.debug("CoverImgPresenter", "unSelectTab | mImgViews size = " + loader.items.size());
                // The page losing selection is told through unselect at the same index that
                // onTabSelected uses.
                loader.items.get(position).unselect();
            } else {
                Logger.error("CoverImgPresenter",
                        "unSelectTab | because mImgViews == null or mImgViews size <= 0, so return");
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Logger.debug("CoverImgView", "onTabReselected | position = " + tab.getPosition());
        }
    });

    @Override
    public void onEmpty() {
        // Shows the activity-wide pageLoader; showTabs and openBook both dismiss it again.
        activity.pageLoader.show();
    }

    @Override
    public void showTabs(List<TabPage> tabTypeB) {
        activity.pageLoader.dismiss();
        // 初始化 ViewPager，viewPager 中的每一项代表一个 tabType
        CommonPagerAdapter<TabPage> adapter = new CommonPagerAdapter<>();
        // The adapter is set even for a null or empty list, so any old pages are replaced before
        // the visibility check below.
        adapter.pages = tabTypeB;
        viewPager.setAdapter(adapter);

        // Zero pages show the empty group (tappable to retry). Three pages show the normal group
        // with three tabs.
        if (tabTypeB == null || tabTypeB.size() == 0) {
            normalGroup.setVisibility(View.GONE);
            emptyGroup.setVisibility(View.VISIBLE);
        } else {
            normalGroup.setVisibility(View.VISIBLE);
            emptyGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    public void setBookPath(String bookPath) {
        // The path is stored as the loader's tabId.
        this.presenter.tabId = bookPath;
    }

    @Override
    public void onClick(View view) {
        if (view == emptyTv || view == emptyIv) {
            presenter.requestTabTypes();
        }
    }

    /**
     * Handles a failed tab-list request: it hides the loading state, shows the get_tab_list_failed
     * toast and switches to the empty group so the user can retry by tapping it.
     */
    @Override
    public void openBook(String msg1, String msg2) {
        activity.pageLoader.dismiss();
        ToastUtils.showToast(activity, R.string.get_tab_list_failed);
        normalGroup.setVisibility(View.GONE);
        emptyGroup.setVisibility(View.VISIBLE);
    }
}
