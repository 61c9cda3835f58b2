/*
 * Shows pages of background images as tabs over a ViewPager, with an empty placeholder that
 * retries. The constructor wires the tabs and then asks a BgImgTabPresenter, built with a type
 * read from XML attributes, for the tab types. The presenter answers through onEmpty (loader
 * shown), showTabs (pages installed) or openBook (treated as a failure). Tab selection changes are
 * passed to the matching TabPage in presenter.items by position.
 */
package com.ixrovan.reader.app.imgview.bgimg;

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

import app.imagelist.ImgListView;
import app.bgimg.list.BgImgTabPresenter;
import app.imagelist.TabPage;
import app.log.Logger;
import app.common.ui.widget.toast.util.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixrovan.common.pageadapter.CommonPagerAdapter;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.view.DefaultTabLayoutSelectedListener;

import java.util.List;

public class BgImgView extends FrameLayout implements View.OnClickListener, ImgListView {
    public final ViewPager viewPager;
    public final TabLayout tabLayout;

    public final View emptyIconView;
    public final View emptyTextView;

    public final Group emptyGroup;
    public final Group normalGroup;

    public final BaseActivity activity;

    public final BgImgTabPresenter presenter;

    public final DefaultTabLayoutSelectedListener tabSelectedListener;

    public BgImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The listener is made before presenter is assigned, but it reads BgImgView.this.presenter
        // only when a tab event fires, after construction.
        tabSelectedListener = new DefaultTabLayoutSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.debug("BgImgView", "onTabSelected | position = " + tab.getPosition());
                BgImgTabPresenter tabPresenter = BgImgView.this.presenter;
                // The tab position indexes presenter.items directly. The list needs one page
                // per tab in the same order, or get throws IndexOutOfBoundsException.
                int position = tab.getPosition();
                Logger.debug("BgImgPresenter", "selectTab | mImgViews size = " + tabPresenter.items.size());
                List<TabPage> imgViews = tabPresenter.items;
                if (imgViews != null && imgViews.size() > 0) {
                    tabPresenter.items.get(position).refreshIfEmpty();
                } else {
                    Logger.warn("BgImgPresenter",
                            "selectTab | because mImgViews == null or mImgViews size <= 0, so return");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.debug("BgImgView", "onTabUnselected | position = " + tab.getPosition());
                BgImgTabPresenter tabPresenter = BgImgView.this.presenter;
                int position = tab.getPosition();
                List<TabPage> imgViews = tabPresenter.items;
                // As with selection, only emptiness is checked, so position must also be below the
                // list size.
                if (imgViews != null && imgViews.size() > 0) {
                    Logger.debug("BgImgPresenter", "unSelectTab | mImgViews size = " + tabPresenter.items.size());
                    tabPresenter.items.get(position).unselect();
                } else {
                    Logger.warn("BgImgPresenter",
                            "unSelectTab | because mImgViews == null or mImgViews size <= 0, so return");
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.debug("BgImgView", "onTabReselected | position = " + tab.getPosition());
            }
        });
        // The first ImgType attribute picks the presenter's type and defaults to 0 when it is
        // missing; the TypedArray is recycled right after the read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImgType);
        int mType = a.getInteger(0, 0);
        a.recycle();
        activity = (BaseActivity) context;

        final LayoutInflater inflater = LayoutInflater.from(context);
        final View rootView = inflater.inflate(R.layout.img_view_layout, this, true);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabLayout = rootView.findViewById(R.id.tab_layout_parent);

        normalGroup = rootView.findViewById(R.id.normal_group);
        emptyGroup = rootView.findViewById(R.id.empty_group);
        emptyTextView = rootView.findViewById(R.id.empty_tv);
        emptyIconView = rootView.findViewById(R.id.empty_iv);

        // The presenter is made once the views it reports to have been looked up.
        presenter = new BgImgTabPresenter(mType, this);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The same color is given for the normal and selected states, so tab text does not change
        // color on selection; only the indicator marks the chosen tab.
        tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.tab_text_color_selected), ContextCompat.getColor(activity, R.color.tab_text_color_selected));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.tab_text_color_selected));
        // setupWithViewPager builds the tabs from the pager's adapter and keeps them in step with
        // it; the selection listener is added afterwards, alongside that link.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);

        emptyTextView.setOnClickListener(this);
        emptyIconView.setOnClickListener(this);

        // The request is made last, when every view the callbacks touch has been assigned.
        presenter.requestTabTypes();
    }

    @Override
    public void openBook(String filePath, String fileName) {
        // This callback is handled as a failed tab load: the loader is hidden, a toast appears and
        // the retry placeholder takes the place of the tabs.
        activity.pageLoader.dismiss();
        ToastUtils.showToast(activity, R.string.get_tab_list_failed);
        normalGroup.setVisibility(View.GONE);
        emptyGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == emptyTextView || v == emptyIconView) {
            // A tap on the placeholder starts the tab request again.
            presenter.requestTabTypes();
        }
    }

    @Override
    public void onEmpty() {
        activity.pageLoader.show();
    }

    @Override
    public void showTabs(List<TabPage> tabPages) {
        activity.pageLoader.dismiss();
        // A new adapter is made each time, so the previous pages are replaced in full. A null or
        // empty list still installs an adapter and then shows the placeholder in place of the
        // tabs.
        CommonPagerAdapter mAdapter = new CommonPagerAdapter<>();
        mAdapter.pages = tabPages;
        viewPager.setAdapter(mAdapter);
        if (tabPages == null || tabPages.size() == 0) {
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
}
