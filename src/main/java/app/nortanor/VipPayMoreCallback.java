package app.nortanor;

import com.ixrovan.reader.business.http.userinfo.UserInfoParams;
import com.ixrovan.reader.business.http.vippaydetail.NortaNorResponse;

import request.RequestListener;

/**
 * Handles a next-page load: results are appended through showMoreList. Start and failure use the
 * same view calls as a refresh.
 */
public class VipPayMoreCallback implements RequestListener {
    public final NortaNorController controller;

    public VipPayMoreCallback(NortaNorController controller1) {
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
        NortaNorResponse response = (NortaNorResponse) obj;
        // An empty page still reaches showMoreList, as an empty list.
        this.controller.view.showMoreList(NortaNorController.buildPayItems(this.controller, response.getVipPayInfoList()));
    }
}
