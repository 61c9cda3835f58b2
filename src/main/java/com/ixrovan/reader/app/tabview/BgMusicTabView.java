/*
 * A two-tab switcher built from the bgmusic_tab_view layout. A click on the left or right
 * container restyles both tab labels and backgrounds, then reports the chosen index to a
 * ScrollListener. selectedPos holds the current tab: -1 before any click, then 0 or 1. It is what
 * makes a repeated click on the same tab do nothing. The listener must be set through
 * setHomeTabSelectListener before clicks, or no restyle and no callback happen.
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

public class BgMusicTabView extends FrameLayout implements View.OnClickListener {
    public TextView tab1Text;
    public TextView tab4Text;
    public View bookView1;
    public View bookView4;
    /**
     * -1 until the first click; 0 means the left tab, 1 the right tab.
     */
    public int selectedPos;
    public ScrollListener homeTabSelectListener;

    public BgMusicTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.bgmusic_tab_view, this, true);
        tab1Text = inflate.findViewById(R.id.tab1_text);
        tab4Text = inflate.findViewById(R.id.tab4_text);

        bookView1 = inflate.findViewById(R.id.book_view1);
        bookView4 = inflate.findViewById(R.id.book_view4);

        bookView1.setOnClickListener(this);
        bookView4.setOnClickListener(this);

        // The left tab is drawn as selected below while selectedPos stays -1, so the first click
        // on the left tab is not treated as a repeat and still notifies the listener.
        selectedPos = -1;
        applyLeftStyle();
        applyRightStyle();
    }

    /**
     * Selected look of the left tab: title_bg_color bold text over the left_img_tab_bg_select
     * background.
     */
    public final void applyLeftStyle() {
        tab1Text.setTextColor(getResources().getColor(R.color.title_bg_color));
        tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bookView1.setBackground(getResources().getDrawable(R.drawable.left_img_tab_bg_select));
    }

    /**
     * Unselected look of the right tab; called together with applyLeftStyle to show the left tab
     * as the active one.
     */
    public final void applyRightStyle() {
        tab4Text.setTextColor(getResources().getColor(R.color.white_color));
        tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        bookView4.setBackground(getResources().getDrawable(R.drawable.right_bgmusic_tab_bg_normal));
    }

    @Override
    public void onClick(View v) {
        if (v == bookView1) {
            if (selectedPos == 0) {
                Logger.debug("BgMusicTabView", "clickLeft | already select 0 tab");
                return;
            }
            // selectedPos changes even with no listener, but then nothing is restyled or reported,
            // and a second click on this tab returns early above.
            selectedPos = 0;
            if (homeTabSelectListener != null) {
                applyLeftStyle();
                applyRightStyle();
                Logger.debug("BgMusicTabView", "clickRight | select 0 tab");
                // Passes index 0 and 2, the number of tabs here; selectedPos was just set to 0, so
                // onScrolled always follows with the same index.
                homeTabSelectListener.onScrollStopped(0, 2);
                if (selectedPos != -1) {
                    homeTabSelectListener.onScrolled(selectedPos, 2);
                }
            }
        } else if (v == bookView4) {
            if (selectedPos == 1) {
                Logger.debug("BgMusicTabView", "clickRight | already select 2 tab");
                return;
            }
            selectedPos = 1;
            if (homeTabSelectListener != null) {
                // The right tab has no style helper, so these six calls draw it as selected and
                // the left tab as normal, using the left_bgmusic_tab_bg_normal background.
                tab4Text.setTextColor(getResources().getColor(R.color.title_bg_color));
                tab4Text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                bookView4.setBackground(getResources().getDrawable(R.drawable.right_img_tab_bg_select));
                tab1Text.setTextColor(getResources().getColor(R.color.white_color));
                tab1Text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                bookView1.setBackground(getResources().getDrawable(R.drawable.left_bgmusic_tab_bg_normal));
                Logger.debug("BgMusicTabView", "clickRight | select 1 tab");
                homeTabSelectListener.onScrollStopped(1, 2);
                if (selectedPos != -1) {
                    homeTabSelectListener.onScrolled(selectedPos, 2);
                }
            }
        }
    }

    /**
     * Until this is called with a non-null listener, clicks only move selectedPos.
     */
    public void setHomeTabSelectListener(ScrollListener homeTabSelectListener) {
        this.homeTabSelectListener = homeTabSelectListener;
    }
}
