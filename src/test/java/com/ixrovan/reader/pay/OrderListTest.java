/*
 * Drives the app from a logged-in home into the shop's cover tab and buys the first colour cover
 * with coins. It then opens the order list through my covers and checks its single row and its
 * deletion. Each step waits on views that fill in after server answers, and every tap goes through
 * the app's own click handlers.
 */
package com.ixrovan.reader.pay;

import static com.ixrovan.reader.pay.PaySteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.imgdetail.ImgDetailActivity;
import com.ixrovan.reader.app.activity.mycoverimg.MyCoverImgActivity;
import com.ixrovan.reader.app.activity.orderlist.OrderListActivity;
import com.ixrovan.reader.app.imgview.coverimg.CoverImgView;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import app.bookshelf.ShopMallPage;
import app.imagelist.TabPage;

/** The order list: images bought with coins, listed from the server and deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderListTest {

    @Before
    public void startLoggedOut() throws Exception {
        // Every test here begins as a guest with the server up and the app's shared statics reset.
        PaySteps.startLoggedOut();
    }

    /**
     * Job: a user buys a cover with coins in the shop; the cover order list (my covers, title link)
     * loads it on opening with its name and price, and deletes it after the confirm.
     */
    @Test
    public void theOrderListShowsACoverBoughtWithCoins() throws Exception {
        ActivityController<HomeActivity> home = PaySteps.loggedInHome();
        home.get().tabView.bookView3.performClick();
        // The shop is the third page; the cast holds only while the pager keeps it at index 2.
        ShopMallPage shop = (ShopMallPage) home.get().pagerManager.pages.get(2);
        shop.tabView.bookView4.performClick();
        CoverImgView covers = (CoverImgView) shop.tabs.tabs.get(1).getView();
        // Presenter items stay null until the cover tabs load, so both the list and its first
        // adapter are checked before use.
        AppDriver.waitFor(() -> covers.presenter.items != null && covers.presenter.items.get(0).adapter.getCount() > 0, 10000);
        TabPage colours = covers.presenter.items.get(0);
        PaySteps.row(colours.listView, 0).findViewById(R.id.img_icon_iv_2).performClick();      // Green, 10 coins
        ImgDetailActivity detail = Accounts.next(home.get(), ImgDetailActivity.class);
        // A visible, non-empty buy tip marks the detail as loaded before it is tapped.
        AppDriver.waitFor(() -> detail.buyTipView.getVisibility() == View.VISIBLE && detail.buyTipView.getText().length() > 0, 10000);
        detail.buyTipView.performClick();
        // Cleared here so toast() can only return the purchase answer, not an earlier message.
        ShadowToast.reset();
        detail.buyCoinDialog.okButton.performClick();
        AppDriver.waitFor(() -> toast() != null, 10000);
        assertEquals(detail.getString(R.string.vip_pay_success), toast());

        // Clears the started activities recorded on home, so the next screen looked up is the one
        // the tap below opens.
        PaySteps.backHome(home);
        home.get().tabView.bookView4.performClick();
        Accounts.myPage(home.get()).coverParent.performClick();
        MyCoverImgActivity mine = Accounts.next(home.get(), MyCoverImgActivity.class);
        PaySteps.tapTitleRight(mine);
        OrderListActivity orders = Accounts.next(mine, OrderListActivity.class);
        AppDriver.waitFor(() -> orders.adapter.getCount() > 0, 10000);
        assertEquals(1, orders.adapter.getCount());
        View row = PaySteps.row(orders.listView, 0);
        assertEquals(String.format(orders.getString(R.string.order_name), "Green"),
                ((TextView) row.findViewById(R.id.order_name_tv)).getText().toString());
        assertEquals(String.format(orders.getString(R.string.consume_coin), 10),
                ((TextView) row.findViewById(R.id.order_coin_tv)).getText().toString());

        // The first tap opens the row's controls; the row is fetched again because the list may
        // have laid it out anew.
        row.performClick();
        PaySteps.row(orders.listView, 0).findViewById(R.id.delete_btn).performClick();
        assertTrue(orders.deleteDialog.isShowing());
        orders.deleteDialog.okButton.performClick();
        // Waits for the adapter to empty; the latest toast must then be the delete success.
        AppDriver.waitFor(() -> orders.adapter.getCount() == 0, 10000);
        assertEquals(orders.getString(R.string.delete_works_success), toast());
    }
}
