package com.ixrovan.reader.pay;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.fastpay.FastPayActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.navigation.ActivityStack;

/** Steps shared by the coin, ad and pay tests: a fresh user logged in through the app, back home. */
final class PaySteps {
    private PaySteps() {
    }

    /** Each test starts as a guest with the stand-in server up (tests in a class share the app's statics). */
    static void startLoggedOut() throws Exception {
        StubServer.start();
        UserInfoManager.delUserInfo();
        ActivityStack.getInstance().clearAll();
        ShadowToast.reset();
    }

    /** Starts the app, registers a fresh user from the my tab (the app keeps the user it gets back) and returns home. */
    static ActivityController<HomeActivity> loggedInHome() throws Exception {
        ActivityController<HomeActivity> home = Accounts.home();
        Accounts.register(home.get(), Accounts.freshNumber(), "secret1");
        assertNotNull(UserInfoManager.getUserInfo());
        backHome(home);
        return home;
    }

    /** The user is back on home: it resumes and refreshes its pages. */
    static void backHome(ActivityController<HomeActivity> home) {
        shadowOf(home.get()).clearNextStartedActivities();
        home.pause().resume();
    }

    /** The my tab's recharge entry, with the card list shown. */
    static FastPayActivity openRecharge(ActivityController<HomeActivity> home) {
        Accounts.myPage(home.get()).payParent.performClick();
        FastPayActivity pay = Accounts.next(home.get(), FastPayActivity.class);
        AppDriver.waitFor(() -> pay.rechargeCardListView.selectedIndex >= 0, 10000);
        return pay;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until `from` has started an activity (after a server answer) and builds it. */
    static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        AppDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 10000);
        return Accounts.next(from, type);
    }

    /** Taps the title bar's right view (the app's link to a record list). */
    static void tapTitleRight(Activity activity) {
        activity.findViewById(R.id.title_right_parent).performClick();
    }

    /** The row at `position` as the list lays it out on screen. */
    static View row(PullToRefreshListView list, int position) {
        ListView lv = list.getRefreshableView();
        int index = lv.getHeaderViewsCount() + position;
        AppDriver.waitFor(() -> lv.getChildCount() > index - lv.getFirstVisiblePosition(), 5000);
        return lv.getChildAt(index - lv.getFirstVisiblePosition());
    }

    /** A finger drawn over the list: up (fromEnd, to load more) or down (to refresh), then released. */
    static void pull(PullToRefreshListView list, boolean fromEnd) {
        int from = fromEnd ? list.getHeight() - 10 : 10;
        int step = fromEnd ? -20 : 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() / 2, from, 0));
        int y = from;
        for (int i = 0; i < 50; i++) {
            y += step;
            t += 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, list.getWidth() / 2, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, list.getWidth() / 2, y, 0));
    }

    /** WeChat's signing certificate, the one the WeChat SDK checks an installed WeChat against. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    /** The host's part: the device has WeChat installed (the pay SDK then hands orders to it). */
    static void installWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = wx.packageName;
        wx.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }
}
