/*
 * Passes each login request event (start, success and failure) straight to the wrapped listener
 * with unchanged arguments.
 */
package app.login3;

import request.RequestListener;
import com.ixrovan.reader.business.http.login.LoginResponse;

public class LoginCallbackProxy implements RequestListener<LoginParams2, LoginResponse> {
    /**
     * This is a raw RequestListener, so the forwarded calls are unchecked. A null value turns
     * every event into a no-op.
     */
    public final RequestListener mCallback;

    public LoginCallbackProxy(WeChatLoginHolder helper, RequestListener callback) {
        mCallback = callback;
    }

    @Override
    public void onStart(LoginParams2 loginParams) {
        if (null != mCallback) {
            mCallback.onStart(loginParams);
        }
    }

    @Override
    public void onSuccess(LoginResponse response) {
        if (null != mCallback) {
            mCallback.onSuccess(response);
        }
    }

    @Override
    public void onFailed(String code, String error) {
        if (null != mCallback) {
            mCallback.onFailed(code, error);
        }
    }
}
