package app.login2;

import reader.activity.listener.Cancelable;

import app.auth.AliPayAuthManager;

import com.ixrovan.reader.business.http.login.LoginHttpHelperImpl;

/**
 * @desc 登录请求任务（可以取消）。
 **/
public class LoginTask implements Cancelable {
    public AliPayAuthManager requestManager = new AliPayAuthManager();
    public LoginHttpHelperImpl httpHelper = new LoginHttpHelperImpl();

    /**
     * Stops both the authorization step and the HTTP login. requestManager.helper must not be
     * null here.
     */
    @Override
    public void cancel() {
        requestManager.helper.cancel();
        httpHelper.cancel();
    }
}
