/*
 * A bottom navigation bar of four tabs, each made of an icon, a label and a clickable container,
 * inflated from home_tab_view. A click goes through onClick to one of selectTab1 to selectTab4.
 * That method ignores the current tab, stores the new index in selectedPos, swaps icons and text
 * styles when a listener is set, and reports the index with a count of 4 to the ScrollListener.
 * Tabs 3 and 4 carry red dots whose visibility updateRedPoints derives from flags in the
 * "Reader_PREFERENCE_v1" settings and from LibraryStatus; selecting tab 3 clears its flag first.
 * setLoginIcon and setUnLoginIcon change the tab-4 label and redraw that tab according to
 * selectedPos.
 */
package com.ixrovan.reader.app.tabview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import app.settings.SettingManager;
import app.settings.Settings;
import reader.library.LibraryStatus;
import app.scroll.ScrollListener;

import com.ixrovan.reader.R;

import java.util.Objects;

/**
 * 首页底部四个功能导航
 */

public class HomeTabView extends FrameLayout implements View.OnClickListener {
    // 书籍
    public ImageView tab1Icon;
    public TextView tab1Text;
    // 最新
    public ImageView tab2Icon;
    public TextView tab2Text;
    // 商城
    public ImageView tab3Icon;
    public TextView tab3Text;
    // 我的
    public ImageView tab4Icon;
    public TextView tab4Text;

    public View bookView1;
    public View bookView2;
    public View bookView3;
    public View bookView4;
    /**
     * Index 0 to 3 of the chosen tab, -1 until a select method runs; read by each select method
     * and by both label setters.
     */
    public int selectedPos;
    /**
     * Receives onScrollStopped and onScrolled on each change of tab; while it is null, select
     * methods update selectedPos only.
     */
    public ScrollListener homeTabSelectListener;
    // 商城红点
    public View tab3RedPoint;
    // 我的红点
    public View tab4RedPoint;

    public HomeTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.home_tab_view, this, true);
        tab1Icon = inflate.findViewById(R.id.tab1_icon);
        tab1Text = inflate.findViewById(R.id.tab1_text);
        tab2Icon = inflate.findViewById(R.id.tab2_icon);
        tab2Text = inflate.findViewById(R.id.tab2_text);
        tab3Icon = inflate.findViewById(R.id.tab3_icon);
        tab3Text = inflate.findViewById(R.id.tab3_text);
        tab4Icon = inflate.findViewById(R.id.tab4_icon);
        tab4Text = inflate.findViewById(R.id.tab4_text);

        bookView1 = inflate.findViewById(R.id.book_view1);
        bookView2 = inflate.findViewById(R.id.book_view2);
        bookView3 = inflate.findViewById(R.id.book_view3);
        bookView4 = inflate.findViewById(R.id.book_view4);

        tab3RedPoint = inflate.findViewById(R.id.tab3_red_point);
        tab4RedPoint = inflate.findViewById(R.id.tab4_red_point);

        bookView1.setOnClickListener(this);
        bookView4.setOnClickListener(this);
        bookView2.setOnClickListener(this);
        bookView3.setOnClickListener(this);

        selectedPos = -1;

        // Tab 1 is drawn highlighted while selectedPos is still -1, so the first selectTab1 call
        // is not treated as a repeat and does notify the listener; the other tabs keep the look
        // the layout gives them.
        highlightTab1();
    }

    /**
     * 书籍
     */
    public void selectTab1() {
        // Re-selecting the current tab only logs: no restyle and no callback.
        if (selectedPos == 0) {
            Logger.debug("HomeTabView", "clickTab1 | already select 1 tab");
            return;
        }
        selectedPos = 0;
        // With no listener, selectedPos is already 0 here but all four tabs keep their previous
        // look.
        if (homeTabSelectListener != null) {
            highlightTab1();
            unhighlightTab2();
            unhighlightTab3();
            unhighlightTab4();
            Logger.debug("HomeTabView", "clickTab1 | select 1 tab");
            // Reports index 0 of 4 tabs; selectedPos was just set, so the check below passes and
            // onScrolled follows with 0.
            homeTabSelectListener.onScrollStopped(0, 4);
            if (selectedPos != -1) {
                homeTabSelectListener.onScrolled(selectedPos, 4);
            }
        }
    }

    /**
     * 最新
     */
    public void selectTab2() {
        if (selectedPos == 1) {
            Logger.debug("HomeTabView", "mPreSelectPos | already select 2 tab");
            return;
        }
        selectedPos = 1;
        if (homeTabSelectListener != null) {
            // Tab 2 has no highlight helper, so its clicked icon, selected color and bold face are
            // set inline.
            tab2Icon.setImageResource(R.mipmap.home_latest_clicked);
            tab2Text.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
            tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            unhighlightTab1();
            unhighlightTab3();
            unhighlightTab4();

            Logger.debug("HomeTabView", "clickTab2 | select 2 tab");
            homeTabSelectListener.onScrollStopped(1, 4);
            if (selectedPos != -1) {
                homeTabSelectListener.onScrolled(selectedPos, 4);
            }
        }
    }

    /**
     * 商城
     */
    public void selectTab3() {
        if (selectedPos == 2) {
            Logger.debug("HomeTabView", "clickTab3 | already select 3 tab");
            return;
        }
        // Throws NullPointerException if LibraryStatus has no instance, before any setting is
        // written.
        Objects.requireNonNull(LibraryStatus.getInstance());
        // 进入商城后不再显示商城红点
        SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putBoolean("key_shop_mall", false);
        // The flag is written and the dots redrawn before the listener check, so the shop dot
        // hides on this click even when no listener is set.
        updateRedPoints();
        selectedPos = 2;
        if (homeTabSelectListener != null) {
            // Tab 3 also has no highlight helper; its selected icon and text style are set inline.
            tab3Icon.setImageResource(R.mipmap.home_shop_mall_clicked);
            tab3Text.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
            tab3Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            unhighlightTab1();
            unhighlightTab2();
            unhighlightTab4();

            Logger.debug("HomeTabView", "clickTab3 | select 3 tab");
            homeTabSelectListener.onScrollStopped(2, 4);
            if (selectedPos != -1) {
                homeTabSelectListener.onScrolled(selectedPos, 4);
            }
        }
    }

    /**
     * 我的
     */
    public void selectTab4() {
        if (selectedPos == 3) {
            Logger.debug("HomeTabView", "clickTab4 | already select 4 tab");
            return;
        }
        selectedPos = 3;
        if (homeTabSelectListener != null) {
            // Same order as the other tabs: highlight the chosen tab, restore the other three,
            // then notify with index 3 of 4.
            highlightTab4();
            unhighlightTab1();
            unhighlightTab2();
            unhighlightTab3();
            Logger.debug("HomeTabView", "clickTab4 | select 4 tab");
            homeTabSelectListener.onScrollStopped(3, 4);
            if (selectedPos != -1) {
                homeTabSelectListener.onScrolled(selectedPos, 4);
            }
        }
    }

    /**
     * Recomputes both red dots from the values stored right now, so callers run it again after a
     * flag changes, as selectTab3 does.
     */
    public void updateRedPoints() {
        Objects.requireNonNull(LibraryStatus.getInstance());
        Settings settings = SettingManager.getInstance("Reader_PREFERENCE_v1").delegate;
        // A missing key reads as true, so the shop dot shows until selectTab3 stores false.
        boolean shopMallRedPoint = settings.getBoolean("key_shop_mall", true);
        if (shopMallRedPoint) {
            tab3RedPoint.setVisibility(View.VISIBLE);
        } else {
            tab3RedPoint.setVisibility(View.GONE);
        }
        LibraryStatus libraryStatus = LibraryStatus.getInstance();
        Objects.requireNonNull(libraryStatus);
        // The tab-4 dot shows if any one of these holds: key_gain_coin (default true) together
        // with key_is_visible_get_coin (default false), key_scan_dir (default true), hasBooks() or
        // isNewBook(). With no keys stored, the first pair gives true && false = false, but
        // key_scan_dir defaults to true, so the dot shows.
        boolean meRedPoint = (SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getBoolean("key_gain_coin", true)
                && SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getBoolean("key_is_visible_get_coin", false))
                || SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getBoolean("key_scan_dir", true)
                || libraryStatus.hasBooks()
                || libraryStatus.isNewBook();
        if (meRedPoint) {
            tab4RedPoint.setVisibility(View.VISIBLE);
        } else {
            tab4RedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * Selected look of tab 1: clicked bookshelf icon, tab_text_color_selected and a bold face.
     */
    public final void highlightTab1() {
        // 高亮
        tab1Icon.setImageResource(R.mipmap.book_shelf_clicked);
        tab1Text.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
        tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Selected look of tab 4; also used by the label setters when tab 4 is the current tab.
     */
    public final void highlightTab4() {
        // 高亮
        tab4Icon.setImageResource(R.mipmap.home_my_clicked);
        tab4Text.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
        tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Each unhighlight method restores one tab's normal icon, tab_text_color and normal face;
     * every select method calls the three that belong to the tabs it did not choose.
     */
    public final void unhighlightTab1() {
        // 还原
        tab1Icon.setImageResource(R.mipmap.book_shelf);
        tab1Text.setTextColor(getResources().getColor(R.color.tab_text_color));
        tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public final void unhighlightTab2() {
        // 还原
        tab2Icon.setImageResource(R.mipmap.home_latest);
        tab2Text.setTextColor(getResources().getColor(R.color.tab_text_color));
        tab2Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public final void unhighlightTab3() {
        // 还原
        tab3Icon.setImageResource(R.mipmap.home_shop_mall);
        tab3Text.setTextColor(getResources().getColor(R.color.tab_text_color));
        tab3Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public final void unhighlightTab4() {
        // 还原
        tab4Icon.setImageResource(R.mipmap.home_my);
        tab4Text.setTextColor(getResources().getColor(R.color.tab_text_color));
        tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the four containers; any other view is
        // ignored.
        if (v == bookView1) {
            selectTab1();
        } else if (v == bookView2) {
            selectTab2();
        } else if (v == bookView3) {
            selectTab3();
        } else if (v == bookView4) {
            selectTab4();
        }
    }

    public void setHomeTabSelectListener(ScrollListener homeTabSelectListener) {
        this.homeTabSelectListener = homeTabSelectListener;
    }

    /**
     * Redraws tab 4 from selectedPos after the label change: highlighted only when it is the
     * current tab (index 3), otherwise normal.
     */
    public void setLoginIcon() {
        // 登录后第四个标签显示 home_my 文案
        tab4Text.setText(getResources().getString(R.string.home_my));
        if (selectedPos == 3) {
            highlightTab4();
        } else {
            unhighlightTab4();
        }
    }

    /**
     * Same redraw as setLoginIcon, with the un_login label instead.
     */
    public void setUnLoginIcon() {
        // 未登录时第四个标签显示 un_login 文案
        tab4Text.setText(getResources().getString(R.string.un_login));
        if (selectedPos == 3) {
            highlightTab4();
        } else {
            unhighlightTab4();
        }
    }
}
