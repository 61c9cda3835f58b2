/*
 * Receives WeChat SDK callbacks for login and share requests and turns each response into a toast,
 * a server login or both. onCreate and onNewIntent pass the current intent to the shared
 * WxPayManager's wxApi, which calls back into onResp with this activity as handler. A successful
 * login response whose state matches the manager's pendingOrder has its code posted through the
 * login helper, and the activity stays open behind the loading dialog until the request callbacks
 * finish it. Other responses pick a message, show it unless it is -1, and finish at once.
 */
package com.ixrovan.reader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.navigation.ActivityStack;
import app.log.Logger;
import app.login3.LoginCallbackProxy;
import app.login3.LoginParams2;
import app.login3.WeChatLoginHolder;
import reader.datastat.DataStatManager;
import app.pay.flow.WxPayManager;
import app.dialog2.LoadingDialog;
import request.ActivityListener;
import request.RequestListener;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXEntryActivity";
    /**
     * Compared with resp.getType() to tell login responses from share responses.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    private LoadingDialog       mLoadingDialog;
    private WeChatLoginHolder mWeChatLoginHelper;
    /**
     * Shared WxPayManager singleton; its wxApi dispatches intents to this handler and its
     * pendingOrder holds the state a login response must carry.
     */
    private WxPayManager mWxShare;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingDialog     = new LoadingDialog(this);
        mWeChatLoginHelper = new WeChatLoginHolder();
        mWxShare           = WxPayManager.getInstance(getApplication());
        mLoadingDialog.finishOnCancel = true;

        Intent intent = getIntent();
        mWxShare.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any login request started in onResp, which may still be running when the
        // activity is destroyed.
        mWeChatLoginHelper.wechatHelper.cancel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent() pointing at the newest WeChat callback,
        // which the next line hands to the SDK.
        setIntent(intent);
        mWxShare.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(final BaseResp resp) {
        Logger.debug(TAG, "onResp | result = " + resp.errCode);
        // By default the activity closes with the generic unknown-error toast; each branch below
        // overrides one or both values, and res = -1 suppresses the toast.
        boolean needFinish = true;
        int     res        = R.string.wechat_errcode_unknown;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (RETURN_MSG_TYPE_LOGIN == resp.getType()) {
                    // 微信登陆成功
                    final String code  = ((SendAuth.Resp) resp).code;
                    final String state = ((SendAuth.Resp) resp).state;
                    Logger.debug(TAG, "onResp | state = " + state);
                    // The returned state must equal the pendingOrder saved in WxPayManager; a
                    // mismatched response is logged and only gets the unknown-error toast.
                    if (state.equals(mWxShare.pendingOrder)) {
                        LoginParams2 params = new LoginParams2();
                        params.code = code;
                        // Posts the authorisation code to the login endpoint, with the listener
                        // wrapped in LoginCallbackProxy with the helper and then in an
                        // ActivityListener tied to this activity.
                        mWeChatLoginHelper.wechatHelper.request("https://books-api.example:9001/reader_api/wechat_login", params,
                                new ActivityListener<>(this, new LoginCallbackProxy(mWeChatLoginHelper, new RequestListener() {

                            @Override
                            public void onStart(Object request) {
                                mLoadingDialog.show();
                            }

                            @Override
                            public void onSuccess(Object response) {
                                LoginResponse loginResponse = (LoginResponse) response;
                                // Records the login with source "1" and the user's code before the
                                // user data is saved.
                                DataStatManager.instance.login("1", String.valueOf(loginResponse.getData().getUserCode()));
                                UserInfoManager.saveUserInfo(loginResponse.getData()); // 保存用户信息
                                mLoadingDialog.dismiss();
                                ToastUtils.show(WXEntryActivity.this, R.string.login_success);
                                finish();
                                //关闭拓展登录
                                ActivityStack.getInstance().removeActivity(FastLoginActivity.class.getSimpleName());
                            }

                            @Override
                            public void onFailed(String code, String msg) {
                                mLoadingDialog.dismiss();
                                ToastUtils.show(WXEntryActivity.this, R.string.login_failed);
                                Logger.error(TAG, "wechat login failed, s = " + code + ", s1 = " + msg);
                                finish();
                            }
                        })));
                        // The request callbacks show their own toasts, so -1 skips the toast
                        // below.
                        res = -1;
                    } else {
                        Logger.error(TAG, "wechat login state is invalidate!");
                    }
                    // Finishing is left to the request callbacks, which call finish() on both
                    // success and failure.
                    needFinish = false;
                } else {
                    // Successful non-login responses, such as a share of type 2, close without a
                    // toast.
                    res = -1;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:      // 取消
                // Example: a cancelled share (type 2) shows share_errcode_cancel, while a
                // cancelled login (type 1) shows wechat_errcode_cancel; both then finish.
                res = RETURN_MSG_TYPE_SHARE == resp.getType() ? R.string.share_errcode_cancel : R.string.wechat_errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:          // 访问被拒绝
                res = R.string.share_errcode_deny;
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:      // 发送失败
                res = R.string.share_errcode_send_fail;
                break;
            default:
                // Unknown codes on a share get the share message; other types keep the default
                // wechat_errcode_unknown.
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) { // 微信分享
                    res = R.string.share_errcode_unknown;
                }
                break;
        }

        if (-1 != res) { // -1代表不弹出Toast
            ToastUtils.show(this, res);
        }

        if (needFinish) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
