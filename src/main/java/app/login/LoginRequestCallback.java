/*
 * Turns login request events into view updates: start shows loading, failure passes the code and
 * description to the view's error display, and success hands the whole response to the view.
 */
package app.login;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.loginuser.UserLoginParams;

import request.RequestListener;

/**
 * 登录回调
 */

public class LoginRequestCallback implements RequestListener<UserLoginParams, LoginResponse> {

    public final LoginPresenter presenter;

    public LoginRequestCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(UserLoginParams req) {
        presenter.view.showLoading();
    }

    @Override
    public void onFailed(String code, String desc) {
        presenter.view.showLoginError(code, desc);
    }

    @Override
    public void onSuccess(LoginResponse loginResponse) {
        presenter.view.onLoginSuccess(loginResponse);
    }
}
