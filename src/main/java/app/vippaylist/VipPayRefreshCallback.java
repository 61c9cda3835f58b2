/*
 * Handles a reload of the pay list from its first page. Start and failure use the same loading
 * indicator and error display as paging. Success builds row adapters from the returned records and
 * passes them to showRefreshedList rather than showMoreList. The start payload must be a
 * UserInfoParams, which is what the presenter sends.
 */
package app.vippaylist;

import com.ixrovan.reader.business.http.userinfo.UserInfoParams;
import com.ixrovan.reader.business.http.vippaydetail.VipPayListResponse;

import request.RequestListener;

public class VipPayRefreshCallback implements RequestListener {
    public final VipPayListController controller;

    public VipPayRefreshCallback(VipPayListController controller1) {
        this.controller = controller1;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        this.controller.view.showError(errorCode, errorMsg);
    }

    @Override
    public void onStart(Object obj) {
        UserInfoParams params = (UserInfoParams) obj;
        this.controller.view.showLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        VipPayListResponse response = (VipPayListResponse) obj;
        this.controller.view.showRefreshedList(VipPayListController.buildPayItems(this.controller, response.getVipPayInfoList()));
    }
}
