/*
 * Loads pages of the signed-in user's payment history and keeps the page counter between calls.
 * loadPayList builds the request parameters from the current user and page, sends them through the
 * list helper and relays each callback, moving the counter on after a success; cancel stops both
 * the list and the delete helper.
 */
package app.paylist;

import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.paydetail.DeletePayHttpHelpImpl;
import com.ixrovan.reader.business.http.paydetail.PayListHttpHelpImpl;
import com.ixrovan.reader.business.http.paydetail.PayListResponse;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

import app.error.AppException;
import app.error.ErrorCodes;
import reader.activity.listener.Cancelable;
import request.ActivityListener;
import request.RequestListener;

public class PayListModel implements Cancelable {
  public PayListHttpHelpImpl payListHelper = new PayListHttpHelpImpl();
  public DeletePayHttpHelpImpl deletePayHelper = new DeletePayHttpHelpImpl();

  /**
   * Pages count from 1; each successful load moves this on, and a refresh must set it back to 1
   * itself.
   */
  public int pageIndex = 1;

  @Override
  public void cancel() {
    payListHelper.cancel();
    deletePayHelper.cancel();
  }

  public final void loadPayList(final ActivityListener<UserInfoParams, PayListResponse> callback) {
    // With no user signed in, onFailed is called at once with the not-logged-in error, onStart is
    // never called and no request is made.
    if (null == UserInfoManager.getUserInfo()) {
      AppException e = ErrorCodes.USER_NOT_LOGGED_IN;
      callback.onFailed(e.code, e.message);
      return;
    }

    UserInfoParams payListParams = new UserInfoParams();
    payListParams.setUserId(UserInfoManager.getUserInfo().getUserId());
    payListParams.setCurPageIndex(pageIndex);

    String url = "https://api.reader.example:9001/reader_api/query_pay_list";

    payListHelper.request(url, payListParams, new RequestListener() {
      @Override
      public void onStart(Object requestData) {
        UserInfoParams data = (UserInfoParams) requestData;
        callback.onStart(data);
      }

      @Override
      public void onSuccess(Object responseData) {
        PayListResponse res = (PayListResponse) responseData;
        // Incremented before the callback runs, so after the first page arrives the counter
        // already reads 2 and the next call asks for page 2; a failed load leaves it unchanged so
        // the same page is asked for again.
        pageIndex++;
        callback.onSuccess(res);
      }

      @Override
      public void onFailed(String error, String detail) {
        callback.onFailed(error, detail);
      }
    });
  }
}
