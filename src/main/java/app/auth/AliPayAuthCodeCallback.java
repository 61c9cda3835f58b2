/*
 * Gets the server's reply to an Alipay auth request, runs the Alipay SDK authorization with the
 * returned auth info, and on approval sends the auth code to the reader's Alipay login endpoint
 * through the login task's HTTP helper. The listener must be a LoginRequestState: each callback
 * casts it to reach the ActivityListener, params and task it carries. Start and failure events are
 * forwarded to that ActivityListener, as is a declined authorization, with the SDK's code and
 * status.
 */
package app.auth;

import android.app.Activity;
import android.text.TextUtils;

import app.login2.LoginCallback;
import app.login2.LoginRequestState;
import app.log.Logger;

import com.alipay.sdk.app.AuthTask;
import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.alipayauth.AlipayAuthResponse;

import java.util.Map;

import request.ActivityListener;
import request.RequestListener;

public class AliPayAuthCodeCallback implements RequestListener {

    public final AliPayAuthManager.AuthListener listener;
    public final Activity activity;

    public AliPayAuthCodeCallback(AliPayAuthManager authHelper, AliPayAuthManager.AuthListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onFailed(String code, String message) {
        if (listener != null) {
            // The cast throws ClassCastException if the listener is any other AuthListener type.
            ActivityListener callback = ((LoginRequestState) listener).callback;
            if (callback != null) {
                callback.onFailed(code, message);
            }
        }
    }

    @Override
    public void onStart(Object params) {
        BaseParams baseParams = (BaseParams) params;

        if (listener != null) {
            LoginRequestState state = (LoginRequestState) listener;
            ActivityListener callback = state.callback;
            if (callback != null) {
                // Forwards the login state's own params rather than the params this listener was
                // started with.
                callback.onStart(state.params);
            }
        }
    }

    @Override
    public void onSuccess(Object response) {
        AlipayAuthResponse alipayAuthResponse = (AlipayAuthResponse)response;
        String authInfo = alipayAuthResponse.getData();

        Logger.debug("AliPayAuthCodeHelper", "reqAliPayAuthCode | aliPay authInfo = " + authInfo);

        // authV2 returns only after the Alipay authorization flow ends, giving a map of its result
        // fields.
        Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);

        AuthResult authResult = new AuthResult(result, true);
        String resultStatus = authResult.resultStatus;
        // 授权码不写入日志
        Logger.debug("AliPayAuthCodeHelper", "reqAliPayAuthCode | resultStatus = " + resultStatus + ", resultCode() = " + authResult.resultCode + ", authCode = " + (TextUtils.isEmpty(authResult.authCode) ? authResult.authCode : "***"));

        // 判断resultStatus 为9000且resultCode为200则代表成功
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.resultCode, "200")) {
            if (listener != null) {
                String authCode = authResult.authCode;
                LoginRequestState state = (LoginRequestState) listener;
                // The auth code is stored on the shared login params before they are sent, so
                // LoginCallback gets the same state holding it.
                state.params.setUserCode(authCode);
                state.task.httpHelper.request("https://api.example:9001/reader_api/alipay_login", state.params, new LoginCallback(state));
            }
        } else {
            if (listener != null) {
                String localResultCode = authResult.resultCode;
                ActivityListener callback = ((LoginRequestState) listener).callback;
                if (callback != null) {
                    // Any pair other than status 9000 with code 200 lands here, such as status
                    // 9000 with a different code, sending the code as the failure code and the
                    // status as the message.
                    callback.onFailed(localResultCode, resultStatus);
                }
            }
        }
    }

}
