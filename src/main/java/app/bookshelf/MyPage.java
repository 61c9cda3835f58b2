/*
 * Builds the profile tab: a header with avatar, name, user ID and coin count; VIP status with a
 * pulsing tag; red-dot hints; and entries that open other screens, some only after a login check.
 * It implements UserInfoView for a UserInfoPresenter created with this page. The presenter can
 * drive it through showLoading (the logged-out look), showUserInfo, and onLoginSuccess, which also
 * sets the VIP state. onLoadError is the refresh path: it reapplies the ad-dependent layout,
 * resumes the tag pulse, reloads user info and updates the red dots. onLoadStart cancels the
 * request and onLoadFinish stops the pulse.
 */
package app.bookshelf;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ad.config2.AdOpenChecker;
import app.image.ImageLoader;
import app.image.glide.GlideImageLoader;
import app.log.Logger;
import app.settings.SettingManager;
import app.settings2.AppUtils;
import app.userinfo.PhotoViewDialog;
import app.userinfo.UserInfoCallback;
import app.userinfo.UserInfoModel;
import app.userinfo.UserInfoModelImpl;
import app.userinfo.UserInfoPresenter;
import app.userinfo.UserInfoView;
import reader.library.LibraryStatus;
import request.ActivityListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.bm.library.PhotoView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.fastpay.FastPayActivity;
import com.ixrovan.reader.app.activity.getcoin.GetCoinActivity;
import com.ixrovan.reader.app.activity.mybgimg.MyBgImgActivity;
import com.ixrovan.reader.app.activity.mybooklibrary.MyBookLibraryActivity;
import com.ixrovan.reader.app.activity.mycoverimg.MyCoverImgActivity;
import com.ixrovan.reader.app.activity.scandir.ScanDirActivity;
import com.ixrovan.reader.app.activity.settings.SettingsActivity;
import com.ixrovan.reader.app.activity.suggest.SuggestRewardActivity;
import com.ixrovan.reader.app.activity.vippay.VipPayActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import java.util.Date;
import java.util.Objects;

public class MyPage extends BookShelfListener implements View.OnClickListener, UserInfoView {

    public BaseActivity activity;

    public View rootView;

    public View userIconParent;

    public View rightMoreView;

    public View vipParent;

    public View scanDirParent;

    public View bookLibraryParent;

    public View bgParent;

    public View coverParent;

    public View payParent;

    public View coinParent;

    public View suggestParent;

    public View settingsParent;

    public ImageView userIcon;

    public ImageView vipIcon;

    public ImageView vipFlagIv;

    public ImageView vipTagIv;

    public TextView nickName;

    public PhotoViewDialog avatarDialog;

    public UserInfoPresenter presenter;

    public TextView userIdTv;

    public TextView copyTv;

    public TextView coinNumber;

    public TextView vipTv;

    public TextView vipDescTv;

    public View coinRedPoint;

    public View bookLibraryRedPoint;

    public View scanDirRedPoint;

    public ObjectAnimator alphaAnimator;

    public MyPage(BaseActivity activity) {
        this.activity = activity;
        // Inflated without a parent; getView hands the root to its caller.
        rootView = LayoutInflater.from(activity).inflate(R.layout.my_activity, null);
        userIconParent = rootView.findViewById(R.id.user_icon_parent);
        rightMoreView = rootView.findViewById(R.id.right_more);
        vipParent = rootView.findViewById(R.id.my_vip_parent);
        scanDirParent = rootView.findViewById(R.id.scan_dir_parent);
        bookLibraryParent = rootView.findViewById(R.id.my_book_library_parent);
        bgParent = rootView.findViewById(R.id.my_bg_parent);
        coverParent = rootView.findViewById(R.id.my_cover_parent);
        payParent = rootView.findViewById(R.id.my_pay_parent);
        coinParent = rootView.findViewById(R.id.get_coin_parent);
        suggestParent = rootView.findViewById(R.id.suggest_reward_parent);
        settingsParent = rootView.findViewById(R.id.my_settings_parent);
        coinRedPoint = rootView.findViewById(R.id.gain_coin_red_point);
        bookLibraryRedPoint = rootView.findViewById(R.id.my_book_library_red_point);
        scanDirRedPoint = rootView.findViewById(R.id.scan_dir_red_point);
        userIcon = rootView.findViewById(R.id.user_icon);
        vipIcon = rootView.findViewById(R.id.my_vip_icon);
        vipFlagIv = rootView.findViewById(R.id.vip_flag_iv);
        vipTagIv = rootView.findViewById(R.id.vip_tag_iv);
        nickName = rootView.findViewById(R.id.nickName);
        userIdTv = rootView.findViewById(R.id.userIdTv);
        copyTv = rootView.findViewById(R.id.copyTv);
        coinNumber = rootView.findViewById(R.id.coinNumber);
        vipTv = rootView.findViewById(R.id.my_vip_tv);
        vipDescTv = rootView.findViewById(R.id.my_vip_desc);
        avatarDialog = new PhotoViewDialog(activity);
        // Alpha keyframes 1.0, 0.3 and 1.0 over 3000 ms, repeated forever: each cycle the VIP tag
        // dims to 0.3 at the 1500 ms mark and is back to full at 3000 ms. It is started in
        // onLoginSuccess for VIP users and in onLoadError when the tag is visible. It is cancelled
        // in showLoading, for non-VIP users, and in onLoadFinish.
        alphaAnimator = ObjectAnimator.ofFloat(vipTagIv, "alpha", 1.0F, 0.3F, 1.0F);
        alphaAnimator.setDuration(3000);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        userIconParent.setOnClickListener(this);
        vipParent.setOnClickListener(this);
        bookLibraryParent.setOnClickListener(this);
        scanDirParent.setOnClickListener(this);
        coverParent.setOnClickListener(this);
        bgParent.setOnClickListener(this);
        payParent.setOnClickListener(this);
        coinParent.setOnClickListener(this);
        suggestParent.setOnClickListener(this);
        settingsParent.setOnClickListener(this);
        userIcon.setOnClickListener(this);
        vipFlagIv.setOnClickListener(this);
        copyTv.setOnClickListener(this);
        // The presenter is created last, once every view it may update exists.
        this.presenter = new UserInfoPresenter(this);
    }

    @Override
    public CharSequence getTitle() {
        return activity.getResources().getString(R.string.home_my);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void onLoadStart() {
        // Drops the pending user-info request, for example when HomePagesController.stopPages
        // runs.
        presenter.cancelRequest();
    }

    @Override
    public void onLoadFinish() {
        // Stops the VIP pulse only when the tag is shown; for a hidden tag the animator is left as
        // is.
        if (vipTagIv.getVisibility() == View.VISIBLE) {
            alphaAnimator.cancel();
        }
    }

    @Override
    public void onLoadError() {
        // With ads on, the get-coin entry is shown and becomes the top card, and the suggest entry
        // takes the middle background. With ads off, get-coin is hidden and suggest becomes the
        // top card. The choice is also saved under key_is_visible_get_coin.
        if (AdOpenChecker.isAdOpen()) {
            // Throws if the LibraryStatus instance is null, before the preference write.
            Objects.requireNonNull(LibraryStatus.getInstance());
            SettingManager.getInstance("Reader_PREFERENCE_v1").putBoolean("key_is_visible_get_coin", true);
            coinParent.setBackgroundResource(R.drawable.common_my_vip_bg_top);
            suggestParent.setBackgroundResource(R.drawable.common_my_bg_center);
            coinParent.setVisibility(View.VISIBLE);
        } else {
            Objects.requireNonNull(LibraryStatus.getInstance());
            SettingManager.getInstance("Reader_PREFERENCE_v1").putBoolean("key_is_visible_get_coin", false);
            suggestParent.setBackgroundResource(R.drawable.common_my_vip_bg_top);
            coinParent.setVisibility(View.GONE);
        }
        if (vipTagIv.getVisibility() == View.VISIBLE) {
            // Resumes the VIP pulse that onLoadFinish may have cancelled.
            alphaAnimator.start();
        }
        // Refreshes user info by using the presenter's view and model directly. With no view set,
        // it only logs a warning and skips the rest of this block.
        UserInfoPresenter presenter = this.presenter;
        Objects.requireNonNull(presenter);
        Logger.debug("MyPresenter", "refreshUserInfo");
        UserInfoView view = presenter.view;
        if (view == null) {
            Logger.warn("MyPresenter", "refreshUserInfo | mMyViewCallback == null, so return.");
        } else {
            // On this page showEmptyState does nothing.
            view.showEmptyState();
            Objects.requireNonNull((UserInfoModelImpl) presenter.model);
            UserInfo userInfo = UserInfoManager.getUserInfo();
            // With no stored user, showLoading resets the header to its logged-out look. Otherwise
            // the stored user is shown at once and a fresh request is sent, with its result
            // handled by a UserInfoCallback tied to the view's activity.
            if (userInfo == null) {
                Logger.debug("MyPresenter", "refreshUserInfo | user is not login.");
                presenter.view.showLoading();
            } else {
                presenter.view.showUserInfo(userInfo);
                UserInfoModel model = presenter.model;
                ActivityListener listener = new ActivityListener<>(presenter.view.getActivity(), new UserInfoCallback(presenter));
                ((UserInfoModelImpl) model).requestUserInfo(listener);
            }
        }

        Objects.requireNonNull(LibraryStatus.getInstance());
        // The get-coin and scan-dir red dots default to visible until their preference keys are
        // stored as false.
        if (SettingManager.getInstance("Reader_PREFERENCE_v1").getBoolean("key_gain_coin", true)) {
            coinRedPoint.setVisibility(View.VISIBLE);
        } else {
            coinRedPoint.setVisibility(View.GONE);
        }
        Objects.requireNonNull(LibraryStatus.getInstance());
        if (SettingManager.getInstance("Reader_PREFERENCE_v1").getBoolean("key_scan_dir", true)) {
            scanDirRedPoint.setVisibility(View.VISIBLE);
        } else {
            scanDirRedPoint.setVisibility(View.GONE);
        }
        LibraryStatus libraryStatus = LibraryStatus.getInstance();
        // The library red dot follows whether LibraryStatus reports any books.
        if (libraryStatus.hasBooks()) {
            bookLibraryRedPoint.setVisibility(View.VISIBLE);
        } else {
            bookLibraryRedPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Resets the header to the logged-out look: default avatar, un-login name and the right
        // arrow shown. Coin, ID, copy, VIP flag and VIP tag are hidden, the VIP texts go back to
        // their defaults, and the pulse stops. Each visibility is changed only when it differs.
        ImageLoader loader = app.common.ui.widget.toast.util.ToastUtils.getImageLoader();
        BaseActivity activity = this.activity;
        ((GlideImageLoader) loader).loadResourceImage(
                activity, R.mipmap.user_icon, R.mipmap.user_icon, userIcon);
        nickName.setText(activity.getString(R.string.un_login));
        if (rightMoreView.getVisibility() != View.VISIBLE) {
            rightMoreView.setVisibility(View.VISIBLE);
        }
        if (coinNumber.getVisibility() != View.GONE) {
            coinNumber.setVisibility(View.GONE);
        }
        if (userIdTv.getVisibility() != View.GONE) {
            userIdTv.setVisibility(View.GONE);
        }
        if (copyTv.getVisibility() != View.GONE) {
            copyTv.setVisibility(View.GONE);
        }
        if (vipFlagIv.getVisibility() != View.GONE) {
            vipFlagIv.setVisibility(View.GONE);
        }
        vipIcon.setBackgroundResource(R.mipmap.vip_no);
        if (vipTagIv.getVisibility() != View.GONE) {
            vipTagIv.setVisibility(View.GONE);
        }
        vipTv.setText(R.string.my_vip_title);
        vipDescTv.setText(R.string.my_vip_desc);
        alphaAnimator.cancel();
    }

    @Override
    public void hideLoading() {
        // Reached from a header tap through presenter.view. The boolean from checkLogin is ignored
        // here.
        activity.checkLogin();
    }

    @Override
    public void showUserInfo(UserInfo user) {
        showUserInfo2(user);
    }

    /**
     * Fills the logged-in header from user: avatar URL with the default icon as placeholder, the
     * name, and the coin count and user code formatted into their string resources. It hides the
     * right arrow and shows coin, ID, copy and VIP flag. It leaves the VIP texts and tag
     * untouched, since onLoginSuccess sets those.
     */
    public final void showUserInfo2(UserInfo user) {
        ImageLoader loader = app.common.ui.widget.toast.util.ToastUtils.getImageLoader();
        BaseActivity activity = this.activity;
        String userImgUri = user.getUserImgUri();
        ((GlideImageLoader) loader).loadUrlImage(
                activity, userImgUri, R.mipmap.user_icon, userIcon);
        nickName.setText(user.getUserName());
        // The numbers are turned into strings first, so the resource format has to take a string
        // argument. For example, 250 coins is passed as "250".
        coinNumber.setText(String.format (activity.getString(R.string.coin_number), String.valueOf(user.getCoinNumber())));
        userIdTv.setText(String.format(activity.getString(R.string.user_id), String.valueOf(user.getUserCode())));
        if (rightMoreView.getVisibility() != View.GONE) {
            rightMoreView.setVisibility(View.GONE);
        }
        if (coinNumber.getVisibility() != View.VISIBLE) {
            coinNumber.setVisibility(View.VISIBLE);
        }
        if (userIdTv.getVisibility() != View.VISIBLE) {
            userIdTv.setVisibility(View.VISIBLE);
        }
        if (copyTv.getVisibility() != View.VISIBLE) {
            copyTv.setVisibility(View.VISIBLE);
        }
        if (vipFlagIv.getVisibility() != View.VISIBLE) {
            vipFlagIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        UserInfo user = response.getData();
        showUserInfo2(user);
        UserInfoPresenter presenter = this.presenter;
        String response2 = response.getTimestamp();
        long vipExpiresTime = response.getData().getVipExpirationTime();
        // checkVip is given the response's timestamp string and the expiry time from the same
        // response.
        UserInfoModelImpl.VipStatus vipStatus = ((UserInfoModelImpl) presenter.model).checkVip(response2, vipExpiresTime);
        if (vipStatus.vip) {
            vipFlagIv.setImageResource(R.mipmap.vip_enable);
            vipIcon.setBackgroundResource(R.mipmap.vip_yes);
            // A positive day count is formatted into my_vip_winner; for example, 5 remaining days
            // fills in 5. Zero or fewer shows my_vip_winner_today instead.
            if (vipStatus.remainingDays > 0) {
                vipTv.setText(String.format(
                        getActivity().getResources().getString(R.string.my_vip_winner),
                        vipStatus.remainingDays));
            } else {
                vipTv.setText(R.string.my_vip_winner_today);
            }
            // The expiry time is read as epoch milliseconds by new Date and formatted with
            // AppUtils.dateMinuteFormat.
            vipDescTv.setText(String.format(
                    getActivity().getResources().getString(R.string.my_vip_desc1),
                    AppUtils.dateMinuteFormat.format(new Date (response.getData().getVipExpirationTime()))));
            vipTagIv.setVisibility(View.VISIBLE);
            alphaAnimator.start();
        } else {
            vipFlagIv.setImageResource(R.mipmap.vip_disable);
            vipIcon.setBackgroundResource(R.mipmap.vip_no);
            vipTv.setText(R.string.my_vip_title);
            vipDescTv.setText(R.string.my_vip_desc);
            vipTagIv.setVisibility(View.GONE);
            alphaAnimator.cancel();
        }
    }

    @Override
    public void showUserInfoDetail(UserInfo user) {
        // A null user, as when nobody is stored, opens nothing.
        if (user == null) {
            return;
        }
        avatarDialog.show();
        PhotoViewDialog dialog = this.avatarDialog;
        BaseActivity activity = this.activity;
        String userImgUri = user.getUserImgUri();
        Objects.requireNonNull(dialog);
        ImageLoader loader = app.common.ui.widget.toast.util.ToastUtils.getImageLoader();
        PhotoView photoView = dialog.photoView;
        Objects.requireNonNull((GlideImageLoader) loader);
        // Loads the avatar URL with Glide straight into the dialog's PhotoView, using the user
        // icon as placeholder and corners rounded by 1 px. The GlideImageLoader cast only checks
        // the loader's type.
        Glide.with(activity).load(userImgUri).placeholder(R.mipmap.user_icon).apply(RequestOptions.bitmapTransform(new RoundedCorners(1))).into(photoView);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showError(String title, String msg) {

    }

    @Override
    public void onBookClick(int position) {

    }

    @Override
    public void onBookLongClick(int position) {

    }

    @Override
    public void onClick(final View view) {
        // Cover, background and get-coin entries return early when checkLogin is false. VIP, scan,
        // library, pay, settings and suggest open without a check.
        if (view == userIconParent) {
            presenter.view.hideLoading();
        } else if (view == coverParent) {
            if (!activity.checkLogin()) {
                return;
            }
            activity.startActivity(MyCoverImgActivity.class);
        } else if (view == bgParent) {
            if (!activity.checkLogin()) {
                return;
            }
            activity.startActivity(MyBgImgActivity.class);
        } else if (view == vipParent || view == vipFlagIv) {
            activity.startActivity(VipPayActivity.class);
        } else if (view == scanDirParent) {
            activity.startActivity(ScanDirActivity.class);
        } else if (view == bookLibraryParent) {
            activity.startActivity(MyBookLibraryActivity.class);
        } else if (view == payParent) {
            activity.startActivity(FastPayActivity.class);
        } else if (view == settingsParent) {
            activity.startActivity(SettingsActivity.class);
        } else if (view == coinParent) {
            if (!activity.checkLogin()) {
                return;
            }
            activity.startActivity(GetCoinActivity.class);
        } else if (view == userIcon) {
            // Passes the stored user to the view's showUserInfoDetail, which on this page ignores
            // null.
            UserInfoPresenter presenter = this.presenter;
            UserInfoView view2 = presenter.view;
            Objects.requireNonNull((UserInfoModelImpl) presenter.model);
            view2.showUserInfoDetail(UserInfoManager.getUserInfo());
        } else if (view == copyTv) {
            UserInfo user = UserInfoManager.getUserInfo();
            if (user == null) {
                return;
            }
            // Copies the user code and user ID joined by a slash; for example, code 1234 and ID 77
            // give 1234/77. The toast shows only when the copy reports success.
            if (AppUtils.copyToClipboard (activity, user.getUserCode() + "/" + user.getUserId()) ) {
                app.common.ui.widget.toast.util.ToastUtils.showToast(activity, R.string.copy_success);
            }
        } else if (view == suggestParent) {
            activity.startActivity(SuggestRewardActivity.class);
        }
    }
}
