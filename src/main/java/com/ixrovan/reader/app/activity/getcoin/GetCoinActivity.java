/*
 * Shows how many coins one rewarded video earns and, once the user confirms, asks CoinPresenter
 * whether a video may be played. Every resume runs presenter.query(false) to refresh the
 * description, while confirming the dialog runs presenter.query(true). The presenter answers
 * through the CoinView callbacks: onVideoAdInfo fills the description, onAllowSeeAd opens
 * RewardVideoActivity, and onForbidSeeAd, onNoAd and onQueryFailed report why nothing plays. Each
 * of these callbacks dismisses the page loader that showLoading shows.
 */
package com.ixrovan.reader.app.activity.getcoin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.log.Logger;
import app.settings.SettingManager;
import app.dialog2.ConfirmDialog;
import app.dialog2.TipDialog;
import app.coin.CoinPresenter;
import app.coin.CoinView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.rewardvideo.RewardVideoActivity;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import com.ixrovan.reader.business.http.ad.UserSeeAdInfo;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;

import app.common.ui.widget.toast.util.ToastUtils;

/**
 * 领取金币
 */
public class GetCoinActivity extends BaseTitleActivity implements View.OnClickListener,CoinView {

  public View seeVideoAdParent;

  public TextView seeVideoAdDescView;

  public CoinPresenter presenter;

  public TipDialog playTimesOverDialog;

  /**
   * 观看视频 确认框提示
   */
  public ConfirmDialog seeVideoConfirmDialog;


  @Override
  public int getTitleResId() {
    return R.string.get_coin;
  }

  @Override
  public int getLeftLayoutId() {
    return R.layout.title_left_parent_back_view;
  }

  @Override
  public void onRightTitleClick(View leftView) {

  }

  @Override
  public int getRightLayoutId() {
    return 0;
  }

  @Override
  public BaseActivity getActivity() {
    return this;
  }

  @Override
  public void setContentLayout(View contentLayout) {
    // The presenter and both dialogs are built here because onClick, the confirm listener and
    // onDestroy all dereference them. They must exist before the first click or teardown.
    this.presenter = new CoinPresenter(this);
    this.playTimesOverDialog = new TipDialog(this);
    this.seeVideoConfirmDialog = new ConfirmDialog(this);
    this.seeVideoAdParent = findViewById(R.id.see_video_ad_parent);
    this.seeVideoAdDescView = findViewById(R.id.see_video_ad_desc_tv);


    this.seeVideoAdParent.setOnClickListener(this);
    this.seeVideoConfirmDialog.listener = new ConfirmDialog.ConfirmListener() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onConfirm() {
        CoinPresenter presenter = GetCoinActivity.this.presenter;
        Logger.debug("GetCoinPresenterImpl", "doClickSeeVideoAdBtn");
        // Confirming passes true, while onResume passes false. Which CoinView callback fires next
        // is decided by the presenter.
        presenter.query(true);
      }
    };

    /**
     * 是否允许回退
     */
    allowBack = SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getBoolean("KEY_IS_ALLOW_BACK", true);

  }

  @Override
  public int getContentLayoutId() {
    return R.layout.get_coin_activity;
  }

  @Override
  public int getBottomLayoutId() {
    return 0;
  }

  @Override
  public void setBottomView(View bottomView) {

  }

  @Override
  public void onClick(View v) {
    // Only the see-video area is handled; a click from any other view is ignored.
    if (v == this.seeVideoAdParent) {
      this.seeVideoConfirmDialog.show();
      this.seeVideoConfirmDialog.messageText.setText(R.string.see_reward_video_confirm_tip);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels the presenter's coin query when the activity is destroyed.
    this.presenter.coinQuery.cancel();
  }

  @Override
  public void onResume() {
    super.onResume();
    CoinPresenter presenter = this.presenter;
    Logger.debug("GetCoinPresenterImpl", "init");
    // This runs on every resume, so the counts are requested again after the user returns from
    // RewardVideoActivity.
    presenter.query(false);
  }

  @Override
  public void showLoading() {
    pageLoader.show();
  }

  @Override
  public String getPageTag() {
    return "GetCoinActivity";
  }

  @Override
  public void onVideoAdInfo(GlobalConfigInfo globalConfigInfo, UserSeeAdInfo userSeeAdInfo) {
    pageLoader.dismiss();
    // The description starts hidden, so it stays hidden when both infos are null.
    this.seeVideoAdDescView.setVisibility(View.GONE);
    // If only globalConfigInfo is present, desc_2 shows just the reward count. If both are
    // present, desc_1 gets three arguments: for example, a reward of 10, a daily max of 5 and 2
    // already watched are formatted as 10, 5, 2 in that order.
    if (userSeeAdInfo == null || globalConfigInfo == null) {
      if (globalConfigInfo != null) {
        this.seeVideoAdDescView.setVisibility(View.VISIBLE);
        this.seeVideoAdDescView.setText(
                String.format(getString(R.string.see_video_ad_desc_2), globalConfigInfo.getAdOncePlayRewardCoinCount())
        );

      }
      return;
    }
    this.seeVideoAdDescView.setVisibility(View.VISIBLE);
    this.seeVideoAdDescView.setText(
            String.format(getString(R.string.see_video_ad_desc_1),
                    globalConfigInfo.getAdOncePlayRewardCoinCount(),
                    userSeeAdInfo.getDailyMaxSeeTimes(),
                    userSeeAdInfo.getDailySeeTimes()
            )
    );
  }

  @Override
  public void onForbidSeeAd() {
    pageLoader.dismiss();
    // No video opens on this path; the user only sees the play-times-over tip.
    this.playTimesOverDialog.show();
    this.playTimesOverDialog.contentView.setText(R.string.reward_video_play_times_over);
  }

  @Override
  public void onAllowSeeAd(AdConfigInfo adConfigInfo, GlobalConfigInfo globalConfigInfo) {
    pageLoader.dismiss();
    Intent intent = new Intent(this, RewardVideoActivity.class);
    // Both configs go to the video page as extras under these keys, so RewardVideoActivity must
    // read them by the same names.
    intent.putExtra("adConfigInfo", adConfigInfo);
    intent.putExtra("globalConfigInfo", globalConfigInfo);
    startActivity(intent);
  }

  @Override
  public void onQueryFailed(String code, String msg) {
    pageLoader.dismiss();
    // The code and msg are not shown; every failure produces the same generic toast.
    ToastUtils.showToast(this, R.string.request_data_failed);
  }

  @Override
  public void onNoAd() {
    pageLoader.dismiss();
    this.seeVideoAdDescView.setVisibility(View.VISIBLE);
    this.seeVideoAdDescView.setText(R.string.no_reward_video_ad);
  }
}
