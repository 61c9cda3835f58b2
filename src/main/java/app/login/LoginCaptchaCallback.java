/*
 * Routes captcha events to the login presenter's view: the request start dismisses the progress
 * display, a loaded image is shown, and a failure is shown as a message.
 */
package app.login;

import android.graphics.Bitmap;

/**
 * 登录 图片验证码Callback
 */

public class LoginCaptchaCallback implements CaptchaCallback {

    public final LoginPresenter presenter;

    public LoginCaptchaCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.view.dismissProgress();
    }

    @Override
    public void onCaptchaLoaded(Bitmap bitmap) {
        presenter.view.showCaptchaImage(bitmap);
    }

    @Override
    public void onCaptchaFailed(String err, String desc) {
        presenter.view.showMessage(err, desc);
    }
}
