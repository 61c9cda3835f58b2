/*
 * Groups the card-list HTTP helper with the pay and order helper holders, and cancel stops four
 * pending operations through them.
 */
package app.vip.recharge;

import com.ixrovan.reader.business.http.vipcardlist.VipCardListHttpHelperImpl;

import app.pay.flow.OrderHelperHolder;
import app.pay.flow.PayHelperHolder;
import reader.activity.listener.Cancelable;

public class VipRechargeRepository implements Cancelable {

    public VipCardListHttpHelperImpl httpHelper;
    public PayHelperHolder payHelper;
    public OrderHelperHolder orderHelper;

    public VipRechargeRepository() {
        httpHelper = new VipCardListHttpHelperImpl();
        payHelper = new PayHelperHolder();
        orderHelper = new OrderHelperHolder();
    }

    @Override
    public void cancel() {
        httpHelper.cancel();
        payHelper.createVipOrderHelper.cancel();
        payHelper.queryVipResultHelper.cancel();
        orderHelper.createVipOrderHelper.cancel();
    }
}
