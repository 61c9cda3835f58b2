/*
 * Owns the request helpers of the recharge flow, for the card list, payment and order creation,
 * and cancel stops them together.
 */
package app.recharge;

import com.ixrovan.reader.business.http.rechargecardlist.RechargeCardListHttpHelperImpl;

import app.pay.flow.OrderHelperHolder;
import app.pay.flow.PayHelperHolder;
import reader.activity.listener.Cancelable;

/**
 * @desc 充值模块，管理充值中间层的请求。
 * <pre>
 *     1、内部一个RechargeCardListHttpHelperImpl，用于网络请求充值卡列表。
 * </pre>
 **/
public class RechargeCardModule implements Cancelable {
    public RechargeCardListHttpHelperImpl cardListHelper = new RechargeCardListHttpHelperImpl();
    public PayHelperHolder payHelper = new PayHelperHolder();
    public OrderHelperHolder orderHelper = new OrderHelperHolder();

    @Override
    public void cancel() {
        // Cancels four helpers in order. If one call throws, the later helpers are not cancelled.
        cardListHelper.cancel();
        payHelper.createOrderHelper.cancel();
        payHelper.queryResultHelper.cancel();
        orderHelper.createOrderHelper.cancel();
    }
}
