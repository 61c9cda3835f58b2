/*
 * Loads pages of the signed-in user's pay records and can cancel both the list request and the
 * delete request. loadVipPayList checks for a logged-in user, builds UserInfoParams from the user
 * id and the current page, and relays the helper's start, failure and success events to the given
 * ActivityListener.
 */
package app.vippaylist;

import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;
import com.ixrovan.reader.business.http.vippaydetail.DeleteVipPayHttpHelpImpl;
import com.ixrovan.reader.business.http.vippaydetail.VipPayListHttpHelpImpl;
import com.ixrovan.reader.business.http.vippaydetail.VipPayListResponse;

import reader.activity.listener.Cancelable;
import app.error.AppException;
import app.error.ErrorCodes;
import request.ActivityListener;
import request.RequestListener;

public class VipPayListPresenter implements Cancelable {

    public VipPayListHttpHelpImpl listHelper = new VipPayListHttpHelpImpl();
    public DeleteVipPayHttpHelpImpl deleteHelper = new DeleteVipPayHttpHelpImpl();
    /**
     * Next page to request, starting at 1. It advances only after a successful load, so a failed
     * load retries the same page. For example, the first load sends page 1, its success moves this
     * to 2, and the next load sends 2. Callers reset it to 1 to reload from the start.
     */
    public int pageIndex = 1;

    @Override
    public void cancel() {
        listHelper.cancel();
        deleteHelper.cancel();
    }

    public final void loadVipPayList(final ActivityListener<UserInfoParams, VipPayListResponse> listener) {
        // Without a logged-in user the listener fails at once with the not-logged-in error code
        // and message, and no request is sent.
        if(UserInfoManager.getUserInfo() == null) {
            AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
            listener.onFailed(error.code, error.message);
            return;
        }

        UserInfoParams params = new UserInfoParams();
        params.setUserId(UserInfoManager.getUserInfo().getUserId());
        params.setCurPageIndex(pageIndex);
        listHelper.request("https://api.example:9001/reader_api/query_vip_pay_list", params, new RequestListener() {
            @Override
            public void onFailed(String code, String msg) {
                listener.onFailed(code, msg);
            }

            @Override
            public void onStart(Object obj) {
                UserInfoParams params1 = (UserInfoParams)obj;
                listener.onStart(params1);
            }

            @Override
            public void onSuccess(Object obj) {
                VipPayListResponse response = (VipPayListResponse)obj;
                // The index advances before the listener runs, so the listener's success handling
                // already sees the next page number.
                pageIndex++;
                listener.onSuccess(response);
            }
        });
    }
}
