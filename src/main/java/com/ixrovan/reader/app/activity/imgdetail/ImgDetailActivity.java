/*
 * Shows a single background image or book cover, chosen by the is_bg_mode extra, and lets the user
 * buy it or apply it. CoverInfoPresenter is built from the intent extras and reloads the item on
 * every resume. Its CoverDetailView callbacks then switch the page between a buy state, with the
 * price tip visible, and an owned state, with the set-background or set-cover button visible.
 * Buying and applying both go through confirm dialogs whose listeners build request params and
 * send them through the presenter's loader, with a callback bound to that loader. Loading
 * callbacks show the page loader, and result or error callbacks dismiss it.
 */
package com.ixrovan.reader.app.activity.imgdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.reader.download.FilePathCodec;
import app.image.ImageLoader;
import app.image.glide.GlideImageLoader;
import app.dialog2.ConfirmDialog;
import app.dialog2.TipDialog;
import app.imagelist.ImageInfo;
import app.cover.detail.BgImgSaveCallback;
import app.cover.detail.BuyBgImgCallback;
import app.cover.detail.BuyCoverCallback;
import app.cover.detail.CoverDetailPresenter;
import app.cover.detail.CoverDetailView;
import app.cover.detail.CoverInfoPresenter;
import app.cover.detail.CoverSaveCallback;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.fastpay.FastPayActivity;
import com.ixrovan.reader.business.http.bgimg.BgImgIdParams;
import com.ixrovan.reader.business.http.bgimg.BuyBgImgParams;
import com.ixrovan.reader.business.http.bgimg.BuyBgImgResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgResponse;
import com.ixrovan.reader.business.http.cover.BuyCoverParams;
import com.ixrovan.reader.business.http.cover.BuyCoverResponse;
import com.ixrovan.reader.business.http.cover.CoverIdParams;
import com.ixrovan.reader.business.http.covermy.MyCoverImgResponse;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import app.common.ui.widget.toast.util.ToastUtils;

public class ImgDetailActivity extends BaseTitleActivity implements View.OnClickListener, CoverDetailView {

  public CoverInfoPresenter presenter;

  public ImageView imageView;

  public TextView titleView;

  /**
   * Acts as the buy button: clicks open buyCoinDialog, and the loaded price is written into its
   * text.
   */
  public TextView buyTipView;

  public View backView;

  /**
   * Opened only when a purchase fails with the coin-shortage code; confirming it opens
   * FastPayActivity.
   */
  public ConfirmDialog coinNotEnoughDialog;

  public ConfirmDialog buyCoinDialog;

  public View setBgButton;

  public View setCoverButton;

  /**
   * Shared by the set-background and set-cover buttons; only the message differs.
   */
  public ConfirmDialog setBgDialog;

  public TipDialog bookPathEmptyDialog;

  @Override
  public boolean isTitleHidden() {
    return true;
  }

  @Override
  public int getTitleResId() {
    return R.string.app_name;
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
    this.imageView = this.findViewById(R.id.img_iv);
    this.backView = this.findViewById(R.id.back);
    // The title is looked up inside the content layout, while the other views are looked up on the
    // whole activity.
    this.titleView = contentLayout.findViewById(R.id.title_content);
    this.buyTipView = this.findViewById(R.id.buy_img_btn);
    this.setBgButton = this.findViewById(R.id.set_bg_img_btn);
    this.setCoverButton = this.findViewById(R.id.set_cover_img_btn);

    // Missing extras fall back to background mode, with an id and tab id of -1. bookPath may be
    // null, which the set-cover path rejects.
    boolean isBgImg = this.getIntent().getBooleanExtra("is_bg_mode", true);
    long imgId = this.getIntent().getLongExtra("img_id", -1);
    long imgTabId = this.getIntent().getLongExtra("img_tab_id", -1);
    String bookPath = this.getIntent().getStringExtra("book_path");
    this.presenter = new CoverInfoPresenter(isBgImg, imgId, imgTabId, bookPath, this);
    this.coinNotEnoughDialog = new ConfirmDialog(this);
    this.buyCoinDialog = new ConfirmDialog(this);
    this.setBgDialog = new ConfirmDialog(this);
    this.bookPathEmptyDialog = new TipDialog(this);


    this.backView.setOnClickListener(this);
    this.buyTipView.setOnClickListener(this);
    this.setBgButton.setOnClickListener(this);
    this.setCoverButton.setOnClickListener(this);
    this.coinNotEnoughDialog.listener = new ConfirmDialog.ConfirmListener() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onConfirm() {
        startActivity(FastPayActivity.class);
      }
    };
    this.buyCoinDialog.listener = new ConfirmDialog.ConfirmListener() {

      @Override
      public void onCancel() {

      }

      @Override
      public void onConfirm() {
        CoverInfoPresenter infoPresenter = ImgDetailActivity.this.presenter;
        // Both branches need checkLogin() to pass and a non-null user; otherwise confirming sends
        // nothing. Background and cover purchases differ only in the params type, endpoint, http
        // field and callback. Both pass page index 1 together with the ids held by the presenter.
        if (infoPresenter.isBgImg) {
          if (infoPresenter.host.getActivity().checkLogin()) {
            UserInfo userInfo = UserInfoManager.getUserInfo();
            if (userInfo != null) {
              CoverDetailPresenter model = infoPresenter.loader;
              long userId = userInfo.getUserId();
              long bgImgId = infoPresenter.itemId;
              long bgImgTabId = infoPresenter.imgTabId;
              BuyBgImgParams params = new BuyBgImgParams();
              params.setBgImgId(bgImgId);
              params.setBgImgTabId(bgImgTabId);
              params.setUserId(userId);
              params.setCurPageIndex(1);
              model.buyBgImgHttp.request("https://api.example:9001/reader_api/buy_bg_img", params,
                      new BuyBgImgCallback(model));
            }
          }
        } else if (infoPresenter.host.getActivity().checkLogin()) {
          UserInfo userInfo = UserInfoManager.getUserInfo();
          if (userInfo != null) {
            CoverDetailPresenter model = infoPresenter.loader;
            long userId = userInfo.getUserId();
            long coverId = infoPresenter.itemId;
            long coverTabId = infoPresenter.imgTabId;
            BuyCoverParams params = new BuyCoverParams();
            params.setCoverId(coverId);
            params.setCoverTabId(coverTabId);
            params.setUserId(userId);
            params.setCurPageIndex(1);
            model.buyCoverHttp.request("https://api.example:9001/reader_api/buy_cover", params,
                    new BuyCoverCallback(model));
          }
        }
      }
    };

    // This dialog serves both the set-background and set-cover buttons. The request is chosen by
    // presenter.isBgImg, not by which button opened it.
    this.setBgDialog.listener = new ConfirmDialog.ConfirmListener() {
      @Override
      public void onCancel() {

      }

      @Override
      public void onConfirm() {
        CoverInfoPresenter infoPresenter = ImgDetailActivity.this.presenter;
        // Background mode needs neither login nor a book path: it queries the image info, and
        // BgImgSaveCallback handles the result. Cover mode first checks bookPath, where
        // TextUtils.isEmpty treats null and an empty string alike, and then passes the path to
        // CoverSaveCallback.
        if (infoPresenter.isBgImg) {
          CoverDetailPresenter model = infoPresenter.loader;
          long bgImgId = infoPresenter.itemId;
          BgImgIdParams params = new BgImgIdParams();
          params.setBgImgId(bgImgId);
          params.setCurPageIndex(1);
          model.bgImgDetailHttp.request("https://api.example:9001/reader_api/query_bg_img_info", params,
                  new BgImgSaveCallback(model));
        } else if (TextUtils.isEmpty(infoPresenter.bookPath)) {
          showBookPathEmpty();
        } else {
          CoverDetailPresenter model = infoPresenter.loader;
          String bookPath = infoPresenter.bookPath;
          long coverId = infoPresenter.itemId;
          CoverIdParams params = new CoverIdParams();
          params.setCoverId(coverId);
          params.setCurPageIndex(1);
          model.coverDetailHttp.request("https://api.example:9001/reader_api/query_cover_info", params,
                  new CoverSaveCallback(model, bookPath));
        }
      }
    };
  }


  @Override
  public int getContentLayoutId() {
    return R.layout.img_detail_activity;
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
    // Views are compared by identity; a click from any other view does nothing.
    if (v == this.backView) {
      this.finish();
    } else if (v == this.buyTipView) {
      this.buyCoinDialog.show();
      this.buyCoinDialog.messageText.setText(R.string.buy_coin_tip);
    } else if (v == this.setBgButton) {
      this.setBgDialog.show();
      this.setBgDialog.messageText.setText(R.string.set_bg_confirm);
    } else if (v == this.setCoverButton) {
      this.setBgDialog.show();
      this.setBgDialog.messageText.setText(R.string.set_cover_confirm);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels the loader's pending work when the page is destroyed.
    this.presenter.loader.cancel();
  }

  @Override
  public void onResume() {
    super.onResume();
    // This runs on every resume, so the item info is requested again after the user returns from
    // FastPayActivity or any other page.
    this.presenter.loadInfo();
  }

  @Override
  public String getPageTag() {
    return "ImgDetailActivity";
  }

  @Override
  public void showBgImgLoading() {
    this.pageLoader.show();
  }

  /**
   * Without the image info the page has nothing to show, so it shows a toast and closes.
   */
  @Override
  public void showBgImgFailure(String code, String msg) {
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.req_bg_info_failed);
    this.finish();
  }

  @Override
  public void showMyImgDownloaded(ImageInfo info, String url) {
    this.pageLoader.dismiss();
    // The title has its file extension removed by FilePathCodec, and the price fills the
    // buy_img_tip format.
    this.titleView.setText(FilePathCodec.stripExtension(info.title));
    this.buyTipView.setText(String.format(getString(R.string.buy_img_tip), info.price));
    this.buyTipView.setVisibility(View.VISIBLE);
    // INVISIBLE keeps the button's space in the layout, unlike GONE, so positions hold steady as
    // buttons swap between the buy and owned states.
    this.setBgButton.setVisibility(View.INVISIBLE);
    // The shared loader from ToastUtils is cast to GlideImageLoader, so it must be that type or
    // the cast throws ClassCastException. book_default_img is passed as the resource argument.
    ImageLoader imageLoader = ToastUtils.getImageLoader();
    ((GlideImageLoader) imageLoader).loadUrlImageRaw(this, url, R.mipmap.book_default_img, this.imageView);
  }

  @Override
  public void showBgImgError(String code, String msg) {
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.set_bg_failed);
  }

  @Override
  public void showMyBgImgLoading() {
    this.pageLoader.show();
  }

  @Override
  public void showMyBgImgResult(MyBgImgResponse response) {
    this.pageLoader.dismiss();
    // Owned background: the buy tip and set-cover button are hidden, and only set-background is
    // visible.
    this.buyTipView.setVisibility(View.INVISIBLE);
    this.setBgButton.setVisibility(View.VISIBLE);
    this.setCoverButton.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showMyBgImgError(String code, String msg) {
    // Only the loader is dismissed, so the buttons keep whatever state earlier callbacks set.
    this.pageLoader.dismiss();
  }

  @Override
  public void showBuyBgImgLoading() {
    this.pageLoader.show();
  }

  @Override
  public void showBuyBgImgResult(BuyBgImgResponse response) {
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.vip_pay_success);
    // Reloads the item through loadInfo, the same call made on resume, so the page can switch to
    // its owned state.
    this.presenter.loadInfo();
  }

  @Override
  public void showBuyBgImgError(String code, String msg) {
    this.pageLoader.dismiss();
    // 100011 is the only code handled specially: it opens the coin-not-enough dialog, whose
    // confirm leads to FastPayActivity. Any other code gets a payment-failed toast.
    if ("100011".equals(code)) {
      this.coinNotEnoughDialog.show();
      this.coinNotEnoughDialog.messageText.setText(R.string.coin_is_not_enough);
    } else {
      ToastUtils.showToast(this, R.string.vip_pay_failed);
    }
  }

  @Override
  public void showCoverLoading() {
    this.pageLoader.show();
  }

  @Override
  public void showCoverError(String code, String msg) {
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.req_cover_info_failed);
    // As with the background failure, the page cannot show anything without the cover info, so it
    // closes.
    this.finish();
  }

  @Override
  public void showBuyImgDownloaded(ImageInfo info, String url) {
    this.pageLoader.dismiss();
    this.titleView.setText(FilePathCodec.stripExtension(info.title));
    this.buyTipView.setText(String.format(getString(R.string.buy_img_tip), info.price));
    this.buyTipView.setVisibility(View.VISIBLE);
    // Unlike showMyImgDownloaded, this hides the set-cover button and leaves set-background as it
    // was.
    this.setCoverButton.setVisibility(View.INVISIBLE);
    ImageLoader imageLoader = ToastUtils.getImageLoader();
    ((GlideImageLoader) imageLoader).loadUrlImageRaw(this, url, R.mipmap.book_default_img, this.imageView);
  }

  public void showMyCoverLoading() {
    this.pageLoader.show();
  }

  @Override
  public void showMyCoverResult(MyCoverImgResponse response) {
    this.pageLoader.dismiss();
    // Owned cover: only the set-cover button is visible.
    this.buyTipView.setVisibility(View.INVISIBLE);
    this.setBgButton.setVisibility(View.INVISIBLE);
    this.setCoverButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMyCoverError(String code, String msg) {
    this.pageLoader.dismiss();
  }

  @Override
  public void showBuyCoverLoading() {
    this.pageLoader.show();
  }

  @Override
  public void showBuyCoverError(String code, String msg) {
    this.pageLoader.dismiss();
    // Handles codes the same way as showBuyBgImgError: the shortage code opens the coin dialog,
    // and any other code shows a failure toast.
    if ("100011".equals(code)) {
      this.coinNotEnoughDialog.show();
      this.coinNotEnoughDialog.messageText.setText(R.string.coin_is_not_enough);
    } else {
      ToastUtils.showToast(this, R.string.vip_pay_failed);
    }
  }

  @Override
  public void showBuyCoverResult(BuyCoverResponse response) {
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.vip_pay_success);
    this.presenter.loadInfo();
  }

  @Override
  public void showCoverDetailLoading() {
    this.pageLoader.show();
  }

  @Override
  public void showCoverDetailError(String code, String msg) {
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.set_cover_failed);
  }

  /**
   * Called from setBgDialog when cover mode has no book path; no request is sent in that case.
   */
  public void showBookPathEmpty() {
    this.bookPathEmptyDialog.show();
    this.bookPathEmptyDialog.contentView.setText(R.string.book_path_is_null);
  }

  @Override
  public void showSaveLoading() {
    this.pageLoader.show();
  }

  /**
   * hideProgress and hideLoading both only dismiss the page loader.
   */
  @Override
  public void hideProgress() {
    this.pageLoader.dismiss();
  }

  @Override
  public void hideLoading() {
    this.pageLoader.dismiss();
  }

  @Override
  public void onBgImgDownloadDone() {
    // Both download-done callbacks end the apply flow with the same success toast and leave the
    // page open.
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.set_img_success);
  }

  @Override
  public void onCoverDownloadDone() {
    this.pageLoader.dismiss();
    ToastUtils.showToast(this, R.string.set_img_success);
  }
}
