/*
 * Adapts a raw RequestListener to an ActivityListener by casting each payload and forwarding it
 * unchanged: start parameters as MyPayParams, success responses as BaseResponse, and failures as
 * code and message. A payload of another type throws ClassCastException instead of reaching the
 * listener.
 */
package app.vippaylist;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;

import request.ActivityListener;
import request.RequestListener;

public class VipPayListCallback implements RequestListener {
    public final ActivityListener callback;

    public VipPayListCallback(VipPayListPresenter presenter1, ActivityListener callback1) {
        this.callback = callback1;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        this.callback.onFailed(errorCode, errorMsg);
    }

    @Override
    public void onStart(Object obj) {
        MyPayParams params = (MyPayParams) obj;
        this.callback.onStart(params);
    }

    @Override
    public void onSuccess(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        this.callback.onSuccess(response);
    }
}
