/*
 * Records the outcome of creating a pay order and passes it on. On success the response's pay id
 * goes into the shared PayCardEvent, the result is set to "0", the event is tracked and the
 * optional listener is told. On failure the result is set to "1", the event is tracked and the
 * error is forwarded.
 */
package app.recharge;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderResponse;

import reader.datastat.DataStatManager;
import reader.datastat.event.PayCardEvent;
import request.ActivityListener;
import request.RequestListener;

public class PayOrderRecordCallback implements RequestListener<CreatePayOrderParams, CreatePayOrderResponse> {

    public final ActivityListener callback;
    /**
     * Record changed in place. Only onSuccess sets payId, so a failure report keeps its earlier
     * payId.
     */
    public final PayCardEvent payOrder;

    public PayOrderRecordCallback(RechargeCardModule module, ActivityListener callback, PayCardEvent orderMap) {
        this.callback = callback;
        payOrder = orderMap;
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
        // Tracking happens before the listener is called, so the order of these two steps decides
        // which one runs if the other throws.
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
