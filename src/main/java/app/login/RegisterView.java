/*
 * UI contract for the registration screen; the registration captcha and request callbacks call
 * these methods for progress, messages, captcha images and results.
 */
package app.login;

import android.graphics.Bitmap;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;

/**
 * 注册View
 */

public interface RegisterView {

    BaseActivity getActivity();

    void showMessage(String title, String desc);

    void showLoading();

    void showRegisterError(String errorCode, String errorDesc);

    void dismissProgress();

    void onRegisterSuccess(LoginResponse rsp);

    void showCaptchaImage(Bitmap bitmap);

}
