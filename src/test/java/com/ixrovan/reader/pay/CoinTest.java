package com.ixrovan.reader.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.app.activity.getcoin.GetCoinActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.rewardvideo.RewardVideoActivity;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.ad.AddUserSeeAdTimesHttpHelperImpl;
import com.ixrovan.reader.business.http.ad.AddUserSeeAdTimesParams;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

import ad.config2.AdOpenChecker;
import app.bookshelf.MyPage;
import app.settings.SettingManager;
import request.RequestListener;

/** Coins: the reward video credits coins for a logged-in user, up to the daily limit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CoinTest {

    @Before
    public void startLoggedOut() throws Exception {
        PaySteps.startLoggedOut();
    }

    /**
     * Job: a guest's tap on the coin entry leads to log-in; a logged-in user sees the reward rule,
     * watches the ad stand-in's reward video to its end, gets the reward dialog, and the my tab then
     * shows the coins the server credited (30 for a new user + 10 per video).
     */
    @Test
    public void watchingARewardVideoCreditsTheConfiguredCoins() throws Exception {
        ActivityController<HomeActivity> home = Accounts.home();
        home.get().tabView.bookView4.performClick();
        MyPage my = Accounts.myPage(home.get());
        my.coinParent.performClick();
        assertEquals(FastLoginActivity.class.getName(),
                shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        Accounts.register(home.get(), Accounts.freshNumber(), "secret1");
        PaySteps.backHome(home);
        assertTrue(AdOpenChecker.isAdOpen());                  // the switch the global config stored
        assertEquals(View.VISIBLE, my.coinParent.getVisibility());
        my.coinParent.performClick();
        GetCoinActivity coin = Accounts.next(home.get(), GetCoinActivity.class);
        AppDriver.waitFor(() -> coin.seeVideoAdDescView.getVisibility() == View.VISIBLE, 10000);
        assertEquals(String.format(coin.getString(R.string.see_video_ad_desc_1), 10, 5, 0),
                coin.seeVideoAdDescView.getText().toString());

        coin.seeVideoAdParent.performClick();
        coin.seeVideoConfirmDialog.okButton.performClick();
        RewardVideoActivity video = PaySteps.awaitNext(coin, RewardVideoActivity.class);
        assertFalse(video.rewardDialog.isShowing());           // not before the video has played
        AppDriver.idle(3000);
        AppDriver.waitFor(() -> video.rewardDialog.isShowing(), 5000);
        assertTrue(video.rewardDialog.contentView.getText().toString().contains("10"));
        video.rewardDialog.knowButton.performClick();
        assertTrue(video.isFinishing());

        PaySteps.backHome(home);
        AppDriver.waitFor(() -> my.coinNumber.getText().toString().contains("40"), 10000);
        assertEquals(String.format(home.get().getString(R.string.coin_number), "40"), my.coinNumber.getText().toString());
    }

    /**
     * At the daily limit the server refuses more (100055) and the coin screen shows the forbid
     * dialog instead of starting a video.
     */
    @Test
    public void atTheDailyLimitTheForbidDialogShows() throws Exception {
        ActivityController<HomeActivity> home = PaySteps.loggedInHome();
        assertEquals("", report(5));                           // the app's report of 5 watched videos
        assertEquals("100055", report(1));                     // one more is past the limit

        MyPage my = Accounts.myPage(home.get());
        my.coinParent.performClick();
        GetCoinActivity coin = Accounts.next(home.get(), GetCoinActivity.class);
        AppDriver.waitFor(() -> coin.seeVideoAdDescView.getVisibility() == View.VISIBLE, 10000);
        assertEquals(String.format(coin.getString(R.string.see_video_ad_desc_1), 10, 5, 5),
                coin.seeVideoAdDescView.getText().toString());
        coin.seeVideoAdParent.performClick();
        coin.seeVideoConfirmDialog.okButton.performClick();
        AppDriver.waitFor(() -> coin.playTimesOverDialog.isShowing(), 10000);
        assertEquals(coin.getString(R.string.reward_video_play_times_over),
                coin.playTimesOverDialog.contentView.getText().toString());
        assertNull(shadowOf(coin).getNextStartedActivity());
    }

    /** A report that can't reach the server keeps the watched video counted for the next report. */
    @Test
    public void aReportThatCannotBeSentKeepsTheVideoCounted() throws Exception {
        ActivityController<HomeActivity> home = PaySteps.loggedInHome();
        MyPage my = Accounts.myPage(home.get());
        my.coinParent.performClick();
        GetCoinActivity coin = Accounts.next(home.get(), GetCoinActivity.class);
        AppDriver.waitFor(() -> coin.seeVideoAdDescView.getVisibility() == View.VISIBLE, 10000);
        coin.seeVideoAdParent.performClick();
        coin.seeVideoConfirmDialog.okButton.performClick();
        RewardVideoActivity video = PaySteps.awaitNext(coin, RewardVideoActivity.class);
        video.addSeeAdTimesHelper = new AddUserSeeAdTimesHttpHelperImpl() {
            @Override
            public void request(String url, AddUserSeeAdTimesParams input, RequestListener<AddUserSeeAdTimesParams, BaseResponse> listener) {
                super.request(url.replace("api.service.example", "unlisted.example"), input, listener); // a host that doesn't resolve
            }
        };
        AppDriver.idle(3000);
        AppDriver.waitFor(() -> video.rewardDialog.isShowing(), 5000); // posted after the count was sent and reset
        AppDriver.waitFor(() -> seen() == 1, 10000);
        assertEquals(1, seen());
    }

    private static int seen() {
        return SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_user_see_ad_times", 0);
    }

    /** Sends the app's add_see_ad_times report for the logged-in user; "" on success, else the error code. */
    private static String report(int times) {
        AtomicReference<String> result = new AtomicReference<>();
        AddUserSeeAdTimesParams params = new AddUserSeeAdTimesParams();
        params.setSeeAdTimes(times);
        params.setUserId(UserInfoManager.getUserInfo().getUserId());
        new AddUserSeeAdTimesHttpHelperImpl().request("https://api.service.example:9001/reader_api/add_see_ad_times",
                params, new RequestListener<AddUserSeeAdTimesParams, BaseResponse>() {
                    @Override
                    public void onStart(AddUserSeeAdTimesParams p) {
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        result.set("");
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        result.set(code);
                    }
                });
        AppDriver.waitFor(() -> result.get() != null, 10000);
        return result.get();
    }
}
