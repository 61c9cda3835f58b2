/*
 * A two-tab switcher inflated from img_tab_view. onClick routes to selectLeft or selectRight, and
 * code can also call these directly. Each one ignores the current tab, stores the new index in
 * selectedPos and, only when a listener is set, restyles both tabs and reports the index with a
 * count of 2. In the unselected state, label text uses tab_text_color_selected with a normal face.
 */
package com.ixrovan.reader.app.tabview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import app.scroll.ScrollListener;

import com.ixrovan.reader.R;

public class ImgViewTabView extends FrameLayout implements View.OnClickListener {
    public TextView tab1Text;
    public TextView tab4Text;
    public View bookView1;
    public View bookView4;
    /**
     * -1 before the first selection; 0 is the left tab, 1 the right tab.
     */
    public int selectedPos;
    public ScrollListener homeTabSelectListener;

    public ImgViewTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.img_tab_view, this, true);
        tab1Text = inflate.findViewById(R.id.tab1_text);
        tab4Text = inflate.findViewById(R.id.tab4_text);

        bookView1 = inflate.findViewById(R.id.book_view1);
        bookView4 = inflate.findViewById(R.id.book_view4);

        bookView1.setOnClickListener(this);
        bookView4.setOnClickListener(this);

        // The left tab is drawn selected while selectedPos is -1, so a first selectLeft still goes
        // through and notifies the listener.
        selectedPos = -1;
        applyLeftStyle();
        applyRightStyle();
    }

    /**
     * Callable from code as well as from a click; selecting the current tab only logs and returns.
     */
    public void selectLeft() {
        if (selectedPos == 0) {
            Logger.debug("ImgViewTabView", "clickLeft | already select 0 tab");
            return;
        }
        selectedPos = 0;
        // With no listener the index moves but both tabs keep their look.
        if (homeTabSelectListener != null) {
            applyLeftStyle();
            applyRightStyle();
            Logger.debug("ImgViewTabView", "clickRight | select 0 tab");
            // Reports index 0 of 2 tabs; selectedPos was just set to 0, so onScrolled follows with
            // the same index.
            homeTabSelectListener.onScrollStopped(0, 2);
            if (selectedPos != -1) {
                homeTabSelectListener.onScrolled(selectedPos, 2);
            }
        }
    }

    public void selectRight() {
        if (selectedPos == 1) {
            Logger.debug("ImgViewTabView", "clickRight | already select 2 tab");
            return;
        }
        selectedPos = 1;
        if (homeTabSelectListener != null) {
            // Inline styling: right tab selected, left tab normal with a regular face and the
            // left_bgmusic_tab_bg_normal background.
            tab4Text.setTextColor(getResources().getColor(R.color.title_bg_color));
            tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bookView4.setBackground(getResources().getDrawable(R.drawable.right_img_tab_bg_select));
            tab1Text.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
            tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            bookView1.setBackground(getResources().getDrawable(R.drawable.left_bgmusic_tab_bg_normal));
            Logger.debug("ImgViewTabView", "clickRight | select 1 tab");
            homeTabSelectListener.onScrollStopped(1, 2);
            if (selectedPos != -1) {
                homeTabSelectListener.onScrolled(selectedPos, 2);
            }
        }
    }

    /**
     * Selected look of the left tab: title_bg_color bold text on left_img_tab_bg_select.
     */
    public final void applyLeftStyle() {
        tab1Text.setTextColor(getResources().getColor(R.color.title_bg_color));
        tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bookView1.setBackground(getResources().getDrawable(R.drawable.left_img_tab_bg_select));
    }

    /**
     * Normal look of the right tab; paired with applyLeftStyle both at construction and in
     * selectLeft.
     */
    public final void applyRightStyle() {
        tab4Text.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
        tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        bookView4.setBackground(getResources().getDrawable(R.drawable.right_bgmusic_tab_bg_normal));
    }

    @Override
    public void onClick(View v) {
        // Only the two containers are matched; clicks from any other view are ignored.
        if (v == bookView1) {
            selectLeft();
        } else if (v == bookView4) {
            selectRight();
        }
    }

    /**
     * Until a non-null listener is set, selections change selectedPos without any restyle or
     * callback.
     */
    public void setHomeTabSelectListener(ScrollListener homeTabSelectListener) {
        this.homeTabSelectListener = homeTabSelectListener;
    }
}
