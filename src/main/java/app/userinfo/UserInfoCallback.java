/*
 * Routes a user-info request's result to the presenter's view: success is cast to LoginResponse
 * and passed to onLoginSuccess, while the failure code and message go to showError.
 */
package app.userinfo;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

import request.RequestListener;

/**
 * 数据层回调
 */
public class UserInfoCallback implements RequestListener {

    public final UserInfoPresenter presenter;

    public UserInfoCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(Object data) {
        UserInfoParams params = (UserInfoParams) data;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here.
        LoginResponse response = (LoginResponse) result;
        presenter.view.onLoginSuccess(response);
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showError(code, msg);
    }
}
