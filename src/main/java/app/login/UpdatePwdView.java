/*
 * UI contract for the password-reset screen, covering progress, messages, the captcha image, and
 * the reset error and success results.
 */
package app.login;

import android.graphics.Bitmap;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;

/**
 * 重置密码 View
 */

public interface UpdatePwdView {
    BaseActivity getActivity();

    void showMessage(String title, String desc);

    void showLoading();

    void showUpdatePwdError(String errorCode, String errorDesc);

    void dismissProgress();

    void onUpdatePwdSuccess(LoginResponse rsp);

    void showCaptchaImage(Bitmap bitmap);
}
