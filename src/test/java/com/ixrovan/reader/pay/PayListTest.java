/*
 * Creates one unpaid coin order through a recharge that fails on the spot. It then checks that the
 * pay list loads the order, reports no more on a pull up, deletes it after the confirm, and no
 * longer finds it when pulled down to refresh.
 */
package com.ixrovan.reader.pay;

import static com.ixrovan.reader.pay.PaySteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.fastpay.FastPayActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.paylist.PayListActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/** The pay list: the user's coin orders from the server, paged, refreshed and deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayListTest {

    @Before
    public void startLoggedOut() throws Exception {
        PaySteps.startLoggedOut();
    }

    /**
     * Job: an Alipay recharge fails at once here (no Alipay), leaving an unpaid order; the pay list
     * (the recharge screen's title link) loads it on opening, pulling up finds no more, and the
     * order is deleted after the confirm, on the server too.
     */
    @Test
    public void thePayListShowsTheOrderAndDeletesIt() throws Exception {
        ActivityController<HomeActivity> home = PaySteps.loggedInHome();
        FastPayActivity pay = PaySteps.openRecharge(home);
        // Cleared so the wait below sees only the toast of this payment.
        ShadowToast.reset();
        pay.payButton.performClick();
        AppDriver.waitFor(() -> toast() != null, 20000);
        assertEquals(pay.getString(R.string.pay_failed), toast());

        PaySteps.tapTitleRight(pay);
        PayListActivity list = Accounts.next(pay, PayListActivity.class);
        AppDriver.waitFor(() -> list.adapter.getCount() > 0, 10000);
        assertEquals(1, list.adapter.getCount());
        // The single row shows the order's 60 coins and its price of 6.00.
        assertEquals(String.format(list.getString(R.string.add_coin_desc), 60, "6.00"),
                ((TextView) PaySteps.row(list.listView, 0).findViewById(R.id.pay_coin_tv)).getText().toString());

        ShadowToast.reset();
        // Starts 10 px above the bottom and moves 50 steps of -20 px, 1000 px up in all, which
        // asks for the next page.
        PaySteps.pull(list.listView, true);
        AppDriver.waitFor(() -> toast() != null, 10000);
        assertEquals(list.getString(R.string.no_more_content), toast());
        // After a load that finds nothing more, the list drops pulling from the end and keeps only
        // refresh from the start.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.listView.getMode());
        assertEquals(1, list.adapter.getCount());

        // The tap expands the row's control panel; the row is looked up again after it.
        PaySteps.row(list.listView, 0).performClick();
        View row = PaySteps.row(list.listView, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.control_panel_parent).getVisibility());
        row.findViewById(R.id.delete_btn).performClick();
        assertTrue(list.dialog.isShowing());
        list.dialog.okButton.performClick();
        AppDriver.waitFor(() -> list.adapter.getCount() == 0, 10000);
        assertEquals(list.getString(R.string.delete_works_success), toast());

        ShadowToast.reset();
        // A refresh from the top after the delete gets nothing back, so the server no longer holds
        // the order.
        PaySteps.pull(list.listView, false);
        AppDriver.waitFor(() -> toast() != null, 10000);
        assertEquals(list.getString(R.string.no_more_content), toast());
        assertEquals(0, list.adapter.getCount());
    }
}
