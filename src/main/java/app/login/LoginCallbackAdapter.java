/*
 * Wraps a login request listener. Start and failure pass straight to the wrapped ActivityListener.
 * Success first records a login statistic and stores the returned user data, then forwards the
 * response.
 */
package app.login;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.loginuser.UserLoginParams;

import reader.datastat.DataStatManager;
import request.ActivityListener;
import request.RequestListener;

/**
 * 登录接口回调
 */

public class LoginCallbackAdapter implements RequestListener<UserLoginParams, LoginResponse> {

    public final ActivityListener<UserLoginParams, LoginResponse> callback;

    public LoginCallbackAdapter(LoginModel model, ActivityListener<UserLoginParams, LoginResponse> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(UserLoginParams req) {
        callback.onStart(req);
    }

    @Override
    public void onFailed(String code, String desc) {
        callback.onFailed(code, desc);
    }

    @Override
    public void onSuccess(LoginResponse rsp) {
        DataStatManager statManager = DataStatManager.instance;
        statManager.login("5", String.valueOf(rsp.getData().getUserCode()));
        // Storage comes before forwarding, so the wrapped callback is reached only after
        // saveUserInfo returns normally.
        UserInfoManager.saveUserInfo(rsp.getData());
        callback.onSuccess(rsp);
    }
}
