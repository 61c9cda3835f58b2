/*
 * Receives the lifecycle events of the account-cancellation request and turns them into screen
 * updates through the controller's view. A start shows loading, and a failure passes the error
 * code and message to the view. A success hides loading, logs out of data statistics, deletes the
 * stored user info and removes the account-safety and settings screens from the activity stack.
 */
package app.cancellation;

import com.ixrovan.reader.app.activity.accountsafe.AccountSafeActivity;
import com.ixrovan.reader.app.activity.settings.SettingsActivity;
import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

import app.navigation.ActivityStack;
import reader.datastat.DataStatManager;
import request.RequestListener;

public class AccountCancelCallback implements RequestListener {
    public final AccountCancelController controller;

    public AccountCancelCallback(AccountCancelController controller1) {
        controller = controller1;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        controller.view.showError(errorCode, errorMsg);
    }

    @Override
    public void onStart(Object obj) {
        // The cast requires the start payload to be a UserInfoParams; any other type throws
        // ClassCastException before loading is shown.
        UserInfoParams params = (UserInfoParams) obj;
        controller.view.showLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        controller.view.hideLoading();
        DataStatManager.instance.delegate.logout();
        UserInfoManager.delUserInfo();
        ActivityStack.getInstance().removeActivity(AccountSafeActivity.class.getSimpleName());
        ActivityStack.getInstance().removeActivity(SettingsActivity.class.getSimpleName());
    }
}
