/*
 * Plays a reward video ad for a logged-in user and, when the ad reports a reward, counts the view,
 * uploads the count and shows the coin reward. setContentLayout checks the login and the two
 * serialized intent extras, closing the page if any is missing, then builds the ad config and
 * passes a listener to AdRouter. The listener's callbacks track ad events and show or hide the
 * page loader. In onRewardVerify they move a persisted view counter from local settings to the
 * server, and put it back when the upload fails with a request error. Every access to the counter
 * locks on RewardVideoUtils.class, and onDestroy cancels the upload and releases the ad.
 */
package com.ixrovan.reader.app.activity.rewardvideo;

import android.text.Html;
import android.view.View;

import app.common.ui.widget.toast.util.ToastUtils;
import ad.bridge.AdRouter;
import ad.bridge.RewardVideoAdConfig;
import ad.bridge.RewardVideoAdListener;
import ad.bridge.RewardVideoCallbackProxy;
import ad.events.AdEvents;
import app.log.Logger;
import app.settings.SettingManager;
import app.task2.MainThreadHandler;
import reader.activity.reward.RewardRemindTask;
import core.kit.reader.app.activity.reward.RewardVideoUtils;
import app.dialog2.TipDialog;
import app.error.ErrorCodes;
import request.RequestListener;
import reader.datastat.DataStatManager;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import com.ixrovan.reader.business.http.ad.AddUserSeeAdTimesHttpHelperImpl;
import com.ixrovan.reader.business.http.ad.AddUserSeeAdTimesParams;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;

public class RewardVideoActivity extends BaseTitleActivity
{
    private static final String TAG = "RewardVideoActivity";

    // 默认观看次数
    public static final int SEE_AD_TIMES_DEFAULT = 0;

    /**
     * Created in setContentLayout only after the login and extras checks pass, so it stays null
     * when the page closes early; onDestroy checks for that before cancelling.
     */
    public AddUserSeeAdTimesHttpHelperImpl addSeeAdTimesHelper;
    /**
     * Id of the logged-in user, sent as a string in the ad config and as a number in the upload
     * params.
     */
    public long userId;

    /**
     * Dialog shown after a reward, whose confirm button closes the page; its text is filled in
     * only when it is shown, from the global config's coin count.
     */
    public TipDialog rewardDialog;

    @Override
    public int getTitleResId()
    {
        return R.string.reward_video_title;
    }

    @Override
    public int getLeftLayoutId()
    {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId()
    {
        return 0;
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.reward_video_activity;
    }

    @Override
    public int getBottomLayoutId()
    {
        return 0;
    }

    @Override
    public void setContentLayout(View contentLayout)
    {
        // Without a user there is no id to credit the reward to, so the page shows a login toast
        // and closes before any ad is requested.
        final UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo == null)
        {
            ToastUtils.showToast(this, R.string.please_login);
            finish();
            return;
        }

        // adConfigInfo参数
        final AdConfigInfo adCfgInfo = (AdConfigInfo) getIntent().getSerializableExtra("adConfigInfo");
        // globalConfigInfo参数
        final GlobalConfigInfo globalConfigInfo = (GlobalConfigInfo) getIntent().getSerializableExtra("globalConfigInfo");
        // Both extras are required: the ad code comes from adConfigInfo and the reward text from
        // globalConfigInfo, so a missing one closes the page without loading an ad.
        if (adCfgInfo == null || globalConfigInfo == null)
        {
            Logger.error(TAG, "initContentViews | adConfigInfo == null or globalConfigInfo == null, so return.");
            finish();
            return;
        }

        userId = userInfo.getUserId();
        addSeeAdTimesHelper = new AddUserSeeAdTimesHttpHelperImpl();

        // 提示弹窗 文案在奖励验证通过后再设置
        rewardDialog = new TipDialog(RewardVideoActivity.this);
        // Only confirm is handled; it ends the activity, and onDestroy then releases the ad.
        rewardDialog.listener = new TipDialog.TipListener()
        {
            @Override
            public void onConfirm()
            {
                finish();
            }
        };

        AdRouter adRouter = AdRouter.getInstance();
        // The ad request is keyed by the code from the ad config and tagged with this user's id.
        RewardVideoAdConfig.RewardVideoAdConfigBuilder configBuilder = new RewardVideoAdConfig.RewardVideoAdConfigBuilder();
        configBuilder.codeId = adCfgInfo.getAdCode();
        configBuilder.userId = String.valueOf(userId);
        RewardVideoAdConfig config = configBuilder.build();
        RewardVideoAdListener adListener = new RewardVideoAdListener()
        {
            // Each callback forwards adEvents to DataStatManager only when it is non-null; null
            // events are not tracked.
            @Override
            public void onAdLoaded(AdEvents adEvents)
            {
                Logger.debug(TAG, "initContentViews | onVideoComplete");
                if (adEvents != null)
                {
                    DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
                }
            }

            @Override
            public void onRewardVerify(AdEvents adEvents, boolean b, int i, String s, int i1, String s1)
            {
                Logger.debug(TAG, "initContentViews | onRewardVerify, b = " + b + ", i = " + i + ", i1 = " + i1 + ", s1 = " + s1);
                if (adEvents != null)
                {
                    DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
                }

                // Only a true b counts as a reward; otherwise the callback just logs and tracks
                // the event.
                if (b)
                {
                    // 增加次数
                    synchronized (RewardVideoUtils.class)
                    {
                        // Read and write happen under one class lock, so other code locking on the
                        // same class cannot slip in between them.
                        int agoTimes = SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_user_see_ad_times", 0);
                        Logger.debug("RewardVideoUtils", "addUserSeeAdTimes | ago userSeeAdTimes = " + agoTimes);
                        SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putInt("key_user_see_ad_times", agoTimes + 1);
                        Logger.debug("RewardVideoUtils", "addUserSeeAdTimes | after userSeeAdTimes = "
                                + SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_user_see_ad_times", 0));
                    }

                    // 获取次数
                    int times;
                    // Read back in a separate locked block; normally this is the value just
                    // written, e.g. a stored 2 becomes 3 and times is 3.
                    synchronized (RewardVideoUtils.class)
                    {
                        times = SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_user_see_ad_times", SEE_AD_TIMES_DEFAULT);
                        Logger.debug("RewardVideoUtils", "getUserSeeAdTimes | get userSeeAdTimes = " + times);
                    }
                    // A count of zero or less skips the upload and reminder, but the dialog below
                    // is still posted.
                    if (times <= 0)
                    {
                        Logger.debug(TAG, "handleVideoCompleted | because times <= 0, so return.");
                    } else
                    {
                        // 重置
                        synchronized (RewardVideoUtils.class)
                        {
                            // The counter is zeroed before the request is sent, so the whole batch
                            // travels in this one request: with times 3 the store goes to 0 and
                            // the server is told 3.
                            SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putInt("key_user_see_ad_times", 0);
                            Logger.debug("RewardVideoUtils", "resetUserSeeAdTimes | reset userSeeAdTimes = "
                                    + SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_user_see_ad_times", 0));
                        }
                        AddUserSeeAdTimesParams addUserSeeAdTimesParams = new AddUserSeeAdTimesParams();
                        addUserSeeAdTimesParams.setSeeAdTimes(times);
                        addUserSeeAdTimesParams.setUserId(userId);
                        // Sent with the user id and the batch count; success needs no action
                        // because the store was already reset.
                        addSeeAdTimesHelper.request("https://api.service.example:9001/reader_api/add_see_ad_times", addUserSeeAdTimesParams,
                                new RequestListener<AddUserSeeAdTimesParams, BaseResponse>()
                        {
                            @Override
                            public void onStart(AddUserSeeAdTimesParams input)
                            {
                            }

                            @Override
                            public void onSuccess(BaseResponse output)
                            {
                            }

                            @Override
                            public void onFailed(String code, String message)
                            {
                                // A report that never reached the server (no network, or cancelled
                                // in onDestroy) puts its count back, so the next report carries it.
                                if (!ErrorCodes.HTTP_REQUEST_ERROR.code.equals(code))
                                {
                                    return;
                                }
                                // Adds the batch on top of whatever was counted since the reset:
                                // if 1 more view came in, a failed batch of 3 leaves 4 stored.
                                // Other failure codes drop the batch.
                                synchronized (RewardVideoUtils.class)
                                {
                                    int stored = SettingManager.getInstance("Reader_PREFERENCE_v1").getInt("key_user_see_ad_times", 0);
                                    SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putInt("key_user_see_ad_times", stored + times);
                                }
                            }
                        });

                        // The reminder task is posted to the main thread only when a batch was
                        // sent.
                        MainThreadHandler.getMainHandler().post(new RewardRemindTask(RewardVideoActivity.this, globalConfigInfo));
                    }

                    // Posted to the main handler so the dialog is shown on the UI thread; it runs
                    // for every true b, whether or not a batch was sent.
                    MainThreadHandler.getMainHandler().post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Skips the dialog when the page is already closing, e.g. after
                            // onAdFailed called finish.
                            if (RewardVideoActivity.this.isFinishing())
                            {
                                return;
                            }
                            // show() comes before the text is set, so contentView is used only on
                            // a shown dialog; the resource is formatted with the coin count and
                            // parsed as HTML.
                            rewardDialog.show();
                            String content = String.format(RewardVideoActivity.this.getString(R.string.reward_remind_dlg),
                                    globalConfigInfo.getAdOncePlayRewardCoinCount());
                            rewardDialog.contentView.setText(Html.fromHtml(content));
                        }
                    });
                }
            }

            @Override
            public void onAdShown(AdEvents adEvents)
            {
                Logger.debug(TAG, "initContentViews | onSuccess");
                if (adEvents != null)
                {
                    DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
                }
                // Hides the loader shown in onStart once the ad is on screen.
                pageLoader.dismiss();
            }

            @Override
            public void onAdClicked(AdEvents adEvents)
            {
                if (adEvents != null)
                {
                    DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
                }
            }

            @Override
            public void onAdDismissed(AdEvents adEvents)
            {
                if (adEvents != null)
                {
                    DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
                }
            }

            @Override
            public void onAdFailed(AdEvents adEvents, String s, String s1)
            {
                Logger.error(TAG, "initContentViews | onError, s = " + s + ", s1 = " + s1);
                if (adEvents != null)
                {
                    DataStatManager.instance.trackEventObject(adEvents.adId, adEvents.events);
                }

                // 隐藏加载框
                pageLoader.dismiss();

                // A failed ad ends the page after a toast, and no view is counted.
                ToastUtils.showToast(RewardVideoActivity.this, R.string.reward_video_cache_failed);
                finish();
            }

            @Override
            public void onAdClose()
            {
                Logger.debug(TAG, "initContentViews | onAdClose");
            }

            @Override
            public void onSkippedVideo()
            {
                Logger.debug(TAG, "initContentViews | onSkippedVideo");
            }

            @Override
            public void onStart()
            {
                Logger.debug(TAG, "initContentViews | onStart");
                pageLoader.show();
            }
        };
        // The proxy wraps the listener together with the router, and this activity is passed in as
        // the context that loads the ad.
        adRouter.delegate.loadRewardVideoAd(this, config, new RewardVideoCallbackProxy(adRouter, adListener));
    }

    @Override
    public void onRightTitleClick(View child)
    {
    }

    @Override
    public void setBottomView(View child)
    {
    }

    @Override
    public String getPageTag()
    {
        return TAG;
    }

    @Override
    public void onDestroy()
    {
        // After the base teardown, any pending upload is cancelled before the ad held by AdRouter
        // is released.
        super.onDestroy();
        if (addSeeAdTimesHelper != null)
        {
            addSeeAdTimesHelper.cancel();
        }
        // 释放广告资源
        AdRouter.getInstance().delegate.destroyRewardVideoAd();
    }
}
