/*
 * Page contract the login flow drives: loading, success, failure and the hosting activity.
 */
package app.login2;

import com.ixrovan.reader.app.activity.BaseActivity;

/**
 * @desc 登录页接口。
 **/
public interface LoginView {
    void showLoading();

    void onLoginSuccess();

    void onLoginFailed(String errorCode, String errorMsg);

    BaseActivity getActivity();
}
