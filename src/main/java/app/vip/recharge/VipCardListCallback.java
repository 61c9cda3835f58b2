/*
 * Forwards card-list request events unchanged to an optional ActivityListener, and drops each
 * event when that listener is null.
 */
package app.vip.recharge;

import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.vipcardlist.VipCardListResponse;

import request.ActivityListener;
import request.RequestListener;

public class VipCardListCallback implements RequestListener {

    public final ActivityListener callback;

    public VipCardListCallback(VipRechargeRepository repository, ActivityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(String code, String message) {
        if (callback != null) {
            callback.onFailed(code, message);
        }
    }

    @Override
    public void onStart(Object params) {
        // The cast to BasePageParams runs before the null check, so an argument of the wrong type
        // throws even when no listener is attached.
        BasePageParams basePageParams = (BasePageParams) params;
        if (callback != null) {
            callback.onStart(basePageParams);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Results follow the same order: the cast to VipCardListResponse comes first.
        VipCardListResponse response = (VipCardListResponse) result;
        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
