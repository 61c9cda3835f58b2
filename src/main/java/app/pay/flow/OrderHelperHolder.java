/*
 * Holds a create-order helper for ordinary orders and one for VIP orders, each built once when the
 * holder is constructed.
 */
package app.pay.flow;

import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderHttpHelpImpl;
import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderHttpHelpImpl;

public class OrderHelperHolder {

    public CreatePayOrderHttpHelpImpl createOrderHelper = new CreatePayOrderHttpHelpImpl();
    public CreateVipPayOrderHttpHelpImpl createVipOrderHelper = new CreateVipPayOrderHttpHelpImpl();

}
