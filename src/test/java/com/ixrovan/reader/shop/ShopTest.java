/*
 * Robolectric tests of the home screen's shop tab, run against the stub API server: listing and
 * paging the background and cover images, buying a background with coins and setting it as the
 * reading background, and the owned-images and order-list screens. Before each test, the server is
 * started, the user is logged out and the activity stack is cleared, so each test registers its
 * own account. The tests read app fields (presenters, adapters, dialogs) directly and confirm
 * dialogs by calling their listeners. Network work finishes on other threads, so each step is
 * followed by AppDriver.waitFor, which polls a condition while running the paused main looper.
 */
package com.ixrovan.reader.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.fastpay.FastPayActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.imgdetail.ImgDetailActivity;
import com.ixrovan.reader.app.activity.mybgimg.MyBgImgActivity;
import com.ixrovan.reader.app.activity.orderlist.OrderListActivity;
import com.ixrovan.reader.app.imgview.bgimg.BgImgView;
import com.ixrovan.reader.app.imgview.coverimg.CoverImgView;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.bookshelf.MyPage;
import app.imagelist.TabPage;
import app.library.db.ReadConfigHelper;
import app.navigation.ActivityStack;
import app.reader.model.ReaderSettings;

/**
 * In PAUSED looper mode, anything posted to the main thread runs only when the test idles the
 * looper. NATIVE graphics gives real pixels, which the thumbnail colour check needs.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopTest {

    @Before
    public void startLoggedOut() throws Exception {
        // StubServer.start launches a process only once per JVM for the default data folder, so
        // later tests just reinstall the hostname verifier.
        StubServer.start();
        // Deleting the user info means every test starts logged out, and clearing the stack drops
        // activities left over from the previous test.
        UserInfoManager.delUserInfo();
        ActivityStack.getInstance().clearAll();
    }

    /** Job: the shop tab's two pages list their type tabs and two-column pages of images, paging up and refreshing down. */
    @Test
    public void shopListsPagesAndRefreshes() throws Exception {
        HomeActivity home = Accounts.home().get();
        // The third bottom tab selects pager item 2 (zero-based), the page that Shop.page casts to
        // ShopMallPage.
        home.tabView.bookView3.performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
        BgImgView bg = Shop.backgrounds(home);
        // presenter.items stays null until the presenter has built its tab pages, so the check
        // tests for null before it reads the first page's adapter.
        AppDriver.waitFor(() -> bg.presenter.items != null && bg.presenter.items.get(0).adapter.getCount() > 0, 10000);
        assertEquals(2, bg.presenter.items.size());
        assertEquals("Scenery", bg.tabLayout.getTabAt(0).getText().toString());
        TabPage scenery = bg.presenter.items.get(0);
        // The adapter counts rows, not images: 4 images at two per row give 2 rows.
        assertEquals(2, scenery.adapter.getCount());          // a page of 4 images in rows of two
        View row = Shop.row(scenery.listView, 0);
        assertEquals("Sky", ((TextView) row.findViewById(R.id.img_title_tv_1)).getText().toString());
        assertEquals("Sea", ((TextView) row.findViewById(R.id.img_title_tv_2)).getText().toString());
        ImageView thumb = row.findViewById(R.id.img_icon_iv_2);
        // The thumbnail loads asynchronously, so the test waits for the colour and then asserts it
        // again, which makes a timeout fail with the actual value.
        AppDriver.waitFor(() -> Accounts.centreColour(thumb) == 0xFF1E6FA8, 15000);   // sea.png's colour
        assertEquals(0xFF1E6FA8, Accounts.centreColour(thumb));

        // Pulling from the end loads the next page: its single image adds a third row, and the
        // mode stays BOTH because more pages may follow.
        Shop.pull(scenery.listView, true);
        AppDriver.waitFor(() -> scenery.adapter.getCount() > 2, 10000);
        assertEquals(3, scenery.adapter.getCount());          // page 2: one image
        assertEquals(PullToRefreshBase.Mode.BOTH, scenery.listView.getMode());
        // A second pull-up finds nothing more, so the list drops to PULL_FROM_START, shows the
        // no_more_content toast and keeps its 3 rows.
        Shop.pull(scenery.listView, true);
        AppDriver.waitFor(() -> scenery.listView.getMode() != PullToRefreshBase.Mode.BOTH, 10000);
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, scenery.listView.getMode());
        assertEquals(home.getString(R.string.no_more_content), ShadowToast.getTextOfLatestToast());
        assertEquals(3, scenery.adapter.getCount());

        // Pulling from the start reloads the first page, which leaves 2 rows and turns pulling up
        // back on.
        Shop.pull(scenery.listView, false);
        AppDriver.waitFor(() -> scenery.adapter.getCount() == 2, 10000);
        assertEquals(PullToRefreshBase.Mode.BOTH, scenery.listView.getMode());

        // Inside the shop page, bookView4 selects inner pager item 1, the covers tab, whose view
        // is fetched only after the switch.
        Shop.page(home).tabView.bookView4.performClick();
        assertEquals(1, Shop.page(home).viewPager.getCurrentItem());
        CoverImgView covers = Shop.covers(home);
        AppDriver.waitFor(() -> covers.presenter.items != null && covers.presenter.items.get(0).adapter.getCount() > 0, 10000);
        assertEquals(2, covers.presenter.items.size());
        assertEquals(2, covers.presenter.items.get(0).adapter.getCount());
        assertEquals("Red", ((TextView) Shop.row(covers.presenter.items.get(0).listView, 0).findViewById(R.id.img_title_tv_1)).getText().toString());
    }

    /**
     * Job: a logged-in user opens an image from the shop, buys it with enough coins (it becomes
     * owned and the coins are spent on the server) and sets it as the reading background, which
     * lands in the user config the reader loads. Buying one that costs more than the coins left is
     * refused with the app's recharge prompt, which opens the recharge screen.
     */
    @Test
    public void buyingSpendsCoinsOwnsTheImageAndSetsTheBackgroundOrPromptsRecharge() throws Exception {
        // The controller is kept, not just the activity, so pause().resume() can make home refresh
        // for the newly registered user.
        ActivityController<HomeActivity> home = Accounts.home();
        Accounts.register(home.get(), Accounts.freshNumber(), "secret1");
        home.pause().resume();
        // Before buying, the tip shows the price through the buy_img_tip format, and the
        // set-background button stays hidden.
        ImgDetailActivity detail = openBackground(home.get(), 0, R.id.img_icon_iv_2);      // Sea, 20 coins
        assertEquals(String.format(detail.getString(R.string.buy_img_tip), 20), detail.buyTipView.getText().toString());
        assertEquals(View.INVISIBLE, detail.setBgButton.getVisibility());

        detail.buyTipView.performClick();
        assertTrue(detail.buyCoinDialog.isShowing());
        // Calling the dialog listener's onConfirm stands for tapping its confirm button. A
        // successful purchase swaps the views: set-background becomes visible and the buy tip
        // becomes invisible.
        detail.buyCoinDialog.listener.onConfirm();
        AppDriver.waitFor(() -> detail.setBgButton.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.INVISIBLE, detail.buyTipView.getVisibility());

        home.get().tabView.bookView4.performClick();
        // Switching to the my page and cycling the lifecycle reloads the account, which should
        // show 10 coins left after the 20-coin purchase.
        home.pause().resume();
        MyPage my = Accounts.myPage(home.get());
        String tenCoins = String.format(home.get().getString(R.string.coin_number), "10");
        AppDriver.waitFor(() -> tenCoins.equals(my.coinNumber.getText().toString()), 10000);
        assertEquals(tenCoins, my.coinNumber.getText().toString());

        detail.setBgButton.performClick();
        assertTrue(detail.setBgDialog.isShowing());
        // Once confirmed, the image is applied and a success toast appears. The test then reads
        // the user config through ReadConfigHelper, as the reader does: its background path must
        // be an existing file ending in Sea.png, and its background colour must be white.
        detail.setBgDialog.listener.onConfirm();
        String done = detail.getString(R.string.set_img_success);
        AppDriver.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()), 10000);
        ReaderSettings settings = new ReadConfigHelper().loadUserConfig();
        File bg = new File(settings.readBgImageUri);
        assertTrue(bg.getName().endsWith("Sea.png"));
        assertTrue(bg.isFile());
        assertEquals(Color.WHITE, settings.readBgColor);

        // The detail screen is finished so that openBackground builds a new one. Night costs 50
        // coins, more than the 10 left.
        detail.finish();
        ImgDetailActivity night = openBackground(home.get(), 1, R.id.img_icon_iv_2);    // Night, 50 coins
        night.buyTipView.performClick();
        night.buyCoinDialog.listener.onConfirm();
        // Buying without enough coins shows coinNotEnoughDialog and leaves the buy tip visible.
        // Confirming that dialog starts FastPayActivity, which the shadow records as the next
        // started activity.
        AppDriver.waitFor(night.coinNotEnoughDialog::isShowing, 10000);
        assertEquals(night.getString(R.string.coin_is_not_enough), night.coinNotEnoughDialog.messageText.getText().toString());
        assertEquals(View.VISIBLE, night.buyTipView.getVisibility());
        night.coinNotEnoughDialog.listener.onConfirm();
        assertEquals(FastPayActivity.class.getName(), shadowOf(night).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Job: my images lists the backgrounds the user bought; its order list (the title's right
     * button) shows the purchase and deletes it after confirming.
     */
    @Test
    public void myImagesListsTheBoughtImageAndDeletesItsOrder() throws Exception {
        ActivityController<HomeActivity> home = Accounts.home();
        // A freshly registered number gives an account with no purchases, so the owned list holds
        // exactly the image bought here.
        Accounts.register(home.get(), Accounts.freshNumber(), "secret1");
        // Sky is free, yet buying it still goes through the confirm dialog and makes the image
        // owned.
        ImgDetailActivity detail = openBackground(home.get(), 0, R.id.img_icon_iv_1);      // Sky, free
        detail.buyTipView.performClick();
        detail.buyCoinDialog.listener.onConfirm();
        AppDriver.waitFor(() -> detail.setBgButton.getVisibility() == View.VISIBLE, 10000);

        home.get().tabView.bookView4.performClick();
        // bgParent on the my page opens MyBgImgActivity, which Accounts.next builds from the
        // intent that home started.
        Accounts.myPage(home.get()).bgParent.performClick();
        MyBgImgActivity mine = Accounts.next(home.get(), MyBgImgActivity.class);
        // The owned-images screen places a BgImgView as the first child of title_content_parent.
        BgImgView owned = (BgImgView) ((ViewGroup) mine.findViewById(R.id.title_content_parent)).getChildAt(0);
        AppDriver.waitFor(() -> owned.presenter.items != null && owned.presenter.items.get(0).adapter.getCount() > 0, 10000);
        TabPage scenery = owned.presenter.items.get(0);
        // One owned image fills a single row, so the row's second half (img_group_2) is GONE.
        assertEquals(1, scenery.adapter.getCount());
        assertEquals("Sky", ((TextView) Shop.row(scenery.listView, 0).findViewById(R.id.img_title_tv_1)).getText().toString());
        assertEquals(View.GONE, Shop.row(scenery.listView, 0).findViewById(R.id.img_group_2).getVisibility());

        mine.findViewById(R.id.title_right_parent).performClick();
        OrderListActivity orders = Accounts.next(mine, OrderListActivity.class);
        AppDriver.waitFor(() -> orders.adapter.getCount() > 0, 10000);
        assertEquals(1, orders.adapter.getCount());
        // The adapter from getRefreshableView() counts header views, so position
        // getHeaderViewsCount() is the first order. Building that row through getView gives a row
        // whose delete button reaches the adapter's handler without needing a layout.
        View row = orders.listView.getRefreshableView().getAdapter().getView(orders.listView.getRefreshableView().getHeaderViewsCount(), null, orders.listView.getRefreshableView());
        row.findViewById(R.id.delete_btn).performClick();
        assertTrue(orders.deleteDialog.isShowing());
        orders.deleteDialog.listener.onConfirm();
        // Confirming the deletion empties the adapter and shows the delete_works_success toast.
        AppDriver.waitFor(() -> orders.adapter.getCount() == 0, 10000);
        assertEquals(orders.getString(R.string.delete_works_success), ShadowToast.getTextOfLatestToast());

        // Refreshing the now-empty order list returns nothing, which shows no_more_content and
        // leaves the count at 0.
        Shop.pull(orders.listView, false);
        String none = orders.getString(R.string.no_more_content);
        AppDriver.waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, orders.adapter.getCount());
    }

    /** Taps an image of the first background tab on the shop tab and builds the detail screen it starts. */
    private static ImgDetailActivity openBackground(HomeActivity home, int row, int icon) {
        // The shop tab is selected on every call, and the wait needs more than `row` rows so that
        // Shop.row finds a laid-out child.
        home.tabView.bookView3.performClick();
        BgImgView bg = Shop.backgrounds(home);
        AppDriver.waitFor(() -> bg.presenter.items != null && bg.presenter.items.get(0).adapter.getCount() > row, 10000);
        Shop.row(bg.presenter.items.get(0).listView, row).findViewById(icon).performClick();
        ImgDetailActivity detail = Accounts.next(home, ImgDetailActivity.class);
        // The test waits until the buy tip is visible and filled, because callers read the price
        // from it at once.
        AppDriver.waitFor(() -> detail.buyTipView.getVisibility() == View.VISIBLE && detail.buyTipView.getText().length() > 0, 10000);
        return detail;
    }
}
