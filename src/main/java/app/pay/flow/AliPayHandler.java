/*
 * Bridges an order-creation request to Alipay. As the request's listener, it forwards start and
 * failure events to the wrapped callback. On success it passes the returned order string to
 * PayTask.payV2. If the returned status string is "9000", it starts a result query through
 * helpers.queryResultHelper with an AliPayOrderCallback, which reports the outcome to the same
 * callback. Any other status goes straight to the callback as a failure carrying that status and
 * the result text. When callback is null, every outcome is dropped.
 */
package app.pay.flow;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderParams;
import com.ixrovan.reader.business.http.createpayorder.CreatePayOrderResponse;

import java.util.Map;

import app.log.Logger;
import app.common.util.text.StringUtils;
import request.RequestListener;

public class AliPayHandler implements RequestListener{

    public final PayHelperHolder helpers;
    public final RequestListener callback;
    public final Activity activity;
    /**
     * Passed unchanged as the first argument of the result query.
     */
    public final long queryKey;

    public AliPayHandler(PayHelperHolder helpers, RequestListener callback, Activity activity, long queryKey) {
        this.helpers = helpers;
        this.callback = callback;
        this.activity = activity;
        this.queryKey = queryKey;
    }

    @Override
    public void onFailed(String code, String message) {
        if (callback!=null){
            callback.onFailed(code,message);
        }
    }

    @Override
    public void onStart(Object obj) {
        // Throws ClassCastException if the request hands over anything other than
        // CreatePayOrderParams.
        CreatePayOrderParams requestParams = (CreatePayOrderParams) obj;
        if (callback!=null){
            callback.onStart(requestParams);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        final CreatePayOrderResponse response = (CreatePayOrderResponse) obj;
        PayTask alipay = new PayTask(activity);
        String orderString = response.getCreatePayOrderInfo().getOrderString();
        Map<String, String> r = alipay.payV2(orderString, true);
        // Both stay null if payV2 returns null or the map lacks the key. A null status then fails
        // the "9000" check, so the callback gets onFailed(null, null).
        String resultStatus = null,resultInfo = null;
        if (r != null) {
            for (String key : r.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = r.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    resultInfo = r.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    String memo = r.get(key);
                }
            }
        }

        StringUtils.logConcat("aliPayMoney | resultStatus = ", resultStatus, ", resultInfo  ", resultInfo, "AliPayMoneyHelper");

        // TextUtils.equals accepts a null status, so no separate null check is needed before this
        // comparison.
        if (TextUtils.equals(resultStatus, "9000")) {
            helpers.queryResultHelper.query(queryKey,response.getCreatePayOrderInfo().getPayId(),new AliPayOrderCallback(this,response));
        } else {
            Logger.debug("AliPayMoneyHelper","aliPayMoney | ali pay failed.");
            if (callback!=null){
                callback.onFailed(resultStatus,resultInfo);
            }
        }
    }
}
