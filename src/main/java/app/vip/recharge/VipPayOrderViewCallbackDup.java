package app.vip.recharge;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderResponse;

import request.RequestListener;

/**
 * Maps pay-order request events one-to-one onto view calls. view must be non-null. A params object
 * other than CreatePayOrderParams throws before loading is shown.
 */
public class VipPayOrderViewCallbackDup implements RequestListener {

    public final VipRechargeView view;

    public VipPayOrderViewCallbackDup(VipRechargeComponent component, VipRechargeView view) {
        this.view = view;
    }

    @Override
    public void onFailed(String code, String message) {
        view.showPayOrderFailure(code, message);
    }

    @Override
    public void onStart(Object params) {
        CreatePayOrderParams payOrderParams = (CreatePayOrderParams) params;
        view.showPayOrderLoading();
    }

    @Override
    public void onSuccess(Object result) {
        CreateVipPayOrderResponse response = (CreateVipPayOrderResponse) result;
        view.showPayOrderSuccess(response);
    }
}
