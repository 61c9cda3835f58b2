/*
 * Screen contract the cancellation code drives: loading, errors and the hosting activity.
 */
package app.cancellation;

import com.ixrovan.reader.app.activity.BaseActivity;

public interface AccountCancelView {
    void showLoading();
    void hideLoading();
    void showError(String errCode, String errorMsg);
    BaseActivity getActivity();
}
