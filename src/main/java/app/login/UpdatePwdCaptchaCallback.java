/*
 * Routes captcha events for the password-reset flow to the controller's callback field: start
 * dismisses progress, a loaded bitmap is displayed, and a failure is shown as a message.
 */
package app.login;

import android.graphics.Bitmap;

/**
 * 重置密码 图片验证码 callback
 */

public class UpdatePwdCaptchaCallback implements CaptchaCallback {

    public final PasswordController presenter;

    public UpdatePwdCaptchaCallback(PasswordController presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.callback.dismissProgress();
    }

    @Override
    public void onCaptchaLoaded(Bitmap bitmap) {
        presenter.callback.showCaptchaImage(bitmap);
    }

    @Override
    public void onCaptchaFailed(String err, String desc) {
        presenter.callback.showMessage(err, desc);
    }
}
