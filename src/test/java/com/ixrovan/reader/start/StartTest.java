/*
 * Robolectric tests of first launch: the splash screen shows the policy dialog, accepting it leads
 * to home, and declining it ends the app.
 */
package com.ixrovan.reader.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.splash.SplashActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import app.settings.SettingManager;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void acceptingThePolicyLeadsHomeWithFourTabs() throws Exception {
        // launch() resolves the launcher activity from the manifest. On a fresh install its policy
        // dialog is already showing.
        SplashActivity splash = AppDriver.launch().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        HomeActivity home = AppDriver.acceptPolicyAndGoHome(splash).get();
        // Accepting finishes the splash screen, stores key_user_policy as true in the
        // Reader_PREFERENCE_v1 preferences, and leads to a home screen with four pages, where the
        // third tab selects item 2.
        assertTrue(splash.isFinishing());
        assertTrue(SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getBoolean("key_user_policy", false));
        assertEquals(4, home.pagerManager.pages.size());
        assertEquals(4, home.viewPager.getAdapter().getCount());
        assertEquals(home.getString(R.string.home_book_shelf), home.tabView.tab1Text.getText().toString());
        home.tabView.bookView3.performClick();
        assertEquals(2, home.viewPager.getCurrentItem());
    }

    @Test
    public void decliningThePolicyLeavesWithoutStarting() throws Exception {
        SplashActivity splash = AppDriver.launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.i_not_agree_tv).performClick();
        // After the decline, 4 seconds of looper time pass; the splash screen must then be
        // finishing without having started any activity.
        AppDriver.idle(4000);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
