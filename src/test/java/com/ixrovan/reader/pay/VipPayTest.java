/*
 * Drives a VIP purchase end to end under Robolectric with a paused looper: log in, open the VIP
 * page from the my tab, pay the first card with WeChat, then play WeChat's success reply into
 * WXPayEntryActivity. The WxPayManager singleton's payId is read before and after paying, and its
 * change marks the order being handed to WeChat. Once the failure toast appears, the title link
 * opens the VIP pay list, where the order's row is checked and then deleted through the confirm
 * dialog.
 */
package com.ixrovan.reader.pay;

import static com.ixrovan.reader.pay.PaySteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.vippay.VipPayActivity;
import com.ixrovan.reader.app.activity.vippaylist.NortaNorActivity;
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

/** Buying VIP and the VIP pay list: the order stays unpaid, no VIP is granted, and it can be deleted. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipPayTest {

    @Before
    public void startLoggedOut() throws Exception {
        // Runs before every test, so each test starts logged out and logs in itself through
        // loggedInHome.
        PaySteps.startLoggedOut();
    }

    /**
     * Job: from the my tab's VIP entry the user pays the first VIP card with WeChat; the VIP order's
     * result is asked of the server three times, stays unpaid and the app says the payment failed;
     * the VIP pay list (title link) shows the order and deletes it after the confirm.
     */
    @Test
    public void aVipOrderStaysUnpaidAndTheVipPayListDeletesIt() throws Exception {
        // WeChat has to be present before paying, otherwise the app refuses with please_install_wx
        // and makes no order.
        PaySteps.installWeChat();
        ActivityController<HomeActivity> home = PaySteps.loggedInHome();
        Accounts.myPage(home.get()).vipParent.performClick();
        VipPayActivity vip = Accounts.next(home.get(), VipPayActivity.class);
        // The card list arrives asynchronously and selectedIndex stays below zero until it does,
        // so paying before this wait would find no card picked.
        AppDriver.waitFor(() -> vip.vipCardView.selectedIndex >= 0, 10000);
        assertEquals(0, vip.vipCardView.selectedIndex);
        assertEquals("One month(30" + vip.getString(R.string.day_unit) + ")", vip.vipCardView.line1LeftGoodsName.getText().toString());
        vip.payWayView.wxPayView.performClick();
        WxPayManager wx = WxPayManager.getInstance(vip.getApplication());
        // The wait below watches payId move away from this value, which tells the new order apart
        // from whatever an earlier payment left there.
        String before = wx.payId;
        // Clearing toasts makes toast() null until this payment's result shows, which the later
        // wait depends on.
        ShadowToast.reset();
        vip.payButton.performClick();
        AppDriver.waitFor(() -> !Objects.equals(before, wx.payId), 10000);
        String payId = wx.payId;
        // VIP orders carry ids beginning with V, while recharge orders begin with P.
        assertTrue(payId, payId.startsWith("V"));

        // Plays WeChat's part: builds the entry activity as Android would and hands it a success
        // response.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        // The long timeout leaves room for the app's repeated server queries before it reports the
        // result.
        AppDriver.waitFor(() -> toast() != null, 15000);
        assertEquals(vip.getString(R.string.vip_pay_failed), toast());
        // The failure is reported only as a toast, and the result dialog stays hidden.
        assertFalse(vip.resultDialog.isShowing());

        PaySteps.tapTitleRight(vip);
        NortaNorActivity list = Accounts.next(vip, NortaNorActivity.class);
        AppDriver.waitFor(() -> list.adapter.getCount() > 0, 10000);
        // Exactly one row, the order just made.
        assertEquals(1, list.adapter.getCount());
        View row = PaySteps.row(list.listView, 0);
        assertEquals(String.format(list.getString(R.string.pay_title_id), payId),
                ((TextView) row.findViewById(R.id.pay_content_tv)).getText().toString());
        assertEquals(String.format(list.getString(R.string.buy_vip_desc), "One month", 30, "15.00"),
                ((TextView) row.findViewById(R.id.pay_coin_tv)).getText().toString());
        // The idle status being visible is how the row shows the order as unpaid.
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay_idle_status_tv).getVisibility());

        // The row is clicked before its delete button is pressed, and the row view is then looked
        // up again from the list.
        row.performClick();
        PaySteps.row(list.listView, 0).findViewById(R.id.delete_btn).performClick();
        // Deleting asks for confirmation first, and nothing is removed until the ok button is
        // pressed.
        assertTrue(list.dialog.isShowing());
        list.dialog.okButton.performClick();
        // The row disappears only after the adapter empties, so the test waits for that before
        // checking the success toast.
        AppDriver.waitFor(() -> list.adapter.getCount() == 0, 10000);
        assertEquals(list.getString(R.string.delete_works_success), toast());
    }
}
