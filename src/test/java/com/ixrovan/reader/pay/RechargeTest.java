package com.ixrovan.reader.pay;

import static com.ixrovan.reader.pay.PaySteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.fastpay.FastPayActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.paylist.PayListActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;

import app.pay.flow.WxPayManager;

/** Recharging coins: the order is made on the server, its result stays unpaid and the app says so. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeTest {

    @Before
    public void startLoggedOut() throws Exception {
        PaySteps.startLoggedOut();
    }

    /**
     * Job: the user picks a card and WeChat; the app creates the order on the server and hands it to
     * WeChat; WeChat answers "paid", the app asks the server three times, gets "unpaid" and says the
     * recharge failed; the pay list shows the order as not paid.
     */
    @Test
    public void aWeChatRechargeIsCheckedWithTheServerAndReportedUnpaid() throws Exception {
        PaySteps.installWeChat();
        ActivityController<HomeActivity> home = PaySteps.loggedInHome();
        FastPayActivity pay = PaySteps.openRecharge(home);
        assertEquals(0, pay.rechargeCardListView.selectedIndex);   // first card and Alipay preselected
        assertEquals(0, pay.payWayView.selectedIndex);
        assertEquals("300300 coins", pay.rechargeCardListView.line1CenterGoodsName.getText().toString());
        pay.rechargeCardListView.line1Center.performClick();
        pay.payWayView.wxPayView.performClick();
        WxPayManager wx = WxPayManager.getInstance(pay.getApplication());
        String before = wx.payId;
        ShadowToast.reset();
        pay.payButton.performClick();
        AppDriver.waitFor(() -> !Objects.equals(before, wx.payId), 10000);   // handed to WeChat
        String payId = wx.payId;
        assertTrue(payId, payId.startsWith("P"));

        // WeChat's part: it reports the payment done to the app's WXPayEntryActivity
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        AppDriver.waitFor(() -> toast() != null, 15000);          // three queries, 3 s apart
        assertEquals(pay.getString(R.string.pay_failed), toast());
        assertTrue(entry.isFinishing());
        assertFalse(pay.resultDialog.isShowing());

        PaySteps.tapTitleRight(pay);
        PayListActivity list = Accounts.next(pay, PayListActivity.class);
        AppDriver.waitFor(() -> list.adapter.getCount() > 0, 10000);
        View row = PaySteps.row(list.listView, 0);
        assertEquals(String.format(list.getString(R.string.pay_title_id), payId),
                ((TextView) row.findViewById(R.id.pay_content_tv)).getText().toString());
        assertEquals(String.format(list.getString(R.string.add_coin_desc), 300, "28.00"),
                ((TextView) row.findViewById(R.id.pay_coin_tv)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay_idle_status_tv).getVisibility());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.pay_success_status_tv).getVisibility());
    }

    /**
     * Paying is refused with no card picked (the list has not come yet), and with WeChat picked on a
     * device without WeChat; neither makes an order.
     */
    @Test
    public void payingWithNoCardPickedOrWithoutWeChatIsRefused() throws Exception {
        ActivityController<HomeActivity> home = PaySteps.loggedInHome();
        Accounts.myPage(home.get()).payParent.performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        FastPayActivity pay = Robolectric.buildActivity(FastPayActivity.class, intent).create().get();
        ShadowToast.reset();
        pay.payButton.performClick();
        assertEquals(pay.getString(R.string.please_select_recharge_card), toast());
        assertFalse(pay.pageLoader.isShowing());

        AppDriver.waitFor(() -> pay.rechargeCardListView.selectedIndex >= 0, 10000);
        pay.payWayView.wxPayView.performClick();
        pay.payButton.performClick();
        assertEquals(pay.getString(R.string.please_install_wx), toast());
        assertFalse(pay.pageLoader.isShowing());

        PaySteps.tapTitleRight(pay);
        PayListActivity list = Accounts.next(pay, PayListActivity.class);
        AppDriver.waitFor(() -> toast().equals(list.getString(R.string.no_more_content)), 10000);
        assertEquals(0, list.adapter.getCount());
    }
}
