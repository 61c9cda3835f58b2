/*
 * Turns request events into registration view updates: start shows loading, failure passes the
 * code and description to the registration error display, and success hands the full response to
 * the view.
 */
package app.login;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.loginuser.UserLoginParams;

import request.RequestListener;

/**
 * 注册回调
 */

public class RegisterRequestCallback implements RequestListener<UserLoginParams, LoginResponse> {

    public final RegisterPresenter presenter;

    public RegisterRequestCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(UserLoginParams req) {
        presenter.view.showLoading();
    }

    @Override
    public void onFailed(String code, String desc) {
        presenter.view.showRegisterError(code, desc);
    }

    @Override
    public void onSuccess(LoginResponse loginResponse) {
        presenter.view.onRegisterSuccess(loginResponse);
    }
}
