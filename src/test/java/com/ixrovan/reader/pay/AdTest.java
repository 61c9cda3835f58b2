package com.ixrovan.reader.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.mybooklibrary.MyBookLibraryActivity;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import com.ixrovan.reader.testing.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import ad.bridge.AdRouter;
import ad.config.AdConfigCallback;
import ad.config.AdConfigHelper;
import ad.config.BannerConfigCallback;
import ad.config.BannerGlobalCallback;
import ad.csj.CsjAdService;
import ad.csj.FullScreenVideoHolder;

/** Ads: the banner through the global config, VIP check, ad config and the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdTest {

    @Before
    public void startLoggedOut() throws Exception {
        PaySteps.startLoggedOut();
    }

    /**
     * Job: for a logged-in non-VIP user, home (on the app's next start) loads the stand-in's
     * full-screen ad, and a screen with a banner gets the stand-in's ad view, sized as the app asks.
     */
    @Test
    public void aNonVipUserGetsTheFullScreenAdAndTheBannerView() throws Exception {
        PaySteps.loggedInHome();
        FullScreenVideoHolder fullScreen = (FullScreenVideoHolder) ((CsjAdService) AdRouter.getInstance().delegate).fullScreenHelper;
        Object before = fullScreen.fullScreenAd;
        ActivityController<HomeActivity> home = Accounts.home();
        AppDriver.waitFor(() -> fullScreen.fullScreenAd != null && fullScreen.fullScreenAd != before, 10000);
        assertNotSame(before, fullScreen.fullScreenAd);

        Accounts.myPage(home.get()).bookLibraryParent.performClick();
        MyBookLibraryActivity library = Accounts.next(home.get(), MyBookLibraryActivity.class);
        AppDriver.waitFor(() -> library.adParent.getChildCount() > 0, 10000);
        assertEquals(1, library.adParent.getChildCount());
        View banner = library.adParent.getChildAt(0);
        int width = library.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, banner.getLayoutParams().width);
        assertEquals((int) (width * 0.15625), banner.getLayoutParams().height);
    }

    /**
     * The branches that show none: an ad config answer without an entry ends the banner chain with
     * nothing shown, and the VIP rule the chain checks first holds only before the expiry.
     */
    @Test
    public void anEmptyAdConfigShowsNoBannerAndTheVipRuleHoldsUntilExpiry() throws Exception {
        HomeActivity home = Accounts.home().get();
        FrameLayout container = new FrameLayout(home);
        BannerConfigCallback banner = new BannerConfigCallback(new BannerGlobalCallback(AdConfigHelper.getInstance(), home, container));
        AtomicReference<String> failed = new AtomicReference<>();
        // the stand-in server has no config of ad type "2": its answer is an empty list
        AdConfigHelper.getInstance().requestAdConfig("2", new AdConfigCallback() {
            @Override
            public void onConfigStart(String adType) {
                banner.onConfigStart(adType);
            }

            @Override
            public void onConfigLoaded(String adType, AdConfigInfo info, String date) {
                banner.onConfigLoaded(adType, info, date);
            }

            @Override
            public void onConfigFailed(String adType, String code, String msg) {
                failed.set(code);
                banner.onConfigFailed(adType, code, msg);
            }
        });
        AppDriver.waitFor(() -> failed.get() != null, 10000);
        AppDriver.idle(500);
        assertEquals("-1", failed.get());
        assertEquals(0, container.getChildCount());

        String serverTime = "2026-03-01 12:00:00";
        long at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE).parse(serverTime).getTime();
        assertTrue(AdConfigHelper.isVip(AdConfigHelper.getInstance(), serverTime, at + 1000));
        assertFalse(AdConfigHelper.isVip(AdConfigHelper.getInstance(), serverTime, at));
        assertFalse(AdConfigHelper.isVip(AdConfigHelper.getInstance(), serverTime, 0));
    }
}
