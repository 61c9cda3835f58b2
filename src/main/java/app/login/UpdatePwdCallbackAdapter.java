/*
 * Wraps a password-reset listener. Start and failure pass through unchanged, and success stores
 * the returned user data before forwarding the response to the wrapped ActivityListener.
 */
package app.login;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.loginuser.UserUpdatePwdParams;

import request.ActivityListener;
import request.RequestListener;

/**
 * 重置密码 callback
 */

public class UpdatePwdCallbackAdapter implements RequestListener<UserUpdatePwdParams, LoginResponse> {

    public final ActivityListener<UserUpdatePwdParams, LoginResponse> callback;

    public UpdatePwdCallbackAdapter(UpdatePwdModel model, ActivityListener<UserUpdatePwdParams, LoginResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(UserUpdatePwdParams req) {
        callback.onStart(req);
    }

    @Override
    public void onFailed(String code, String desc) {
        callback.onFailed(code, desc);
    }

    @Override
    public void onSuccess(LoginResponse rsp) {
        // Because storage comes first, the wrapped callback is reached only if saveUserInfo
        // returns normally.
        UserInfoManager.saveUserInfo(rsp.getData());
        callback.onSuccess(rsp);
    }
}
