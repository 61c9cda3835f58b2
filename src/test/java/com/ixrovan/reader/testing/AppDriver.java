/*
 * Drives the app as Android would during tests. launch resolves and builds the launcher activity,
 * acceptPolicyAndGoHome continues from it to home, and idle and waitFor move the paused main
 * looper along so that posted work runs. visibleTexts and screenshot report what a view shows.
 */
package com.ixrovan.reader.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Does the host's part for tests and the start example: launches the app the way Android would. */
public final class AppDriver {
    private AppDriver() {
    }

    /** The launcher activity that the manifest names, started as the launcher starts it. */
    public static ActivityController<SplashActivity> launch() throws ClassNotFoundException {
        // The query is limited to the app's own package with MAIN/LAUNCHER, and the first match is
        // used, so a manifest without a launcher makes get(0) throw.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        Intent intent = new Intent(main).setClassName(RuntimeEnvironment.getApplication(), name);
        // The cast is unchecked at runtime; a launcher that isn't a SplashActivity fails only
        // where the activity is used as one.
        @SuppressWarnings("unchecked")
        Class<SplashActivity> type = (Class<SplashActivity>) Class.forName(name);
        // setup() moves the activity through create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Accepts the policy dialog that a fresh install shows, then lets the splash ad run to home. */
    public static ActivityController<HomeActivity> acceptPolicyAndGoHome(SplashActivity splash) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.i_agree_btn).performClick();
        // 500 ms lets the click's work run, and 3000 ms more lets the splash screen post its start
        // of home. Robolectric doesn't start activities by itself, so home is built from the
        // recorded intent.
        idle(500);
        idle(3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    public static ActivityController<HomeActivity> startToHome() throws ClassNotFoundException {
        return acceptPolicyAndGoHome(launch().get());
    }

    public static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task that falls due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for work on other threads (OkHttp, executors) to post back to the main thread. */
    public static void waitFor(java.util.function.BooleanSupplier done, long timeoutMillis) {
        // The loop alternates 20 ms of looper time with 20 ms of real sleep so that background
        // threads can post back. A timeout returns without failing, and callers assert afterwards;
        // waitFor(() -> false, 3000) therefore acts as a wait of about 3 seconds.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs whatever is already due, so that results posted just before the condition turned
        // true are applied.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Texts of the visible text views under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE skips its whole subtree. Texts are gathered in pre-order,
        // parent before children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws a view into a PNG (Robolectric's native graphics). */
    public static File screenshot(View v, String name) throws Exception {
        // The path is relative to the working directory; the result of mkdirs is ignored.
        File dir = new File("target/screens");
        dir.mkdirs();
        // Both sides are at least 1 because createBitmap rejects a size of zero, which a view that
        // was never laid out would have.
        Bitmap bm = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        File f = new File(dir, name + ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    public static View content(Activity a) {
        return a.getWindow().getDecorView();
    }
}
