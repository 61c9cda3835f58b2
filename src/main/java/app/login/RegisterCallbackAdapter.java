/*
 * Wraps a registration listener so that start and failure pass through unchanged. Success stores
 * the returned user data before forwarding the response; unlike the login adapter, it records no
 * login statistic.
 */
package app.login;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.loginuser.UserRegisterParams;

import request.ActivityListener;
import request.RequestListener;

/**
 * 注册 Callback
 */

public class RegisterCallbackAdapter implements RequestListener<UserRegisterParams, LoginResponse> {

    public final ActivityListener<UserRegisterParams, LoginResponse> callback;

    public RegisterCallbackAdapter(RegisterModel model, ActivityListener<UserRegisterParams, LoginResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(UserRegisterParams req) {
        callback.onStart(req);
    }

    @Override
    public void onFailed(String code, String desc) {
        callback.onFailed(code, desc);
    }

    @Override
    public void onSuccess(LoginResponse rsp) {
        // saveUserInfo runs first, so the wrapped callback sees success only after the data has
        // been handed to storage.
        UserInfoManager.saveUserInfo(rsp.getData());
        callback.onSuccess(rsp);
    }
}
