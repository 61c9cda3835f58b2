/*
 * UI contract for the login screen; the login captcha and request callbacks call these methods to
 * show progress, messages, captcha images and results.
 */
package app.login;

import android.graphics.Bitmap;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;

/**
 * 登录 View
 */

public interface LoginView {
    BaseActivity getActivity();

    void showMessage(String title, String desc);

    void showLoading();

    void showLoginError(String errorCode, String errorDesc);

    void dismissProgress();

    void onLoginSuccess(LoginResponse rsp);

    void showCaptchaImage(Bitmap bitmap);
}
