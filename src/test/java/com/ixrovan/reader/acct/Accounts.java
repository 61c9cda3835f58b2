package com.ixrovan.reader.acct;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.splash.SplashActivity;
import com.ixrovan.reader.app.activity.userlogin.UserLoginActivity;
import com.ixrovan.reader.app.activity.userlogin.UserRegisterActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.bookshelf.MyPage;

/** Account steps as a user takes them, shared by the account and shop tests. */
public final class Accounts {
    private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private Accounts() {
    }

    /** A user number that the login rules accept (letters and digits) and no earlier test used. */
    public static String freshNumber() {
        return "u" + SEQ.incrementAndGet();
    }

    /**
     * Starts the app to home. The policy dialog shows only until it is accepted once in this JVM
     * (the app keeps its settings in statics), so a later start goes home straight from the splash.
     */
    public static ActivityController<HomeActivity> home() throws Exception {
        SplashActivity splash = AppDriver.launch().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            return AppDriver.acceptPolicyAndGoHome(splash);
        }
        AppDriver.idle(3500);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    public static MyPage myPage(HomeActivity home) {
        return (MyPage) home.pagerManager.pages.get(3);
    }

    /** The activity that `from` started last, built and shown as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The guest taps the avatar on the my tab, agrees on the fast log-in screen and picks the account log-in. */
    public static UserLoginActivity openLogIn(HomeActivity home) {
        home.tabView.bookView4.performClick();
        myPage(home).userIconParent.performClick();
        FastLoginActivity fast = next(home, FastLoginActivity.class);
        fast.agreeCheckBox.setChecked(true);
        fast.userLoginParent.performClick();
        return next(fast, UserLoginActivity.class);
    }

    /** The colour at the centre of what an image view shows (native graphics), 0 when it shows nothing. */
    public static int centreColour(ImageView view) {
        Drawable d = view.getDrawable();
        if (!(d instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bm = ((BitmapDrawable) d).getBitmap();
        return bm.getPixel(bm.getWidth() / 2, bm.getHeight() / 2);
    }

    /**
     * Taps the captcha button and reads the code on the new image the screen shows (a person reads
     * it off the screen; a test reads the code the stand-in server logs as issued for the number).
     */
    public static String askCaptcha(View button, ImageView shown, String number) {
        int before = codes(number).size();
        Drawable old = shown.getDrawable();
        button.performClick();
        AppDriver.waitFor(() -> shown.getDrawable() != old && codes(number).size() > before, 10000);
        assertNotSame("no new captcha shown", old, shown.getDrawable());
        List<String> codes = codes(number);
        return codes.get(codes.size() - 1);
    }

    private static List<String> codes(String number) {
        List<String> out = new ArrayList<>();
        try {
            File log = new File("target/server/server.log");
            if (log.isFile()) {
                Matcher m = Pattern.compile("captcha issued for " + Pattern.quote(number) + ": (\\d+)")
                        .matcher(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
                while (m.find()) {
                    out.add(m.group(1));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    /**
     * A guest registers from the my tab (log-in screen, register link). The app keeps the user it
     * gets back, so the new user is logged in and both log-in screens close.
     */
    public static UserLoginActivity register(HomeActivity home, String number, String password) {
        UserLoginActivity login = openLogIn(home);
        register(login, number, password);
        return login;
    }

    /** The same from an open log-in screen. */
    public static void register(UserLoginActivity login, String number, String password) {
        login.registerTextView.performClick();
        UserRegisterActivity reg = next(login, UserRegisterActivity.class);
        reg.tipDialog.dismiss();
        reg.userNumberEditText.setText(number);
        reg.passwordEditText.setText(password);
        reg.question1EditText.setText("answer1");
        reg.question2EditText.setText("answer2");
        reg.question3EditText.setText("answer3");
        reg.imgCodeEditText.setText(askCaptcha(reg.imgCodeButton, reg.imgCodeImageView, number));
        reg.registerButton.performClick();
        AppDriver.waitFor(reg::isFinishing, 10000);
    }

    /** Fills the log-in screen, asks for and answers the captcha, taps log-in and waits for the answer's message. */
    public static void logIn(UserLoginActivity login, String number, String password) {
        login.userNumberEditText.setText(number);
        login.passwordEditText.setText(password);
        login.imgCodeEditText.setText(askCaptcha(login.imgCodeButton, login.imgCodeImageView, number));
        int toasts = ShadowToast.shownToastCount();
        login.loginButton.performClick();
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts, 10000);
    }
}
