/*
 * Checks that a registered user without VIP cannot start read-aloud. The Listening helpers put a
 * one-line book on the shelf, open the reader's listen panel and pick the first speaker. Tapping
 * play then shows a confirm dialog with the VIP tip instead of starting playback. Confirming that
 * dialog starts the VIP purchase screen from the reader, and no audio bytes reach any AudioTrack.
 */
package com.ixrovan.reader.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.vippay.VipPayActivity;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import app.listener.popview.ListenerBookPopView;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VipGateTest {

    @Test
    public void aLoggedInUserWithoutVipGetsTheVipDialogAndNothingPlays() throws Exception {
        StubServer.start();
        ActivityController<HomeActivity> home = Listening.homeWithBook("今天天气很好。\n");
        // Registering a fresh number leaves the user logged in, as the next line checks, and the
        // play tap below is expected to hit the VIP gate.
        Accounts.register(home.get(), Accounts.freshNumber(), "secret1");
        assertNotNull(UserInfoManager.getUserInfo());
        shadowOf(home.get()).clearNextStartedActivities();
        home.get().tabView.bookView1.performClick();
        ListenerBookPopView pop = Listening.openPanel(home.get());
        Listening.choose(pop, Listening.openPicker(pop), 0);

        pop.mReadPlayCtlView.playIv.performClick();
        AppDriver.waitFor(() -> pop.mConfirmDialog.isShowing(), 10000);
        assertEquals(pop.context.getString(R.string.vip_func_tip), pop.mConfirmDialog.messageText.getText().toString());
        // No preview was built and the panel is not playing, so the play button stays on offer.
        assertNull(pop.mPreview);
        assertFalse(pop.mPlaying);
        assertEquals(View.VISIBLE, pop.mReadPlayCtlView.playIv.getVisibility());
        // confirming leads to the VIP purchase screen
        pop.mConfirmDialog.okButton.performClick();
        Intent next = shadowOf(Listening.reader(pop)).getNextStartedActivity();
        assertEquals(VipPayActivity.class.getName(), next.getComponent().getClassName());
        // The audio listener that homeWithBook installs fills written, so an empty map means no
        // AudioTrack received any bytes.
        assertTrue(Listening.written.isEmpty());
    }
}
