/*
 * Request listener for loading the first page of payments: shows loading on start, turns the
 * response's payments into rows and shows them on success, and shows the error on failure.
 */
package app.paylist;

import com.ixrovan.reader.business.http.paydetail.PayListResponse;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

import request.RequestListener;

public class PayListShowCallback implements RequestListener {
  public final PayListController controller;

  public PayListShowCallback(PayListController controller) {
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
    // Replaces whatever rows the view had, which is what a fresh or refreshed load needs.
    controller.view.showPayList(PayListController.toPayItems(controller, response.getPayInfoList()));
  }

  @Override
  public void onFailed(String error, String detail) {
    controller.view.showError(error, detail);
  }
}
