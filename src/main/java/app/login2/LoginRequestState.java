/*
 * Holds one login attempt's task, page listener and request parameters, so the callbacks that run
 * later can reach all three.
 */
package app.login2;

import com.ixrovan.reader.business.http.login.LoginParams;

import app.auth.AliPayAuthManager;
import request.ActivityListener;

/**
 * @desc 登录请求参数。
 **/
public class LoginRequestState implements AliPayAuthManager.AuthListener {
    public final LoginParams params;
    public final LoginTask task;
    /**
     * May be null, so LoginCallback checks it before each use.
     */
    public final ActivityListener callback;

    public LoginRequestState(LoginTask task, ActivityListener callback, LoginParams params) {
        this.task = task;
        this.callback = callback;
        this.params = params;
    }
}
