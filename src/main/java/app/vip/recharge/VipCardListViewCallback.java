/*
 * Turns card-list request events into VipRechargeView calls: loading on start, the error with its
 * code and message on failure, and the response on success.
 */
package app.vip.recharge;

import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.vipcardlist.VipCardListResponse;

import request.RequestListener;

public class VipCardListViewCallback implements RequestListener {

    public final VipRechargeView view;

    public VipCardListViewCallback(VipRechargeComponent component, VipRechargeView view) {
        this.view = view;
    }

    @Override
    public void onFailed(String code, String message) {
        // The view is used with no null check, so a null view given to the constructor fails on
        // the first event.
        view.showVipCardListError(code, message);
    }

    @Override
    public void onStart(Object params) {
        BasePageParams basePageParams = (BasePageParams) params;
        view.showLoading();
    }

    @Override
    public void onSuccess(Object result) {
        VipCardListResponse response = (VipCardListResponse) result;
        view.showVipCardList(response);
    }
}
