/*
 * Adapts a plain RequestListener to an ActivityListener for the delete-payment request: each
 * callback casts its argument to the delete types, parameters on start and a base response on
 * success, and forwards it to the wrapped callback.
 */
package app.paylist;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;

import request.ActivityListener;
import request.RequestListener;

public class CallbackForwarder implements RequestListener {
  public final ActivityListener callback;

  public CallbackForwarder(PayListModel model, ActivityListener callback) {
    this.callback = callback;
  }

  @Override
  public void onStart(Object requestData) {
    // The cast throws ClassCastException if the helper ever passes request data of any other type,
    // before the callback is reached.
    MyPayParams data = (MyPayParams) requestData;
    callback.onStart(data);
  }

  @Override
  public void onSuccess(Object responseData) {
    BaseResponse response = (BaseResponse) responseData;
    callback.onSuccess(response);
  }

  @Override
  public void onFailed(String error, String detail) {
    callback.onFailed(error, detail);
  }
}
