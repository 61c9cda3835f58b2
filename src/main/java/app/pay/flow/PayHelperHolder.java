/*
 * Groups the create-order helpers for ordinary and VIP orders with the two result-query helpers,
 * each created when the holder is constructed. The Alipay handlers read the matching query helper
 * from it once payment returns the "9000" status.
 */
package app.pay.flow;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderHttpHelpImpl;
import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderHttpHelpImpl;
import com.ixrovan.reader.business.http.paydetail.IQueryPayResultHelper;
import com.ixrovan.reader.business.http.paydetail.QueryPayResultHelperImpl;
import com.ixrovan.reader.business.http.vippaydetail.QueryVipPayResultHelperImpl;

public class PayHelperHolder {

    public CreatePayOrderHttpHelpImpl createOrderHelper = new CreatePayOrderHttpHelpImpl();
    public CreateVipPayOrderHttpHelpImpl createVipOrderHelper = new CreateVipPayOrderHttpHelpImpl();
    /**
     * Both query helpers share the IQueryPayResultHelper type, so each can take an
     * OnQueryPayResultCallback such as AliPayOrderCallback or AliVipPayCallback.
     */
    public IQueryPayResultHelper queryResultHelper = new QueryPayResultHelperImpl();
    public IQueryPayResultHelper queryVipResultHelper = new QueryVipPayResultHelperImpl();

}
