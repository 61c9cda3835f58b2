/*
 * Request listener for deleting one payment that drives the controller's view: a delete spinner on
 * start, removal of the captured row on success, and a delete error on failure.
 */
package app.paylist;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;

import request.RequestListener;

public class DeletePayCallback implements RequestListener {
  public final PayListController controller;
  public final int position;

  public DeletePayCallback(PayListController controller, int position) {
    this.controller = controller;
    this.position = position;
  }

  @Override
  public void onStart(Object requestData) {
    MyPayParams data = (MyPayParams) requestData;
    controller.view.showDeleteLoading();
  }

  @Override
  public void onSuccess(Object responseData) {
    BaseResponse response = (BaseResponse) responseData;
    // Uses the position fixed when this callback was built, not one looked up when the response
    // arrives.
    controller.view.onDeleteSuccess(position);
  }

  @Override
  public void onFailed(String error, String detail) {
    controller.view.showDeleteError(error, detail);
  }
}
