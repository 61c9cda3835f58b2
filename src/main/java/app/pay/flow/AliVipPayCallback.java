/*
 * Relays the outcome of the VIP result query started by AliVipPayHandler to that handler's
 * callback, looked up through owner on each call. Failure passes the query's code and message
 * through. Success passes the CreateVipPayOrderResponse held since the query began, so the caller
 * receives the VIP order it created.
 */
package app.pay.flow;

import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderResponse;
import com.ixrovan.reader.business.http.paydetail.IQueryPayResultHelper;

import app.log.Logger;
import request.RequestListener;

public class AliVipPayCallback implements IQueryPayResultHelper.OnQueryPayResultCallback{

    public final AliVipPayHandler owner;
    public final CreateVipPayOrderResponse response;

    public AliVipPayCallback(AliVipPayHandler owner, CreateVipPayOrderResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailed(String code, String message) {
        RequestListener callback = owner.callback;
        if (callback!=null){
            callback.onFailed(code,message);
        }
    }

    @Override
    public void onSuccess() {
        // The log tag and text are the same as in the non-VIP Alipay flow, so log lines do not
        // tell the two apart.
        Logger.debug("AliPayMoneyHelper","aliPayMoney | ali pay success.");
        RequestListener callback = owner.callback;
        if (callback!=null){
            callback.onSuccess(response);
        }
    }
}
