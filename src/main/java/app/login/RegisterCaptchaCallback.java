/*
 * Routes captcha events to the registration presenter's view: start dismisses the progress
 * display, a loaded image is shown, and a failure becomes a message with the error and
 * description.
 */
package app.login;

import android.graphics.Bitmap;

/**
 * 注册 图片验证码 callback
 */

public class RegisterCaptchaCallback implements CaptchaCallback {

    public final RegisterPresenter presenter;

    public RegisterCaptchaCallback(RegisterPresenter presenter) {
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
