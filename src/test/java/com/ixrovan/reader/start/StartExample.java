package com.ixrovan.reader.start;

import android.app.Activity;
import android.app.Dialog;

import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.splash.SplashActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example (README): launches the app from the manifest's launcher under Robolectric,
 * accepts the policy and follows it home, printing each screen's visible texts and saving a PNG of
 * it under target/screens. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        StubServer.start();
        SplashActivity splash = AppDriver.launch().get();
        report("splash", splash);
        Dialog policy = ShadowDialog.getLatestDialog();
        report("policy-dialog", policy.getWindow().getDecorView());
        HomeActivity home = AppDriver.acceptPolicyAndGoHome(splash).get();
        AppDriver.waitFor(() -> false, 3000);
        report("home", home);
        for (int tab = 1; tab < 4; tab++) {
            home.viewPager.setCurrentItem(tab);
            AppDriver.waitFor(() -> false, 1500);
            report("home-tab-" + tab, home);
        }
    }

    private static void report(String name, Activity activity) throws Exception {
        report(name + " (" + activity.getClass().getSimpleName() + ")", activity.getWindow().getDecorView());
    }

    private static void report(String name, android.view.View root) throws Exception {
        String file = AppDriver.screenshot(root, name.replaceAll("[^A-Za-z0-9-]", "")).getPath();
        System.out.println("== " + name + ": " + AppDriver.visibleTexts(root) + " -> " + file);
    }
}
