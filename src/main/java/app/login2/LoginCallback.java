/*
 * Handles the result of a login request. On success it reports the login with the returned user
 * code, saves the returned user data, and then passes the response to the page listener kept in
 * the shared LoginRequestState. On failure it only passes the error code and message on. A null
 * listener is skipped in both cases.
 */
package app.login2;

import com.ixrovan.reader.business.http.login.LoginParams;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import reader.datastat.DataStatManager;
import request.RequestListener;

/**
 * @desc 登录结果回调。
 **/
public class LoginCallback implements RequestListener<LoginParams, LoginResponse> {
    /**
     * Shared request state. Its callback may be null, and then the result is only recorded, not
     * forwarded.
     */
    public final LoginRequestState state;

    public LoginCallback(LoginRequestState state) {
        this.state = state;
    }

    @Override
    public void onStart(LoginParams loginParams) {
    }

    @Override
    public void onSuccess(LoginResponse loginResponse) {
        // 上报登录成功。
        DataStatManager.instance.login("3", String.valueOf(loginResponse.getData().getUserCode()));

        // 保存用户信息。
        UserInfoManager.saveUserInfo(loginResponse.getData());

        // 通知页面显示成功。
        if (state.callback != null) {
            state.callback.onSuccess(loginResponse);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // 通知页面登录失败。
        if (state.callback != null) {
            state.callback.onFailed(errorCode, errorMsg);
        }
    }
}
