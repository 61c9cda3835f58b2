/*
 * Passes pay order creation events to the recharge page. Start shows the pay loading state,
 * success shows the created order, and failure passes the error code and message.
 */
package app.recharge;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderResponse;

import request.RequestListener;

/**
 * @desc 充值页回调接口。
 **/
public class PayOrderDelegateCallback implements RequestListener<CreatePayOrderParams, CreatePayOrderResponse> {
    public final RechargeView view;

    /**
     * view is required, because no callback checks it for null.
     */
    public PayOrderDelegateCallback(RechargeModule module, RechargeView view) {
        this.view = view;
    }

    @Override
    public void onStart(CreatePayOrderParams params) {
        // 开始获取创建订单。
        view.showPayLoading();
    }

    @Override
    public void onSuccess(CreatePayOrderResponse response) {
        // 创建订单成功。
        view.showPayOrder(response);
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        // 创建订单失败。
        view.onPayOrderFailed(errorCode, errorMsg);
    }
}
