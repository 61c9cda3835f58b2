/*
 * Handles a request for the next page of pay records. Start shows loading and failure shows the
 * error. Success turns the returned records into row adapters with buildPayItems and hands them to
 * showMoreList, while the refresh callback passes its rows to showRefreshedList.
 */
package app.vippaylist;

import com.ixrovan.reader.business.http.userinfo.UserInfoParams;
import com.ixrovan.reader.business.http.vippaydetail.VipPayListResponse;

import request.RequestListener;

public class VipPayMoreCallback implements RequestListener {
    public final VipPayListController controller;

    public VipPayMoreCallback(VipPayListController controller1) {
        this.controller = controller1;
    }

    @Override
    public void onFailed(String errorCode, String errMsg) {
        this.controller.view.showError(errorCode, errMsg);
    }

    @Override
    public void onStart(Object obj) {
        UserInfoParams params = (UserInfoParams) obj;
        this.controller.view.showLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        VipPayListResponse response = (VipPayListResponse) obj;
        this.controller.view.showMoreList(VipPayListController.buildPayItems(this.controller, response.getVipPayInfoList()));
    }
}
