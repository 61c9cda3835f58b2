/*
 * Owns the registration request helper and a captcha model; cancel stops both pending requests.
 */
package app.login;

import com.ixrovan.reader.business.http.loginuser.UserRegisterHttpHelperImpl;

import reader.activity.listener.Cancelable;

/**
 * 注册 model
 */

public class RegisterModel implements Cancelable {

    public UserRegisterHttpHelperImpl registerHelper;
    public CaptchaModel captchaModel;

    public RegisterModel() {
        registerHelper = new UserRegisterHttpHelperImpl();
        captchaModel = new CaptchaModel();
    }

    @Override
    public void cancel() {
        registerHelper.cancel();
        // Equivalent to captchaModel.cancel(), which does nothing beyond this call.
        captchaModel.imgCodeHelper.cancel();
    }


}
