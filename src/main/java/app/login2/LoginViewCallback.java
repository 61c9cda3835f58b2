/*
 * Maps each login request event straight onto the page. Start shows loading, and success and
 * failure call the matching LoginView method with the error code and message.
 */
package app.login2;

import com.ixrovan.reader.business.http.login.LoginParams;
import com.ixrovan.reader.business.http.login.LoginResponse;

import request.RequestListener;

/**
 * @desc 登录页回调接口。
 **/
public class LoginViewCallback implements RequestListener<LoginParams, LoginResponse> {
    public final LoginView view;

    /**
     * view must be non-null, because every callback calls it without a check.
     */
    public LoginViewCallback(LoginModule module, LoginView view) {
        this.view = view;
    }

    @Override
    public void onStart(LoginParams loginParams) {
        // 开始登录。
        view.showLoading();
    }

    @Override
    public void onSuccess(LoginResponse loginResponse) {
        // 登录成功。
        view.onLoginSuccess();
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // 登录失败。
        view.onLoginFailed(errorCode, errorMsg);
    }
}
