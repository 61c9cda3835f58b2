/*
 * A four-tab navigation bar inflated from read_tab_view that never restyles its tabs. Each click
 * stores the tab index in selectedPos and forwards it to a ScrollListener with a count of 4.
 * Clicking the tab that is already selected still calls onScrollStopped with its index, but not
 * onScrolled. Whether the third tab is shown is decided once, in the constructor, from
 * AdOpenChecker.isAdOpen().
 */
package com.ixrovan.reader.app.tabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Logger;
import ad.config2.AdOpenChecker;
import app.scroll.ScrollListener;

import com.ixrovan.reader.R;

public class ReadTabView extends FrameLayout implements View.OnClickListener {
    public View bookView1;
    public View bookView2;
    public View bookView3;
    public View bookView4;
    /**
     * -1 until the first click, then 0 to 3 for the tab last clicked.
     */
    public int selectedPos;
    public ScrollListener homeTabSelectListener;

    public ReadTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.read_tab_view, this, true);
        // The icon and label views are looked up into locals only; this class keeps no reference
        // to them and never changes how they look.
        ImageView tab1Icon = inflate.findViewById(R.id.tab1_icon);
        TextView tab1Text = inflate.findViewById(R.id.tab1_text);
        ImageView tab2Icon = inflate.findViewById(R.id.tab2_icon);
        TextView tab2Text = inflate.findViewById(R.id.tab2_text);
        ImageView tab3Icon = inflate.findViewById(R.id.tab3_icon);
        TextView tab3Text = inflate.findViewById(R.id.tab3_text);
        ImageView tab4Icon = inflate.findViewById(R.id.tab4_icon);
        TextView tab4Text = inflate.findViewById(R.id.tab4_text);

        bookView1 = inflate.findViewById(R.id.book_view1);
        bookView2 = inflate.findViewById(R.id.book_view2);
        bookView3 = inflate.findViewById(R.id.book_view3);
        bookView4 = inflate.findViewById(R.id.book_view4);

        bookView1.setOnClickListener(this);
        bookView2.setOnClickListener(this);
        bookView3.setOnClickListener(this);
        bookView4.setOnClickListener(this);

        selectedPos = -1;

        // Read only at construction, so a later change in ad state does not show or hide the third
        // tab on a view that already exists.
        if (AdOpenChecker.isAdOpen()) {
            bookView3.setVisibility(View.VISIBLE);
        } else {
            bookView3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == bookView1) {
            // A repeat click on tab 1 logs and sends onScrollStopped with the same index again,
            // skipping onScrolled.
            if (selectedPos == 0) {
                Logger.debug("ReadTabView", "clickTab1 | already select 1 tab");
                // Like the branch below, this call is guarded by a null check on the
                // listener.
                if (homeTabSelectListener != null) {
                    homeTabSelectListener.onScrollStopped(0, 4);
                }
                return;
            }
            // A new tab is recorded even with a null listener; with one, onScrollStopped and then
            // onScrolled both receive 0.
            selectedPos = 0;
            if (homeTabSelectListener != null) {
                Logger.debug("ReadTabView", "clickTab1 | select 1 tab");
                homeTabSelectListener.onScrollStopped(0, 4);
                if (selectedPos != -1) {
                    homeTabSelectListener.onScrolled(selectedPos, 4);
                }
            }
        } else if (v == bookView2) {
            // Same pattern as tab 1, with index 1.
            if (selectedPos == 1) {
                Logger.debug("ReadTabView", "mPreSelectPos | already select 2 tab");
                if (homeTabSelectListener != null) {
                    homeTabSelectListener.onScrollStopped(1, 4);
                }
                return;
            }
            selectedPos = 1;
            if (homeTabSelectListener != null) {
                Logger.debug("ReadTabView", "clickTab2 | select 2 tab");
                homeTabSelectListener.onScrollStopped(1, 4);
                if (selectedPos != -1) {
                    homeTabSelectListener.onScrolled(selectedPos, 4);
                }
            }
        } else if (v == bookView3) {
            // A GONE view gets no clicks, so this branch can only run when ads were open at
            // construction.
            if (selectedPos == 2) {
                Logger.debug("ReadTabView", "clickTab3 | already select 3 tab");
                if (homeTabSelectListener != null) {
                    homeTabSelectListener.onScrollStopped(2, 4);
                }
                return;
            }
            selectedPos = 2;
            if (homeTabSelectListener != null) {
                Logger.debug("ReadTabView", "clickTab3 | select 3 tab");
                homeTabSelectListener.onScrollStopped(2, 4);
                if (selectedPos != -1) {
                    homeTabSelectListener.onScrolled(selectedPos, 4);
                }
            }
        } else if (v == bookView4) {
            // Same pattern for the last tab, with index 3.
            if (selectedPos == 3) {
                Logger.debug("ReadTabView", "clickTab4 | already select 4 tab");
                if (homeTabSelectListener != null) {
                    homeTabSelectListener.onScrollStopped(3, 4);
                }
                return;
            }
            selectedPos = 3;
            if (homeTabSelectListener != null) {
                Logger.debug("ReadTabView", "clickTab4 | select 4 tab");
                homeTabSelectListener.onScrollStopped(3, 4);
                if (selectedPos != -1) {
                    homeTabSelectListener.onScrolled(selectedPos, 4);
                }
            }
        }
    }

    /**
     * A null listener turns off all callbacks, but clicks still move selectedPos.
     */
    public void setHomeTabSelectListener(ScrollListener homeTabSelectListener) {
        this.homeTabSelectListener = homeTabSelectListener;
    }
}
