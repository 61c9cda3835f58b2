/*
 * Owns the login request helper and a captcha model; cancel stops both pending requests.
 */
package app.login;

import com.ixrovan.reader.business.http.loginuser.UserLoginHttpHelperImpl;

import reader.activity.listener.Cancelable;

/**
 * 登录 model
 */

public class LoginModel implements Cancelable {

    public UserLoginHttpHelperImpl loginHelper;
    public CaptchaModel captchaModel;

    public LoginModel() {
        loginHelper = new UserLoginHttpHelperImpl();
        captchaModel = new CaptchaModel();
    }

    @Override
    public void cancel() {
        loginHelper.cancel();
        // Has the same effect as captchaModel.cancel(), which only cancels this helper.
        captchaModel.imgCodeHelper.cancel();
    }

}
