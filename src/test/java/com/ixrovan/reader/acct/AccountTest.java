/*
 * Drives the account screens end to end under Robolectric against the local StubServer:
 * registering, logging out and in, the log-in screen's refusals, changing a password with security
 * answers, fast log-in without WeChat or Alipay, and cancelling an account. Before each test the
 * stored user and open screens are cleared, so every test begins as a guest. Steps go through the
 * Accounts helpers; where the server answers asynchronously, the test notes the toast count or
 * watches isFinishing and waits with AppDriver.waitFor before reading the latest toast.
 */
package com.ixrovan.reader.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.accountsafe.AccountSafeActivity;
import com.ixrovan.reader.app.activity.accountsafe.ConfirmAccountCancellationActivity;
import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.settings.SettingsActivity;
import com.ixrovan.reader.app.activity.userlogin.UserLoginActivity;
import com.ixrovan.reader.app.activity.userlogin.UserUpdatePwdActivity;
import com.ixrovan.reader.app.activity.webpage.WebPageActivity;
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

import app.bookshelf.MyPage;
import app.navigation.ActivityStack;

/**
 * PAUSED leaves main-looper tasks queued until the looper is idled, and NATIVE graphics gives real
 * bitmaps, which centreColour needs to read an avatar pixel.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    @Before
    public void startLoggedOut() throws Exception {
        StubServer.start();
        // The app's settings and activity stack live in statics shared by the tests of this class:
        // begin logged out with no screen of an earlier test open.
        UserInfoManager.delUserInfo();
        ActivityStack.getInstance().clearAll();
    }

    /**
     * Only the latest toast is read, so a step that waits on the server first compares
     * shownToastCount, or an older toast could satisfy the assertion.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Job: a guest registers from the my tab, logs out in settings and logs in again; the my tab
     * shows the guest entry, then the user's name, coins and VIP state from the server.
     */
    @Test
    public void registerLogOutLogInAndTheMyTabFollows() throws Exception {
        // The controller, not just the activity, is kept so the test can pause and resume home
        // later.
        ActivityController<HomeActivity> home = Accounts.home();
        MyPage my = Accounts.myPage(home.get());
        // A guest's my tab shows the un_login text as its name and hides the coin count.
        assertEquals(home.get().getString(R.string.un_login), my.nickName.getText().toString());
        assertEquals(View.GONE, my.coinNumber.getVisibility());

        // A number no earlier test registered, so registration cannot collide with an existing
        // user.
        String number = Accounts.freshNumber();
        UserLoginActivity first = Accounts.register(home.get(), number, "secret1");
        assertEquals(home.get().getString(R.string.register_success), toast());
        assertTrue(first.isFinishing());
        assertEquals(number, UserInfoManager.getUserInfo().getUserCode());

        // Cycles home through pause and resume, as when the closed log-in screens uncover it, so
        // the my tab shows the logged-in user before settings is opened.
        home.pause().resume();
        my.settingsParent.performClick();
        SettingsActivity settings = Accounts.next(home.get(), SettingsActivity.class);
        settings.exitAppView.performClick();
        assertTrue(settings.logoutDialog.isShowing());
        // Confirms through the dialog's listener instead of clicking its button.
        settings.logoutDialog.listener.onConfirm();
        assertNull(UserInfoManager.getUserInfo());
        home.pause().resume();
        assertEquals(home.get().getString(R.string.un_login), my.nickName.getText().toString());

        UserLoginActivity login = Accounts.openLogIn(home.get());
        // The log-in screen comes up with the last user number already filled in.
        assertEquals(number, login.userNumberEditText.getText().toString());
        Accounts.logIn(login, number, "secret1");
        assertEquals(login.getString(R.string.login_success), toast());
        assertTrue(login.isFinishing());
        assertEquals(number, UserInfoManager.getUserInfo().getUserCode());

        home.pause().resume();
        // The avatar arrives asynchronously; centreColour gives 0 while no bitmap is shown, so the
        // wait keeps polling until the centre pixel has the colour of the server's avatar.png.
        AppDriver.waitFor(() -> Accounts.centreColour(my.userIcon) == 0xFF9070B0, 10000);   // the server's avatar.png
        assertEquals(0xFF9070B0, Accounts.centreColour(my.userIcon));
        assertEquals(number, my.nickName.getText().toString());
        // The coin line is the coin_number format filled with "30", the count the server reports
        // for this user.
        assertEquals(String.format(home.get().getString(R.string.coin_number), "30"), my.coinNumber.getText().toString());
        assertEquals(home.get().getString(R.string.my_vip_title), my.vipTv.getText().toString());
        // A user without VIP sees the plain VIP title and no VIP tag.
        assertEquals(View.GONE, my.vipTagIv.getVisibility());
    }

    /** The log-in screen's own checks, and the server's answers to a wrong captcha or password. */
    @Test
    public void logInRefusesEmptyFieldsWrongCaptchaAndWrongPassword() throws Exception {
        HomeActivity home = Accounts.home().get();
        String number = Accounts.freshNumber();
        Accounts.register(home, number, "secret1");
        UserInfoManager.delUserInfo();
        UserLoginActivity login = Accounts.openLogIn(home);

        // Each empty field is refused on the device before any request, so these toasts are read
        // at once without waiting.
        login.userNumberEditText.setText("");
        login.passwordEditText.setText("secret1");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.user_number_is_not_null), toast());
        login.userNumberEditText.setText(number);
        login.passwordEditText.setText("");
        // An empty password is also caught by the captcha button, before any captcha is fetched.
        login.imgCodeButton.performClick();
        assertEquals(login.getString(R.string.user_pwd_is_not_null), toast());
        login.passwordEditText.setText("secret1");
        login.imgCodeEditText.setText("");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.img_code_is_not_null), toast());

        String code = Accounts.askCaptcha(login.imgCodeButton, login.imgCodeImageView, number);
        // Picks a code certain to differ from the issued one: "0000" unless that was issued, then
        // "1111".
        login.imgCodeEditText.setText(code.equals("0000") ? "1111" : "0000");
        int shown = ShadowToast.shownToastCount();
        login.loginButton.performClick();
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > shown, 10000);
        assertEquals(login.getString(R.string.img_code_error), toast());

        // Registration used "secret1", so "secret2" is a wrong password even with a right captcha.
        Accounts.logIn(login, number, "secret2");
        assertEquals(login.getString(R.string.account_pwd_error), toast());
        assertFalse(login.isFinishing());
        assertNull(UserInfoManager.getUserInfo());
    }

    /** Job: change the password with the security answers (a wrong answer is refused); the new one logs in. */
    @Test
    public void changedPasswordLogsIn() throws Exception {
        HomeActivity home = Accounts.home().get();
        String number = Accounts.freshNumber();
        Accounts.register(home, number, "secret1");
        // Logs out again after registering so openLogIn takes the guest path from the avatar.
        UserInfoManager.delUserInfo();
        UserLoginActivity login = Accounts.openLogIn(home);

        login.forgetPwdTextView.performClick();
        UserUpdatePwdActivity change = Accounts.next(login, UserUpdatePwdActivity.class);
        change.userNumberEt.setText(number);
        change.loginPwdEt.setText("secret2");
        change.question1Et.setText("answer1");
        change.question2Et.setText("answer2");
        // The third answer is wrong ("answer9" where registration gave "answer3"), so the server
        // refuses the change.
        change.question3Et.setText("answer9");
        change.imgCodeEt.setText(Accounts.askCaptcha(change.imgCodeBtn, change.imgCodeIv, number));
        int shown = ShadowToast.shownToastCount();
        change.registerBtn.performClick();
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > shown, 10000);
        assertEquals(change.getString(R.string.pwd_answer_error), toast());

        change.question3Et.setText("answer3");
        // The retry asks for a new captcha rather than sending the one already used.
        change.imgCodeEt.setText(Accounts.askCaptcha(change.imgCodeBtn, change.imgCodeIv, number));
        change.registerBtn.performClick();
        // Success closes the change screen and, per the next assertions, the log-in screen under
        // it.
        AppDriver.waitFor(change::isFinishing, 10000);
        assertEquals(change.getString(R.string.update_pwd_success), toast());
        assertTrue(login.isFinishing());

        UserInfoManager.delUserInfo();
        login = Accounts.openLogIn(home);
        // After the change the old password is refused and only the new one logs in.
        Accounts.logIn(login, number, "secret1");
        assertEquals(login.getString(R.string.account_pwd_error), toast());
        Accounts.logIn(login, number, "secret2");
        assertEquals(login.getString(R.string.login_success), toast());
    }

    /**
     * Job: fast log-in asks for the agreement and opens the agreement pages; without WeChat it says
     * so, and the Alipay sign-in (no Alipay app, no Alipay servers) ends in the app's failure
     * message; neither stores a user.
     */
    @Test
    public void fastLogInWithoutWeChatSaysSo() throws Exception {
        HomeActivity home = Accounts.home().get();
        // Switches to the my tab, the page that Accounts.myPage reads, before tapping the avatar.
        home.tabView.bookView4.performClick();
        Accounts.myPage(home).userIconParent.performClick();
        FastLoginActivity fast = Accounts.next(home, FastLoginActivity.class);

        // Without the agreement checked, account log-in only shows the please_check dialog and
        // starts no screen.
        fast.userLoginParent.performClick();
        assertTrue(fast.loadingDialog.isShowing());
        assertEquals(fast.getString(R.string.please_check), fast.loadingDialog.contentView.getText().toString());
        assertNull(shadowOf(fast).getNextStartedActivity());

        fast.userProtocolView.performClick();
        Intent page = shadowOf(fast).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        // Agreement pages open in WebPageActivity with the page address in the web_url extra.
        assertTrue(page.getStringExtra("web_url").endsWith("/user_protocol.html"));
        fast.userPolicyView.performClick();
        assertTrue(shadowOf(fast).getNextStartedActivity().getStringExtra("web_url").endsWith("/privacy_policy.html"));

        fast.agreeCheckBox.setChecked(true);
        fast.wxPayLoginParent.performClick();
        // With no WeChat installed the screen says so and stays open.
        assertEquals(fast.getString(R.string.please_install_wx), toast());
        assertNull(UserInfoManager.getUserInfo());
        assertFalse(fast.isFinishing());

        fast.aliPayLoginParent.performClick();
        // The Alipay attempt is given 20 s, twice the other waits, before the screen closes with
        // login_failed.
        AppDriver.waitFor(fast::isFinishing, 20000);
        assertEquals(fast.getString(R.string.login_failed), toast());
        assertNull(UserInfoManager.getUserInfo());
    }

    /** Job: cancel the account from settings' account safety; the user is logged out and can no longer log in. */
    @Test
    public void cancelledAccountCannotLogIn() throws Exception {
        ActivityController<HomeActivity> home = Accounts.home();
        String number = Accounts.freshNumber();
        Accounts.register(home.get(), number, "secret1");
        assertNotNull(UserInfoManager.getUserInfo());

        home.pause().resume();
        Accounts.myPage(home.get()).settingsParent.performClick();
        SettingsActivity settings = Accounts.next(home.get(), SettingsActivity.class);
        settings.accountSafeParent.performClick();
        AccountSafeActivity safe = Accounts.next(settings, AccountSafeActivity.class);
        safe.cancellationParent.performClick();
        ConfirmAccountCancellationActivity confirm = Accounts.next(safe, ConfirmAccountCancellationActivity.class);
        View button = confirm.findViewById(R.id.conform_cancellation_btn);
        // The cancel button stays disabled until the agreement box is checked.
        assertFalse(button.isEnabled());
        confirm.<CheckBox>findViewById(R.id.i_agree_cb).setChecked(true);
        button.performClick();
        assertTrue(confirm.confirmDialog.isShowing());
        confirm.confirmDialog.listener.onConfirm();
        AppDriver.waitFor(confirm::isFinishing, 10000);
        assertEquals(confirm.getString(R.string.cancellation_success), toast());
        assertNull(UserInfoManager.getUserInfo());
        // Cancelling closes account safety and settings too, leaving home with no user.
        assertTrue(safe.isFinishing());
        assertTrue(settings.isFinishing());

        UserLoginActivity again = Accounts.openLogIn(home.get());
        Accounts.logIn(again, number, "secret1");
        // The cancelled number is refused with the same message as a wrong password.
        assertEquals(again.getString(R.string.account_pwd_error), toast());
        assertNull(UserInfoManager.getUserInfo());
    }
}
