/*
 * Relays request lifecycle events to the view held by the shared PasswordController: start shows
 * loading, failure passes the code and message through, and success hands over the LoginResponse.
 */
package app.login;

import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.loginuser.UserUpdatePwdParams;

import request.RequestListener;

public class UpdatePwdCallback implements RequestListener {

    public final PasswordController controller;

    public UpdatePwdCallback(PasswordController controller) {
        this.controller = controller;
    }

    @Override
    public void onFailed(String code, String message) {
        controller.callback.showUpdatePwdError(code, message);
    }

    @Override
    public void onStart(Object params) {
        UserUpdatePwdParams userUpdatePwdParams = (UserUpdatePwdParams) params;
        controller.callback.showLoading();
    }

    @Override
    public void onSuccess(Object result) {
        // The success result must be a LoginResponse, or the cast throws before the view is
        // called.
        LoginResponse response = (LoginResponse) result;
        controller.callback.onUpdatePwdSuccess(response);
    }
}
