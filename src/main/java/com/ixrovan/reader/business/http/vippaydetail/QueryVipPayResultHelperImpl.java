/*
 * Polls the VIP payment detail request until the payment shows as paid or three answers have come
 * back. query resets the shared counter and running flag, then doQuery sends one request. Each
 * success or failure counts as one attempt, and an unpaid or failed attempt sleeps and calls
 * doQuery again. cancel clears the flag and cancels the HTTP helper, so the next doQuery returns
 * without sending and no callback fires.
 */
package com.ixrovan.reader.business.http.vippaydetail;

import app.log.Logger;
import request.RequestListener;

import com.ixrovan.reader.business.http.paydetail.IQueryPayResultHelper;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;

/**
 * <p>轮询查询vip订单的支付结果，最多查询 MAX_QUERY_NUMBER 次</p>
 */
public class QueryVipPayResultHelperImpl implements IQueryPayResultHelper {

    private static final String TAG = "QueryVipPayResultHelperImpl";
    /**
     * The pause between attempts is in milliseconds: 3 * 1000 = 3000. Three unpaid answers
     * therefore spend about six seconds asleep, in two pauses, before the poll gives up.
     */
    private static final int QUERY_DELAY_TIME = 3 * 1000;
    private static final int MAX_QUERY_NUMBER = 3;

    private VipPayDetailHttpHelpImpl mPayDetailHttpHelp;
    /**
     * Counts answers in the current poll and is reset only by query. A second query while one is
     * running also resets the count the earlier chain is still using.
     */
    private int mQueryNum;
    /**
     * Volatile so that a cancel made on another thread is seen by doQuery on the thread that
     * delivers callbacks.
     */
    private volatile boolean mIsQuerying;

    public QueryVipPayResultHelperImpl() {
        mPayDetailHttpHelp = new VipPayDetailHttpHelpImpl();
    }

    @Override
    public void query(final long userId, final String payId, final OnQueryPayResultCallback queryPayResultCallback) {
        Logger.debug(TAG, "query | userId = " + userId + ", payId = " + payId);
        mQueryNum = 0;
        mIsQuerying = true;
        doQuery(userId, payId, queryPayResultCallback);
    }

    private void doQuery(final long userId, final String payId, final OnQueryPayResultCallback queryPayResultCallback) {
        // Checked before every attempt, including retries after the sleep; this check is how
        // cancel stops the loop.
        if (!mIsQuerying) {
            Logger.debug(TAG, "doQuery | mIsQuerying = false, so return.");
            return;
        }

        MyPayParams requestParams = new MyPayParams();
        requestParams.setUserId(userId);
        requestParams.setPayId(payId);
        mPayDetailHttpHelp.request("https://api.example:9001/reader_api/query_vip_pay_detail", requestParams, new RequestListener<MyPayParams, VipPayDetailResponse>() {
            @Override
            public void onStart(MyPayParams params) {
                if (queryPayResultCallback != null) {
                    queryPayResultCallback.onStart();
                }
            }

            @Override
            public void onSuccess(VipPayDetailResponse response) {
                mQueryNum++;
                Logger.debug(TAG, "onSuccess | mQueryNum = " + mQueryNum);
                VipPayInfo vipPayInfo = response.getVipPayInfo();
                String moneyStatus = vipPayInfo.getPayMoneyStatus();
                Logger.debug(TAG, "onSuccess | moneyStatus = " + moneyStatus);
                // Only the exact string "1" counts as paid; a null or any other status falls
                // through to the retry branch.
                if ("1".equals(moneyStatus) && queryPayResultCallback != null) {
                    Logger.debug(TAG, "onSuccess | pay success");
                    queryPayResultCallback.onSuccess();
                } else {
                    // Trace with the limit of three: answers one and two are below it and retry,
                    // and the third reaches 3 and ends with the over_max code.
                    if (mQueryNum >= MAX_QUERY_NUMBER) {
                        Logger.debug(TAG, "onSuccess | pay failed, query completed.");
                        if (queryPayResultCallback != null) {
                            queryPayResultCallback.onFailed("query_pay_detail_over_max", "query_pay_detail_over_max");
                        }
                    } else {
                        Logger.debug(TAG, "onSuccess | pay failed, continue query.");
                        try {
                            // This sleeps on the thread that delivered the callback. An interrupt
                            // cuts the wait short and stays set; the next attempt still runs.
                            Thread.sleep(QUERY_DELAY_TIME);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        doQuery(userId, payId, queryPayResultCallback);
                    }
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                mQueryNum++;
                Logger.debug(TAG, "onFailed | pay failed. mQueryNum = " + mQueryNum);
                // Failures share the counter with unpaid answers, so a mix such as unpaid, failed,
                // failed also stops after three attempts. The last error code and message are
                // passed on.
                if (mQueryNum >= MAX_QUERY_NUMBER) {
                    Logger.debug(TAG, "onFailed | pay failed, query completed.");
                    if (queryPayResultCallback != null) {
                        queryPayResultCallback.onFailed(errorCode, errorMsg);
                    }
                } else {
                    Logger.debug(TAG, "onFailed | pay failed, continue query.");
                    try {
                        Thread.sleep(QUERY_DELAY_TIME);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }

                    // The retry builds fresh params and a new listener, so nothing from this
                    // attempt is reused.
                    doQuery(userId, payId, queryPayResultCallback);
                }
            }
        });
    }

    @Override
    public void cancel() {
        mIsQuerying = false;
        mPayDetailHttpHelp.cancel();
    }
}
