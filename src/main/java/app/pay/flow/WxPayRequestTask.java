package app.pay.flow;

import com.ixrovan.reader.business.alipay.WxPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * Builds a WeChat PayReq from the parsed WxPayInfo and sends it through the manager's API client;
 * it runs on WxPayManager.executor. Before building the request, it stores payId on the shared
 * manager, so the manager holds the id of the last payment sent.
 */
public class WxPayRequestTask implements Runnable{
    public final WxPayManager manager;
    public final String payId;
    public final WxPayInfo payInfo;

    public WxPayRequestTask( WxPayManager manager,String payId,WxPayInfo payInfo){
        this.manager = manager;
        this.payId = payId;
        this.payInfo = payInfo;
    }


    @Override
    public void run() {
        manager.payId = payId;
        PayReq payReq = new PayReq();
        payReq.appId = payInfo.getAppid();
        payReq.partnerId = payInfo.getPartnerid();
        payReq.prepayId = payInfo.getPrepayid();
        // A fixed value for WeChat pay requests, not taken from WxPayInfo.
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = payInfo.getNoncestr();
        payReq.timeStamp = payInfo.getTimestamp();
        payReq.sign = payInfo.getSign();
        manager.wxApi.sendReq(payReq);
    }
}
