package app.vip.recharge;

import com.ixrovan.reader.business.http.vipcardlist.VipCardListHttpHelperImpl;

import app.pay.flow.OrderHelperHolder;
import app.pay.flow.PayHelperHolder;
import reader.activity.listener.Cancelable;

/**
 * Each repository builds its own card-list, payment and order helpers, so no instance shares them
 * with another.
 */
public class VipRechargeRepository implements Cancelable {

    public VipCardListHttpHelperImpl httpHelper;
    public PayHelperHolder paymentApi;
    public OrderHelperHolder statsHelper;

    public VipRechargeRepository() {
        httpHelper = new VipCardListHttpHelperImpl();
        paymentApi = new PayHelperHolder();
        statsHelper = new OrderHelperHolder();
    }

    @Override
    public void cancel() {
        httpHelper.cancel();
        paymentApi.createVipOrderHelper.cancel();
        paymentApi.queryVipResultHelper.cancel();
        statsHelper.createVipOrderHelper.cancel();
    }
}
