/*
 * Shows speakers as tabs over a ViewPager. setContentLayout binds the views, styles a scrollable
 * TabLayout linked to the pager, and asks SpeakerListPresenter to load the tab list. The presenter
 * answers through showLoading, showSpeakers or showError; showSpeakers installs a pager adapter
 * over the returned list and switches between the normal and empty groups. The tab listener uses
 * presenter.speakers to refresh play state, load each tab's items on first view and stop playback
 * when a tab is left. Tapping the empty text or icon reloads the list, and onDestroy detaches the
 * listener and cancels pending requests.
 */
package com.ixrovan.reader.app.activity.speaker;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.log.Logger;
import app.player.PlayManager;
import app.speaker.SpeakerListPresenter;
import app.speaker.SpeakerListView;
import app.speaker.SpeakerTabView;
import app.common.ui.widget.toast.util.ToastUtils;

import com.google.android.material.tabs.TabLayout;
import com.ixrovan.common.pageadapter.CommonPagerAdapter;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.view.DefaultTabLayoutSelectedListener;

import java.util.List;

public class SpeakerActivity extends BaseTitleActivity implements View.OnClickListener, SpeakerListView {

    /**
     * Bound in setContentLayout. onDestroy uses tabLayout and speakerPresenter without null
     * checks, so it relies on setContentLayout having run.
     */
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Group normalGroup;
    public Group emptyGroup;
    public View emptyText;
    public View emptyIcon;

    public SpeakerListPresenter speakerPresenter;

    @Override
    public int getTitleResId() {
        return R.string.speaker_title;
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
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.bg_music_activity;
    }

    @Override
    public void onRightTitleClick(View container) {
    }

    @Override
    public void setRightView(View customView) {
    }

    @Override
    public void setBottomView(View customView) {
    }

    @Override
    public void setContentLayout(View parentView) {
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tab_layout_parent);
        normalGroup = findViewById(R.id.normal_group);
        emptyGroup = findViewById(R.id.empty_group);
        emptyText = findViewById(R.id.empty_tv);
        emptyIcon = findViewById(R.id.empty_iv);
        emptyText.setOnClickListener(this);
        emptyIcon.setOnClickListener(this);
        speakerPresenter = new SpeakerListPresenter(this);
        markLoaded();
        // Scrollable mode lets any number of speaker tabs fit without squeezing them to the screen
        // width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        int tabTextColorNormal = ContextCompat.getColor(this, R.color.tab_text_color);
        int tabTextColorSelected = ContextCompat.getColor(this, R.color.tab_text_color_selected);
        tabLayout.setTabTextColors(tabTextColorNormal, tabTextColorSelected);
        // The selected text colour also paints the indicator, so the two match.
        tabLayout.setSelectedTabIndicatorColor(tabTextColorSelected);
        // Tabs are built from the pager's adapter, and there is none until showSpeakers sets one.
        // The listener is added afterwards so that selection changes reach the presenter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        speakerPresenter.loadSpeakers();
    }

    /**
     * This field initializer runs before setContentLayout. The wrapped callbacks read
     * speakerPresenter only when a tab event fires, which is after it has been set.
     */
    public DefaultTabLayoutSelectedListener tabSelectedListener = new DefaultTabLayoutSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Logger.debug("SpeakerActivity", "onTabSelected | position = " + tab.getPosition());
            SpeakerListPresenter presenter = speakerPresenter;
            int position = tab.getPosition();
            Logger.debug("SpeakerPresenter", "selectTab | mBgMusicViews size = " + presenter.speakers.size());
            List<SpeakerTabView> tabViews = presenter.speakers;
            // Skips events that arrive before showSpeakers or after an empty list. Only the size
            // is checked, so the tab position must be a valid index.
            if (tabViews != null && tabViews.size() > 0) {
                // Tab positions index presenter.speakers directly, so that list must stay in the
                // same order as the pager's tabs.
                SpeakerTabView tabView = presenter.speakers.get(position);
                // Refreshes the page's play state from its presenter's current play index.
                tabView.refreshPlayState(tabView.presenter.getPlayIndex());
                // Load the tab's list the first time it is shown
                if (tabView.adapter.getCount() <= 0) {
                    // Starts the refresh indicator before the request. If the tab is left
                    // mid-load, the unselect handler ends it with onRefreshComplete.
                    tabView.listView.setRefreshing();
                    tabView.presenter.refresh(tabView.info.getSpeakerTabId());
                }
            } else {
                Logger.warn("SpeakerPresenter",
                        "selectTab | because mBgMusicViews == null or mBgMusicViews size <= 0, so return");
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Logger.debug("SpeakerActivity", "onTabUnselected | position = " + tab.getPosition());
            SpeakerListPresenter presenter = speakerPresenter;
            int position = tab.getPosition();
            List<SpeakerTabView> tabViews = presenter.speakers;
            if (tabViews != null && tabViews.size() > 0) {
                Logger.debug("SpeakerPresenter", "unSelectTab | mBgMusicViews size = " + presenter.speakers.size());
                SpeakerTabView tabView = presenter.speakers.get(position);
                tabView.listView.onRefreshComplete();
                tabView.refreshPlayState(tabView.presenter.getPlayIndex());
                // Leaving any tab stops PlayManager playback, so nothing keeps playing on a page
                // that is no longer shown.
                PlayManager.instance.stop();
            } else {
                Logger.warn("SpeakerPresenter",
                        "unSelectTab | because mBgMusicViews == null or mBgMusicViews size <= 0, so return");
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Logger.debug("SpeakerActivity", "onTabReselected | position = " + tab.getPosition());
        }
    });

    @Override
    public void showLoading() {
        pageLoader.show();
    }

    @Override
    public void showError(String errorCode, String errorMessage) {
        pageLoader.dismiss();
        ToastUtils.show(this, R.string.get_tab_list_failed);
        // A failed tab list closes the screen after the toast instead of showing the empty state.
        finish();
    }

    @Override
    public void showSpeakers(List<SpeakerTabView> speakers) {
        pageLoader.dismiss();
        // A new adapter is set for every result, and the TabLayout rebuilds its tabs from it
        // through setupWithViewPager.
        CommonPagerAdapter<SpeakerTabView> adapter = new CommonPagerAdapter<>();
        adapter.pages = speakers;
        viewPager.setAdapter(adapter);
        // A null list and an empty list both switch to the empty group, whose text and icon reload
        // the list when tapped.
        if (speakers == null || speakers.size() == 0) {
            normalGroup.setVisibility(View.GONE);
            emptyGroup.setVisibility(View.VISIBLE);
        } else {
            normalGroup.setVisibility(View.VISIBLE);
            emptyGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getPageTag() {
        return "SpeakerActivity";
    }

    @Override
    public void onClick(View v) {
        if (v == emptyText || v == emptyIcon) {
            speakerPresenter.loadSpeakers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed after super.onDestroy, then pending presenter requests are
        // cancelled.
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        speakerPresenter.cancelRequests();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
