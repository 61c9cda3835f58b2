/*
 * Offers three login entries, each gated by the agreement checkbox, plus links that open the user
 * protocol and privacy policy in WebPageActivity. setContentLayout binds every entry to onClick
 * and creates the LoginModule whose task the Alipay path uses and onDestroy cancels. The Alipay
 * path asks the server for auth info only when no user info is stored, the WeChat path sends an
 * authorization request through the shared WxPayManager, and account login opens
 * UserLoginActivity. The Alipay callback gets this activity as its LoginView, whose success and
 * failure methods dismiss pageLoader, toast and close the page.
 */
package com.ixrovan.reader.app.activity.fastlogin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.common.ui.widget.toast.util.ToastUtils;
import app.log.Logger;
import request.ActivityListener;
import app.login2.LoginRequestState;
import app.login2.LoginTask;
import app.login2.LoginModule;
import app.login2.LoginView;
import app.login2.LoginViewCallback;
import app.auth.AliPayAuthCodeCallback;
import app.auth.AliPayAuthManager;
import app.dialog2.TipDialog;
import app.pay.flow.WxPayManager;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.userlogin.UserLoginActivity;
import com.ixrovan.reader.app.activity.webpage.WebPageActivity;
import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.login.LoginParams;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * (Activity 快速登录)
 * 提供支付宝登录、微信登录和账号登录的入口，以及用户协议和隐私政策的查看。
 */
public class FastLoginActivity extends BaseTitleActivity implements View.OnClickListener, LoginView {

    public View aliPayLoginParent;

    public View wxPayLoginParent;

    public View userProtocolView;

    public View userPolicyView;

    public View userLoginParent;

    public AppCompatCheckBox agreeCheckBox;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    public LoginModule fastLoginPresenter;

    /**
     * Despite its name, this dialog only shows the agreement reminder in checkAgreement; the
     * loading indicator used by showLoading is pageLoader.
     */
    public TipDialog loadingDialog;

    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getTitleResId() {
        return R.string.fast_login;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fast_login_activity;
    }

    @Override
    public int getBottomLayoutId() {
        return 0;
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
    public void onRightTitleClick(View leftRootView) {
        // nothing to do.
    }

    @Override
    public void setBottomView(View bottomRootView) {
        // nothing to do.
    }

    @Override
    public void setContentLayout(View contentRootView) {
        aliPayLoginParent = findViewById(R.id.aliPayLoginParent);
        wxPayLoginParent  = findViewById(R.id.wxPayLoginParent);
        userProtocolView = findViewById(R.id.user_protocol);
        userPolicyView = findViewById(R.id.user_policy);
        userLoginParent = findViewById(R.id.userLoginParent);
        agreeCheckBox = findViewById(R.id.i_agree_cb);

        // All five views share this one listener; onClick tells them apart by comparing the
        // clicked view with these fields, so each field must be set before a click arrives.
        aliPayLoginParent.setOnClickListener(this);
        wxPayLoginParent.setOnClickListener(this);
        userProtocolView.setOnClickListener(this);
        userPolicyView.setOnClickListener(this);
        userLoginParent.setOnClickListener(this);

        // Created here and read by onClick and onDestroy, so both rely on setContentLayout having
        // run first.
        fastLoginPresenter = new LoginModule();

        loadingDialog = new TipDialog(this);

        markLoaded();
    }

    /**
     * 提醒用户阅读用户协议和隐私政策
     */
    public final boolean checkAgreement() {
        // When the box is unchecked this shows the please_check reminder and returns false, and
        // every caller returns at once, so no login starts until the box is ticked; the two
        // document links skip this check.
        if (!agreeCheckBox.isChecked()) {
            loadingDialog.show();
            loadingDialog.contentView.setText(R.string.please_check);
            return false;
        }
        return true;
    }

    @Override
    public void onLoginSuccess() {
        pageLoader.dismiss();
        // 显示登录成功消息
        ToastUtils.showToast(this,
                R.string.login_success);
        finish();
    }

    @Override
    public void onLoginFailed(String code, String msg) {
        // Failure ends the page just like success; only the toast text differs, and the code and
        // msg arguments are not shown to the user.
        pageLoader.dismiss();
        ToastUtils.showToast(this,
                R.string.login_failed);
        finish();
    }

    @Override
    public void showLoading() {
        pageLoader.show();
    }

    @Override
    public void onClick(View view) {
        if (view == aliPayLoginParent) {
            if (!checkAgreement()) return;

            LoginModule presenter = fastLoginPresenter;
            LoginTask loginData = presenter.task;
            BaseActivity activity = getActivity();
            // The view callback is built with this activity as the LoginView, so the results it
            // passes on land in the LoginView methods implemented above.
            ActivityListener callback = new ActivityListener<>(getActivity(), new LoginViewCallback(presenter, this));
            // With user info already stored, the click only logs and sends no request, and the
            // user sees no message.
            if (UserInfoManager.getUserInfo() != null) {
                Logger.debug("FastLoginDataImpl", "reqAliPayLogin | read local user info is not null, so return.");
            } else {
                LoginParams params = new LoginParams();
                AliPayAuthManager authManager = loginData.requestManager;
                // The request state bundles the presenter's task, the activity-bound callback and
                // fresh LoginParams for the step after the auth info arrives.
                LoginRequestState authInfoListener = new LoginRequestState(loginData, callback, params);
                // Auth info is requested with empty BaseParams; AliPayAuthCodeCallback gets the
                // auth manager, that request state and the activity.
                authManager.helper.request("https://api.example:9001/reader_api/alipay_auth_info", new BaseParams(),
                        new AliPayAuthCodeCallback(authManager, authInfoListener, activity));
            }

        } else if (view == wxPayLoginParent) {
            // The install check runs before the agreement check, so without the app the user sees
            // the install toast even when the box is unchecked.
            if (!WxPayManager.getInstance(getApplication()).isWxInstalled()) {
                ToastUtils.showToast(this,
                        R.string.please_install_wx);
                return;
            }
            if (!checkAgreement()) return;

            Activity activity = getActivity();
            WxPayManager wxPayManager = WxPayManager.getInstance(activity.getApplication());
            SendAuth.Req req = new SendAuth.Req();
            // 生成本次微信授权登录的 state
            String state = wxPayManager.pendingOrder = "wechat_login_" + UUID.randomUUID().toString().replaceAll("-", "");
            // snsapi_userinfo is the WeChat scope that asks for the user's profile information,
            // not just the openid.
            req.scope = "snsapi_userinfo";
            req.state = state;
            wxPayManager.wxApi.sendReq(req);

        } else if (view == userProtocolView) {
            Intent it = new Intent(this, WebPageActivity.class);
            // WebPageActivity reads the page address from the web_url extra; the privacy link
            // below uses the same key.
            it.putExtra("web_url", "https://api.example:9001/reader_api/user_protocol.html");
            startActivity(it);

        } else if (view == userPolicyView) {
            Intent it = new Intent(this, WebPageActivity.class);
            it.putExtra("web_url", "https://api.example:9001/reader_api/privacy_policy.html");
            startActivity(it);

        } else if (view == userLoginParent) {
            // Account login is gated by the agreement as well, before UserLoginActivity opens.
            if (!checkAgreement()) return;
            startActivity(UserLoginActivity.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's login task when the page goes away; fastLoginPresenter is set
        // only in setContentLayout.
        fastLoginPresenter.task.cancel();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public String getPageTag() {
        return "FastLoginActivity";
    }
}
