/*
 * Hosts the main screen: a ViewPager whose adapter and pages come from HomePagesController, with a
 * bottom HomeTabView kept in step with it. Selecting a page highlights the matching tab and
 * records a tab-click event. Selecting a tab moves the pager, which in turn fires that same page
 * listener. Pause and resume are forwarded to every page in pagerManager.pages, and resume also
 * refreshes the tab icons from the login state. Back presses pass a fast-click check before the
 * whole activity stack is cleared.
 */
package com.ixrovan.reader.app.activity.home;

import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import ad.bridge.AdRouter;
import app.navigation.ActivityStack;
import reader.datastat.DataStatManager;
import reader.datastat.event.ClickTabEvent;
import app.bookshelf.BookShelfListener;
import app.bookshelf.HomePagesController;
import app.scroll.ScrollListener;
import app.upgrade.UpgradeDialog;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.tabview.HomeTabView;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import java.util.List;

import app.common.ui.widget.toast.util.ToastUtils;

public class HomeActivity extends BaseTitleActivity implements UpgradeDialog.UpgradeDialogHost {

  public ViewPager viewPager;

  public HomePagesController pagerManager;

  public UpgradeDialog upgradeDialog;

  public HomeTabView tabView;

  /**
   * One event object is reused for every tab: its fields are overwritten before each buildParams
   * call.
   */
  public ClickTabEvent homeStat;


  @Override
  public int getTitleResId() {
    return R.string.app_name;
  }

  @Override
  public int getLeftLayoutId() {
    return 0;
  }

  @Override
  public void onRightTitleClick(View leftView) {
  }

  @Override
  public int getRightLayoutId() {
    return 0;
  }

  @Override
  public boolean isTitleHidden() {
    return true;
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.home_content_activity;
  }

  @Override
  public void setContentLayout(View contentLayout) {
    this.homeStat = new ClickTabEvent();
    this.upgradeDialog = new UpgradeDialog(this, this);
    // The upgrade check starts as soon as the content is set up. This activity is passed as the
    // UpgradeDialogHost, which is why it implements exitApp below.
    this.upgradeDialog.checkUpgrade();
    this.pagerManager = new HomePagesController(this);
    this.viewPager = findViewById(R.id.viewpager);
    this.viewPager.setAdapter(this.pagerManager.pagerAdapter);
    this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Only positions 0 to 3 are handled; any other index changes neither the tab nor the
        // statistics. All four cases send the same event name and differ only in the tab name and
        // the tab they select.
        switch (i) {
          case 0:
            /*埋点统计*/
            homeStat.clickTabName = getString(R.string.home_book_shelf);
            homeStat.clickNumber = 1;
            DataStatManager.instance.trackEventObject("langyun_qpy_home_main", homeStat.buildParams());
            HomeActivity.this.tabView.selectTab1();
            break;
          case 1:
            /*埋点统计*/
            homeStat.clickTabName = getString(R.string.home_latest);
            homeStat.clickNumber = 1;
            DataStatManager.instance.trackEventObject("langyun_qpy_home_main", homeStat.buildParams());
            HomeActivity.this.tabView.selectTab2();
            break;
          case 2:
            /*埋点统计*/
            homeStat.clickTabName = getString(R.string.home_shop_mall);
            homeStat.clickNumber = 1;
            DataStatManager.instance.trackEventObject("langyun_qpy_home_main", homeStat.buildParams());
            HomeActivity.this.tabView.selectTab3();
            break;
          case 3:
            /*埋点统计*/
            homeStat.clickTabName = getString(R.string.home_my);
            homeStat.clickNumber = 1;
            DataStatManager.instance.trackEventObject("langyun_qpy_home_main", homeStat.buildParams());
            HomeActivity.this.tabView.selectTab4();
            break;
        }
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });


  }

  @Override
  public int getBottomLayoutId() {
    return R.layout.home_bottom_activity;
  }

  @Override
  public void setBottomView(View bottomView) {
    // The tab view is looked up in the bottom layout, not the content layout. onResume
    // dereferences it, so this must run before the first resume.
    this.tabView = bottomView.findViewById(R.id.tab_view);
    this.tabView.setHomeTabSelectListener(new ScrollListener() {
      @Override
      public void onScrollStopped(int position, int oldPosition) {
        // The chosen position is first forwarded to every page as onBookClick, and then the pager
        // moves. Because setCurrentItem fires onPageSelected when the item changes, tapping the
        // tab at position 2 also records the statistics event and calls selectTab3.
        List<BookShelfListener> pages = HomeActivity.this.pagerManager.pages;
        if (pages != null) {
          for (BookShelfListener listener : pages) {
            listener.onBookClick(position);
          }
        }
        HomeActivity.this.viewPager.setCurrentItem(position);
      }

      @Override
      public void onScrolled(int position, int oldPosition) {
        List<BookShelfListener> pages = HomeActivity.this.pagerManager.pages;
        // A null page list skips the fan-out; unlike onScrollStopped, nothing else happens here.
        if (pages == null) {
          return;
        }
        for (BookShelfListener listener : pages) {
          listener.onBookLongClick(position);
        }
      }
    });
  }

  @Override
  public BaseActivity getActivity() {
    return this;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The upgrade dialog is cancelled only if one was created; after that, every page is stopped
    // through the controller.
    if (this.upgradeDialog != null) {
      this.upgradeDialog.cancel();
    }
    this.pagerManager.stopPages();
    // The full-screen ad that home requested is destroyed together with the home page.
    AdRouter.getInstance().delegate.destroyFullScreenVideoAd();
  }

  @Override
  public String getPageTag() {
    return "HomeActivity";
  }

  @Override
  public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back is always consumed. The whole activity stack is cleared only when canExit() allows
        // it (a second back within the click duration); otherwise a tip is shown. Other keys return false.
        if (this.pagerManager.fastClickHelper.isFastClick()) {
          ActivityStack.getInstance().clearAll();
        } else {
          ToastUtils.showToast(this, R.string.back_exit_tip);
        }
        return true;
    }
    return false;
  }


  @Override
  public void onPause() {
    super.onPause();
    // On pause each page receives onLoadFinish; a null page list means there is nothing to notify.
    List<BookShelfListener> pages = this.pagerManager.pages;
    if (pages == null) {
      return;
    }
    for (BookShelfListener listener : pages) {
      listener.onLoadFinish();
    }
  }

  @Override
  public void exitApp() {
    // Clears every activity in the stack when the upgrade dialog asks its host to exit.
    ActivityStack.getInstance().clearAll();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Red points and the login icon are refreshed on every resume, so a login or logout made
    // elsewhere shows when the user returns. A non-null UserInfoManager.getUserInfo() counts as
    // logged in.
    this.tabView.updateRedPoints();
    if (UserInfoManager.getUserInfo() != null) {
      this.tabView.setLoginIcon();
    } else {
      this.tabView.setUnLoginIcon();
    }
    List<BookShelfListener> pages = this.pagerManager.pages;
    if (pages == null) {
      return;
    }
    // After the icons are set, each page is notified through onLoadError.
    for (BookShelfListener listener : pages) {
      listener.onLoadError();
    }
  }

  @Override
  public void requestUpgradeInfo() {
  }

  @Override
  public void retryDownload() {
  }

  @Override
  public void showRequestError(String code, String msg) {
  }

  @Override
  public void jumpToHome() {
  }
}
