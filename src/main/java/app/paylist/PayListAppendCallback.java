/*
 * Request listener for loading a further page of payments: shows loading on start, turns the
 * response's payments into rows on success and hands them to the view, and shows the error on
 * failure.
 */
package app.paylist;

import com.ixrovan.reader.business.http.paydetail.PayListResponse;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

import request.RequestListener;

public class PayListAppendCallback implements RequestListener {
  public final PayListController controller;

  public PayListAppendCallback(PayListController controller) {
    this.controller = controller;
  }

  @Override
  public void onStart(Object requestData) {
    UserInfoParams data = (UserInfoParams) requestData;
    controller.view.showLoading();
  }

  @Override
  public void onSuccess(Object responseData) {
    PayListResponse response = (PayListResponse) responseData;
    // Appends the new rows after the existing ones, unlike PayListShowCallback, which replaces the
    // whole list.
    controller.view.appendPayList(PayListController.toPayItems(controller, response.getPayInfoList()));
  }

  @Override
  public void onFailed(String error, String detail) {
    controller.view.showError(error, detail);
  }
}
