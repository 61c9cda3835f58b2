package com.ixrovan.reader.app.activity.settings;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.navigation.ActivityStack;
import app.settings.SettingManager;
import app.task2.MainThreadHandler;
import app.task2.NameRunnable;
import app.settings2.AppUtils;
import reader.datastat.DataStatManager;
import app.pay.flow.WxPayManager;
import app.dialog2.ConfirmDialog;
import app.bgmusic.cache.BgMusicPresenter;
import app.bgmusic.cache.BgMusicView;
import app.bgmusic.cache.CallbackImpl;
import app.bgmusic.cache.ClearCacheTask;
import app.bgmusic.cache.ExecutorHolder;
import app.bgmusic.cache.ReloadTask;
import app.share.AlipayApi;
import app.share.SharePopupWindow;
import app.upgrade.UpgradeDialog;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.ConnectWeActivity;
import com.ixrovan.reader.app.activity.accountsafe.AccountSafeActivity;
import com.ixrovan.reader.app.activity.webpage.WebPageActivity;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class SettingsActivity extends BaseTitleActivity implements View.OnClickListener, BgMusicView, UpgradeDialog.UpgradeDialogHost {

    /**
     * Row views bound in setContentLayout. onClick compares its argument against these references,
     * so they must be assigned before any click arrives.
     */
    public View checkUpgradeParent;
    public View clearParent;
    public View beianView;
    public View shareAppParent;
    public View useHelpParent;
    public View userProtocolParent;
    public View userPolicyParent;
    public View connectWeParent;

    /**
     * Created once in setContentLayout and cancelled in onDestroy.
     */
    public UpgradeDialog upgradeChecker;
    /**
     * Both confirm dialogs are built once and reused. Their listener is fixed at construction, and
     * their message text is set after each show in onClick.
     */
    public ConfirmDialog logoutDialog;
    public ConfirmDialog clearCacheDialog;
    public SharePopupWindow sharePopup;
    public View exitAppView;
    public View accountSafeParent;

    /**
     * Constructed with this activity. The clear-cache dialog reads its executorHolder and view
     * when the user confirms.
     */
    public BgMusicPresenter settingsPresenter;
    /**
     * Both are obtained with the application context, not with this activity.
     */
    public AlipayApi alipayApi;
    public WxPayManager wxPayManager;

    @Override
    public int getTitleResId() {
        return R.string.setting_name;
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        return 0;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.settings_activity;
    }

    @Override
    public void onRightTitleClick(View customView) {
    }

    @Override
    public void setBottomView(View customView) {
    }

    @Override
    public void setContentLayout(View parentView) {
        // The presenter and upgrade dialog are created before any listener is attached, so the
        // first click and the logged-out check further down can use them.
        this.alipayApi = AlipayApi.getInstance(getApplication());
        this.wxPayManager = WxPayManager.getInstance(getApplication());
        this.settingsPresenter = new BgMusicPresenter(this);
        this.upgradeChecker = new UpgradeDialog(SettingsActivity.this, this);
        TextView versionTV = findViewById(R.id.versionTv);
        checkUpgradeParent = findViewById(R.id.check_upgrade_parent);
        accountSafeParent = findViewById(R.id.account_safe_parent);
        clearParent = findViewById(R.id.clear_parent);
        beianView = findViewById(R.id.beian_tv);
        shareAppParent = findViewById(R.id.share_app_parent);
        useHelpParent = findViewById(R.id.use_help_parent);
        userProtocolParent = findViewById(R.id.user_protocol_parent);
        userPolicyParent = findViewById(R.id.user_policy_parent);
        connectWeParent = findViewById(R.id.connect_we_parent);
        TextView copyrightInfoTV = findViewById(R.id.copyright_info_tv);
        exitAppView = findViewById(R.id.exit_app);
        sharePopup = new SharePopupWindow(SettingsActivity.this);
        accountSafeParent.setOnClickListener(this);
        clearParent.setOnClickListener(this);
        beianView.setOnClickListener(this);
        checkUpgradeParent.setOnClickListener(this);
        shareAppParent.setOnClickListener(this);
        useHelpParent.setOnClickListener(this);
        userProtocolParent.setOnClickListener(this);
        userPolicyParent.setOnClickListener(this);
        connectWeParent.setOnClickListener(this);
        exitAppView.setOnClickListener(this);
        // Long press toggles whether going back is allowed
        checkUpgradeParent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SettingManager settingManager = SettingManager.getInstance("Reader_PREFERENCE_v1");
                // Reads the stored flag, which defaults to true when absent, and writes its
                // inverse. On a fresh install the first long press stores false and the next one
                // stores true.
                boolean oldIsAllow = settingManager.delegate.getBoolean("KEY_IS_ALLOW_BACK", true);
                settingManager = SettingManager.getInstance("Reader_PREFERENCE_v1");
                settingManager.delegate.putBoolean("KEY_IS_ALLOW_BACK", !oldIsAllow);
                // Returning true consumes the long press, so lifting the finger does not also
                // deliver onClick.
                return true;
            }
        });
        copyrightInfoTV.setText(String.format(getString(R.string.copy_info), String.valueOf(new GregorianCalendar().get(Calendar.YEAR))));
        // The version name is read at runtime and formatted into the version_info string.
        String verName = AppUtils.getVersionName(SettingsActivity.this);
        versionTV.setText(String.format(getString(R.string.version_info), verName));
        // With no stored user, the presenter's view is told to dismissDialog. In this activity
        // that hides the exit/logout row.
        if (UserInfoManager.getUserInfo() == null) {
            settingsPresenter.view.dismissDialog();
        }
        logoutDialog = new ConfirmDialog(SettingsActivity.this);
        logoutDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Ends the stats session before deleting user info, then closes the screen.
                DataStatManager.instance.logout();
                UserInfoManager.delUserInfo();
                SettingsActivity.this.finish();
            }

            @Override
            public void onCancel() {
            }
        };
        clearCacheDialog = new ConfirmDialog(SettingsActivity.this);
        clearCacheDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // One CallbackImpl tied to the presenter is shared by a ReloadTask posted to the
                // main thread and a ClearCacheTask run on the shared ExecutorHolder executor under
                // the label [clearCache]. The main-thread post is queued before the background
                // task is submitted.
                BgMusicPresenter presenter = SettingsActivity.this.settingsPresenter;
                ExecutorHolder model = presenter.executorHolder;
                BaseActivity activity = presenter.view.getActivity();
                CallbackImpl callback = new CallbackImpl(presenter);
                MainThreadHandler.getMainHandler().post(new ReloadTask(callback));
                ExecutorHolder.EXECUTOR.execute(new NameRunnable(new ClearCacheTask(model, activity, callback), "[clearCache]"));
            }

            @Override
            public void onCancel() {
            }
        };
        // The share sheet reaches this screen's share handles through the host.
        sharePopup.host = new SettingsShareHost(this);
    }

    /**
     * Share host of the settings screen: the share sheet casts its host to this type.
     */
    public static class SettingsShareHost implements SharePopupWindow.ShareHost {
        /**
         * Fixed at construction; setContentLayout creates one host for its share sheet.
         */
        public final SettingsActivity settingsActivity;

        public SettingsShareHost(SettingsActivity settingsActivity) {
            this.settingsActivity = settingsActivity;
        }
    }

    @Override
    public void exitApp() {
        // Asks ActivityStack to clear all the activities it tracks.
        ActivityStack.getInstance().clearAll();
    }

    @Override
    public void requestUpgradeInfo() {
        // Shows the page loader; jumpToHome, retryDownload and showRequestError each dismiss it.
        pageLoader.show();
    }

    @Override
    public void jumpToHome() {
        pageLoader.dismiss();
    }

    @Override
    public void onCacheCleared() {
        pageLoader.dismiss();
        // Hides the loader and toasts the cache-cleared message.
        ToastUtils.show(SettingsActivity.this, R.string.clear_clean);
    }

    @Override
    public void onResampleFailed() {
        pageLoader.show();
    }

    @Override
    public void dismissDialog() {
        // GONE also removes the row's space from the layout, so the rows below move up.
        exitAppView.setVisibility(View.GONE);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getPageTag() {
        return "SettingsActivity";
    }

    @Override
    public void onClick(View v) {
        // Dispatch compares by identity against the views bound in setContentLayout.
        if (v == checkUpgradeParent) {
            upgradeChecker.checkUpgrade();
        } else if (v == beianView) {
            Intent intent = new Intent(SettingsActivity.this, WebPageActivity.class);
            intent.putExtra("web_url", getResources().getString(R.string.bei_an_site_url));
            // The flag is false only while this one startActivity runs, and is set back to true
            // right after it.
            isSlideFromRight = false;
            startActivity(intent);
            isSlideFromRight = true;
        } else if (v == accountSafeParent) {
            startActivity(AccountSafeActivity.class);
        } else if (v == clearParent) {
            // One dialog instance is built in setContentLayout and reused. Its message is set again
            // on every show.
            clearCacheDialog.show();
            clearCacheDialog.messageText.setText(R.string.clear_cache_dlg);
        } else if (v == shareAppParent) {
            // Anchored to the share row's window. START|BOTTOM with zero offsets places the sheet
            // at the bottom-start corner.
            sharePopup.showAtLocation(shareAppParent, Gravity.START | Gravity.BOTTOM, 0, 0);
        } else if (v == useHelpParent) {
            Intent intent = new Intent(SettingsActivity.this, WebPageActivity.class);
            // The help, user agreement and privacy pages all open in WebPageActivity and differ
            // only in the web_url extra.
            intent.putExtra("web_url", "https://service.example:9001/reader_api/reader_help.html");
            startActivity(intent);
        } else if (v == userProtocolParent) {
            Intent intent = new Intent(SettingsActivity.this, WebPageActivity.class);
            intent.putExtra("web_url", "https://service.example:9001/reader_api/user_protocol.html");
            startActivity(intent);
        } else if (v == userPolicyParent) {
            Intent intent = new Intent(SettingsActivity.this, WebPageActivity.class);
            intent.putExtra("web_url", "https://service.example:9001/reader_api/privacy_policy.html");
            startActivity(intent);
        } else if (v == connectWeParent) {
            startActivity(ConnectWeActivity.class);
        } else if (v == exitAppView) {
            logoutDialog.show();
            // Same show-then-set-message order as the clear-cache dialog, here with the logout
            // prompt.
            logoutDialog.messageText.setText(R.string.exit_app_login);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that comes before setContentLayout created the checker.
        if (upgradeChecker != null) {
            upgradeChecker.cancel();
        }
    }

    @Override
    public void retryDownload() {
        pageLoader.dismiss();
        // Dismisses the loader and toasts the already-latest-version message.
        ToastUtils.show(getActivity(), R.string.already_is_latest_version);
    }

    @Override
    public void showRequestError(String code, String message) {
        pageLoader.dismiss();
        // The code and message are not read, so every failure gives the same generic toast.
        ToastUtils.show(getActivity(), R.string.request_data_failed);
    }
}
