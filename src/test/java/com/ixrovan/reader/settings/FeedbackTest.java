/*
 * Checks the feedback form and a home tab click against a recording DataStatManager. Before each
 * test the stub server starts and a Screens.Recorder becomes the manager's instance, which
 * collects every event id and its parameter map in lists whose last entries belong to the newest
 * event. The feedback test shows that empty fields are refused and send no event. A filled form
 * sends the phone and the joined content in 60-character pieces, saves the phone, and shows its
 * thanks only after a delay.
 */
package com.ixrovan.reader.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.suggest.SuggestRewardActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.settings.SettingManager;
import reader.datastat.DataStatManager;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FeedbackTest {
    private Screens.Recorder stats;

    @Before
    public void watchStats() throws Exception {
        StubServer.start();
        // Set before the app's start, whose init keeps an existing manager.
        stats = new Screens.Recorder(RuntimeEnvironment.getApplication());
        DataStatManager.instance = stats;
    }

    @Test
    public void feedbackIsRefusedWhileAFieldIsEmptyAndTrackedAndThankedWhenFilled() throws Exception {
        HomeActivity home = Screens.home();
        SuggestRewardActivity form = Screens.fromMyTab(home, R.id.suggest_reward_parent, SuggestRewardActivity.class);
        // Baseline count, so the two refusals can be shown to record no event.
        int before = stats.ids.size();

        form.submitButton.performClick();
        assertTrue(ShadowToast.showedToast(form.getString(R.string.your_phone_is_not_null)));
        // The phone is checked first: with both fields empty, only the phone message appears.
        form.phoneEditText.setText("13800000000");
        form.submitButton.performClick();
        assertTrue(ShadowToast.showedToast(form.getString(R.string.your_suggest_is_not_null)));
        assertEquals(before, stats.ids.size());

        String content = "The night theme could be darker; the page turn animation is a little slow on long books.";
        form.contentEditText.setText(content);
        form.submitButton.performClick();
        assertEquals("langyun_qpy_suggest_reward", stats.ids.get(stats.ids.size() - 1));
        Map<String, Object> sent = stats.params.get(stats.params.size() - 1);
        assertEquals("13800000000", sent.get("phone"));
        String joined = "13800000000-" + content;
        // The text sent is the phone, a dash and the content: 12 + 88 = 100 characters, split into
        // a 60-character piece and a 40-character piece.
        assertEquals(joined.substring(0, 60), sent.get("suggestContent_0"));
        assertEquals(joined.substring(60), sent.get("suggestContent_1"));
        // The phone is also kept in the app's preferences, read here through the manager's
        // delegate.
        assertEquals("13800000000", SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getString("key_suggest_phone", ""));
        // The loader shows at once, while the thanks toast is held back until later.
        assertTrue(form.pageLoader.isShowing());
        String thanks = form.getString(R.string.your_suggest_summit_success);
        assertFalse(ShadowToast.showedToast(thanks));

        // Advancing 2.5 seconds lets the delayed thanks run and hide the loader.
        AppDriver.idle(2500);
        assertTrue(ShadowToast.showedToast(thanks));
        assertFalse(form.pageLoader.isShowing());
    }

    @Test
    public void choosingAHomeTabSendsItsEventThroughDataStatManager() throws Exception {
        HomeActivity home = Screens.home();
        // The third tab is the shop, as the clickTabName check below confirms.
        home.tabView.bookView3.performClick();

        assertEquals("langyun_qpy_home_main", stats.ids.get(stats.ids.size() - 1));
        Map<String, Object> sent = stats.params.get(stats.params.size() - 1);
        assertEquals(home.getString(R.string.home_shop_mall), sent.get("clickTabName"));
        // The timestamp is sent as text in the form year-month-day hour:minute:second.
        assertTrue(String.valueOf(sent.get("logTimestamp")).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
