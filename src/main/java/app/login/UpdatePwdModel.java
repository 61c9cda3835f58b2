/*
 * Owns the password-reset request helper and a captcha model; cancel stops both pending requests.
 */
package app.login;

import com.ixrovan.reader.business.http.loginuser.UserUpdatePwdHttpHelperImpl;

import reader.activity.listener.Cancelable;

/**
 * 重置密码 model
 */

public class UpdatePwdModel implements Cancelable {

    public UserUpdatePwdHttpHelperImpl updatePwdHelper;
    public CaptchaModel captchaModel;

    public UpdatePwdModel() {
        updatePwdHelper = new UserUpdatePwdHttpHelperImpl();
        captchaModel = new CaptchaModel();
    }

    @Override
    public void cancel() {
        updatePwdHelper.cancel();
        // Has the same effect as captchaModel.cancel(), which only cancels this helper.
        captchaModel.imgCodeHelper.cancel();
    }

}
