/*
 * Records the outcome of a VIP pay-order request as a tracking event, then forwards the request
 * events to an optional ActivityListener. The shared PayCardDurationEvent is filled in and sent
 * under the same event name on both success and failure.
 */
package app.vip.recharge;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderResponse;

import reader.datastat.DataStatManager;
import reader.datastat.event.PayCardDurationEvent;
import request.ActivityListener;
import request.RequestListener;

public class VipPayOrderCallback implements RequestListener {

    public final ActivityListener callback;
    public final PayCardDurationEvent orderState;

    public VipPayOrderCallback(VipRechargeRepository repository, ActivityListener callback, PayCardDurationEvent state) {
        this.callback = callback;
        this.orderState = state;
    }

    @Override
    public void onFailed(String code, String message) {
        // On failure payResult is set to "1", while payId keeps whatever value the event already
        // held.
        orderState.payResult = "1";
        DataStatManager.instance.trackEventObject("langyun_qpy_pay_vip", orderState.buildParams());

        if (callback != null) {
            callback.onFailed(code, message);
        }
    }

    @Override
    public void onStart(Object params) {
        CreatePayOrderParams payOrderParams = (CreatePayOrderParams) params;
        if (callback != null) {
            callback.onStart(payOrderParams);
        }
    }

    @Override
    public void onSuccess(Object result) {
        CreateVipPayOrderResponse response = (CreateVipPayOrderResponse) result;

        // 创建订单成功后, 保存支付ID
        orderState.payId = response.getCreateVipPayOrderInfo().getPayId();

        // 创建订单成功
        orderState.payResult = "0";
        DataStatManager.instance.trackEventObject("langyun_qpy_pay_vip", orderState.buildParams());

        if (callback != null) {
            callback.onSuccess(response);
        }
    }
}
