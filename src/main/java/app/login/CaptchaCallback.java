/*
 * Receives a captcha request's start, its loaded bitmap, or its failure.
 */
package app.login;

import android.graphics.Bitmap;

/**
 * 图片验证码 Callback
 */

public interface CaptchaCallback {
    void onStart();

    void onCaptchaLoaded(Bitmap bitmap);

    void onCaptchaFailed(String err, String desc);
}
