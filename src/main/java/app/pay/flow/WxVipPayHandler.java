/*
 * Handles the VIP order path to WeChat Pay. The order string of a CreateVipPayOrderResponse is
 * parsed into WxPayInfo, and the shared WxPayManager is marked with pay type "1". A
 * WxPayRequestTask carrying the VIP payId is then queued on the manager's executor. Only
 * order-request start and failure events reach the callback from here. Apart from the response
 * type and pay type, it matches WxPayHandler.
 */
package app.pay.flow;

import android.app.Activity;

import com.ixrovan.reader.business.alipay.WxPayInfo;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createvippayorder.CreateVipPayOrderResponse;

import app.log.Logger;
import app.settings2.AppUtils;
import app.task2.NameRunnable;
import app.common.util.text.StringUtils;
import request.RequestListener;

public class WxVipPayHandler implements RequestListener{

    public final RequestListener callback;
    public final Activity activity;


    public WxVipPayHandler(OrderHelperHolder helpers, RequestListener callback, Activity activity){
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onFailed(String code, String message) {
        if (callback!=null){
            callback.onFailed(code,message);
        }
    }

    @Override
    public void onStart(Object obj) {
        // Start events are cast to CreatePayOrderParams even for VIP orders; any other type throws
        // ClassCastException.
        CreatePayOrderParams requestParams = (CreatePayOrderParams) obj;
        if (callback!=null){
            callback.onStart(requestParams);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        final CreateVipPayOrderResponse response = (CreateVipPayOrderResponse) obj;
        com.google.gson.Gson gson = AppUtils.defaultGson;
        // A null or empty order string makes Gson return null, and the queued task then fails when
        // it reads the fields.
        WxPayInfo wxPayInfo = gson.fromJson(response.getCreateVipPayOrderInfo().getOrderString(), WxPayInfo.class);
        Logger.debug("WxPayMoneyHelper",
                StringUtils.newBuilder("wxPayMoney | wxPayInfo = ").append(gson.toJson(wxPayInfo)).toString());

        WxPayManager manager = WxPayManager.getInstance(activity.getApplication());
        String payId = response.getCreateVipPayOrderInfo().getPayId();
        // Pay type "1" marks the VIP path on the singleton manager, in contrast to "0" from
        // WxPayHandler. It is written before the task is queued.
        manager.payType = "1";
        WxPayManager.executor.execute(new NameRunnable(new WxPayRequestTask(manager, payId, wxPayInfo), "[sendWxPay]"));
    }
}
