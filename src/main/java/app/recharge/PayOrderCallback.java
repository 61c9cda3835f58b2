/*
 * Records the outcome of creating a pay order and passes it on. On success the returned pay id is
 * copied into the shared PayCardEvent, the result is marked "0", the event is tracked and the
 * optional listener is told. On failure the result is marked "1", the event is tracked and the
 * error is forwarded.
 */
package app.recharge;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderResponse;

import reader.datastat.DataStatManager;
import reader.datastat.event.PayCardEvent;
import request.ActivityListener;
import request.RequestListener;

/**
 * @desc 创建订单结果回调。
 **/
public class PayOrderCallback implements RequestListener<CreatePayOrderParams, CreatePayOrderResponse> {

    public final ActivityListener callback;
    /**
     * Event record that each callback changes. payId is filled only on success, so a failure
     * report carries whatever payId the record already held.
     */
    public final PayCardEvent payOrder;

    public PayOrderCallback(RechargeCardModule module, ActivityListener callback, PayCardEvent payOrder) {
        this.callback = callback;
        this.payOrder = payOrder;
    }

    @Override
    public void onStart(CreatePayOrderParams createPayOrderParams) {
        if (callback != null) {
            callback.onStart(createPayOrderParams);
        }
    }

    @Override
    public void onSuccess(CreatePayOrderResponse createPayOrderResponse) {
        // 补上创建订单id。
        payOrder.payId = createPayOrderResponse.getCreatePayOrderInfo().getPayId();

        // 上报下单结果
        payOrder.payResult = "0";
        // The event is tracked before the listener runs, so the stat is sent even if the listener
        // then throws.
        DataStatManager.instance.trackEventObject("langyun_qpy_pay_main", payOrder.buildParams());

        if (callback != null) {
            callback.onSuccess(createPayOrderResponse);
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // 上报下单结果
        payOrder.payResult = "1";
        DataStatManager.instance.trackEventObject("langyun_qpy_pay_main", payOrder.buildParams());

        if (callback != null) {
            callback.onFailed(errorCode, errorMsg);
        }
    }
}
