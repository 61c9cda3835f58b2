/*
 * Passes card list request events unchanged to an optional ActivityListener. Start gets the
 * params, success the response, and failure the code and message. With a null listener every event
 * is dropped.
 */
package app.recharge;

import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.rechargecardlist.RechargeCardListResponse;

import request.ActivityListener;
import request.RequestListener;

/**
 * @desc View层的数据回调。
 **/
public class RechargeCardListCallback implements RequestListener<BasePageParams, RechargeCardListResponse> {
    /**
     * Null is allowed, because each method checks it before forwarding.
     */
    public final ActivityListener callback;

    public RechargeCardListCallback(RechargeCardModule module, ActivityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(BasePageParams params) {
        if (callback != null) {
            callback.onStart(params);
        }
    }

    @Override
    public void onSuccess(RechargeCardListResponse rechargeMainResponse) {
        // The response is forwarded as is. This class neither reads nor changes it.
        if (callback != null) {
            callback.onSuccess(rechargeMainResponse);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }
}
