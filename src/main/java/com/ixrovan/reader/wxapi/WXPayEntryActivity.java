/*
 * Receives WeChat Pay results, checks a successful payment through a query helper and broadcasts
 * the outcome. onCreate and onNewIntent hand the current intent to the shared WxPayManager's
 * wxApi, which calls onResp with this activity as handler. For a pay response with ERR_OK, the
 * logged-in user's id and the manager's payId are queried through one of two helpers chosen by
 * payType. The query result, or any non-OK code, is sent as a Success or Failed broadcast and the
 * activity finishes; responses of other types are left unhandled.
 */
package com.ixrovan.reader.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.log.Logger;
import app.pay.flow.WxPayManager;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.paydetail.IQueryPayResultHelper;
import com.ixrovan.reader.business.http.paydetail.QueryPayResultHelperImpl;
import com.ixrovan.reader.business.http.vippaydetail.QueryVipPayResultHelperImpl;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private IQueryPayResultHelper mQueryPayResultHelper;
    /**
     * Used instead of mQueryPayResultHelper when WxPayManager.payType is "1".
     */
    private IQueryPayResultHelper mVipQueryPayResultHelper;
    private WxPayManager          mWxShare;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQueryPayResultHelper = new QueryPayResultHelperImpl();
        mVipQueryPayResultHelper = new QueryVipPayResultHelperImpl();
        mWxShare = WxPayManager.getInstance(getApplication());

        Intent intent = getIntent();
        mWxShare.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers are cancelled because either one may have a query running from onResp.
        mQueryPayResultHelper.cancel();
        mVipQueryPayResultHelper.cancel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mWxShare.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug(TAG, "onResp | result = " + resp.errCode);
        // Only pay commands are handled; other response types neither broadcast nor finish the
        // activity.
        if (ConstantsAPI.COMMAND_PAY_BY_WX == resp.getType()) {
            if (BaseResp.ErrCode.ERR_OK == resp.errCode) { // 微信支付结果
                UserInfo userInfo = UserInfoManager.getUserInfo();
                // Without a stored user there is no id to query with, so the activity shows a
                // login prompt and closes without broadcasting.
                if (userInfo == null) {
                    ToastUtils.show(this, R.string.please_login);
                    finish();
                    return;
                }

                // Example: payType "1" selects the VIP helper; any other value, including null,
                // selects the regular helper.
                final IQueryPayResultHelper helper ="1".equals(WxPayManager.getInstance(getApplication()).payType)?mVipQueryPayResultHelper:mQueryPayResultHelper;
                helper.query(userInfo.getUserId(), WxPayManager.getInstance(getApplication()).payId, new IQueryPayResultHelper.OnQueryPayResultCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        Logger.debug(TAG, "wxPayMoney | wx pay failed. code = " + code + ", msg = " + msg);
                        // The Failed broadcast carries no extras, so the error code and message
                        // only reach the log.
                        sendBroadcast(new Intent("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Failed"));
                        finish();
                    }

                    @Override
                    public void onSuccess() {
                        Logger.debug(TAG, "wxPayMoney | wx pay success.");
                        sendBroadcast(new Intent("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Success"));
                        finish();
                    }
                });
            } else {
                Logger.debug(TAG, "wxPayMoney | wx pay failed. code = " + resp.errCode);
                // A cancelled or failed payment sends the same Failed broadcast as a failed query.
                sendBroadcast(new Intent("com.ixrovan.reader.app.activity.fastpay.FastPayActivity.WX_PAY.Failed"));
                finish();
            }
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }
}
