/*
 * Owns the cancellation HTTP helper created with it, and makes it cancelable by passing cancel()
 * straight through to that helper.
 */
package app.cancellation;

import com.ixrovan.reader.business.http.usercancellation.UserCancellationHttpHelperImpl;

import reader.activity.listener.Cancelable;

public class AccountCancelHolder implements Cancelable {

    public UserCancellationHttpHelperImpl cancelHelper;

    public AccountCancelHolder() {
        cancelHelper = new UserCancellationHttpHelperImpl();
    }

    @Override
    public void cancel() {
        cancelHelper.cancel();
    }

}
