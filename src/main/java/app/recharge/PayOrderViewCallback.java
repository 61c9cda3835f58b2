/*
 * Passes pay order creation events to the recharge page. Start shows the pay loading state,
 * success shows the order, and failure hands over the error code and message.
 */
package app.recharge;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderResponse;

import request.RequestListener;

/**
 * @desc 充值页回调接口。
 **/
public class PayOrderViewCallback implements RequestListener<CreatePayOrderParams, CreatePayOrderResponse> {
    public final RechargeView view;

    /**
     * view must be non-null, because every callback below uses it unchecked.
     */
    public PayOrderViewCallback(RechargeModule module, RechargeView view) {
        this.view = view;
    }

    @Override
    public void onStart(CreatePayOrderParams params) {
        // 开始获取创建订单。
        view.showPayLoading();
    }

    @Override
    public void onSuccess(CreatePayOrderResponse createPayOrderResponse) {
        // 创建订单成功。
        view.showPayOrder(createPayOrderResponse);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // 创建订单失败。
        view.onPayOrderFailed(errorCode, errorMsg);
    }
}
