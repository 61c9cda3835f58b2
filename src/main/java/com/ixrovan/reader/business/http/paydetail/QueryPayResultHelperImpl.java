/*
 * Polls the pay-detail request until the payment reads as paid or a set number of replies is
 * reached. query resets the counter, raises the querying flag and sends the first request; each
 * reply increments the counter and then reports success, reports failure, or waits and calls
 * doQuery again, which sends nothing once cancel has cleared the flag. The counter and flag are
 * instance fields shared by every round, so starting a new query also resets those of any query
 * still running.
 */
package com.ixrovan.reader.business.http.paydetail;

import app.log.Logger;
import request.RequestListener;

public class QueryPayResultHelperImpl implements IQueryPayResultHelper {

    private static final String TAG = "QueryPayResultHelperImpl";

    /**
     * Volatile so that a cancel made on another thread is seen by the next doQuery check before it
     * sends a request.
     */
    private volatile boolean mIsQuerying;

    /**
     * Replies received so far in the current query, failures and unpaid results alike, compared
     * against MAX_QUERY_NUMBER.
     */
    private int mQueryNum;

    /**
     * With a limit of 3 a query sends at most three requests: after replies 1 and 2 it waits and
     * retries, and reply 3 ends it with onFailed unless that reply shows paid.
     */
    private static final int MAX_QUERY_NUMBER = 3;

    /**
     * Wait of 3000 ms between rounds; Thread.sleep blocks whichever thread delivers the listener
     * callback for that whole time.
     */
    private static final int QUERY_DELAY_TIME = 3 * 1000;

    private PayDetailHttpHelpImpl mPayDetailHttpHelp = new PayDetailHttpHelpImpl();

    private void doQuery(final long userId, final String payId, final OnQueryPayResultCallback queryPayResultCallback) {
        // Every retry passes through this check, so a cancel made during the wait stops the loop
        // before the next request is sent.
        if (!mIsQuerying) {
            Logger.debug(TAG, "doQuery | mIsQuerying = false, so return.");
            return;
        }
        MyPayParams params = new MyPayParams();
        params.setUserId(userId);
        params.setPayId(payId);
        mPayDetailHttpHelp.request("https://readerapi.app.example:9001/reader_api/query_pay_detail", params,
                new RequestListener<MyPayParams, PayDetailResponse>() {
            @Override
            public void onFailed(String errorCode, String errorMessage) {
                mQueryNum++;
                Logger.debug(TAG, "onFailed | pay failed. mQueryNum = " + mQueryNum);
                // Example: the third failed request takes the counter from 2 to 3, so the
                // request's own error code and message are passed on instead of retrying.
                if (mQueryNum >= MAX_QUERY_NUMBER) {
                    Logger.debug(TAG, "onFailed | pay failed, query completed.");
                    if (queryPayResultCallback != null) {
                        queryPayResultCallback.onFailed(errorCode, errorMessage);
                    }
                } else {
                    Logger.debug(TAG, "onFailed | pay failed, continue query.");
                    try {
                        // An interrupt cuts the wait short and stays set; the retry still runs.
                        Thread.sleep(QUERY_DELAY_TIME);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    doQuery(userId, payId, queryPayResultCallback);
                }
            }

            @Override
            public void onStart(MyPayParams myPayParams) {
                if (queryPayResultCallback != null) {
                    queryPayResultCallback.onStart();
                }
            }

            @Override
            public void onSuccess(PayDetailResponse payDetailResponse) {
                mQueryNum++;
                Logger.debug(TAG, "onSuccess | mQueryNum = " + mQueryNum);
                String moneyStatus = payDetailResponse.getPayInfo().getPayMoneyStatus();
                Logger.debug(TAG, "onSuccess | moneyStatus = " + moneyStatus);
                // Only the exact string "1" counts as paid; with a null callback this test is
                // false as well, so polling goes on to the limit without reporting anything.
                if ("1".equals(moneyStatus) && queryPayResultCallback != null) {
                    Logger.debug(TAG, "onSuccess | pay success");
                    queryPayResultCallback.onSuccess();
                } else {
                    // Unpaid replies use up attempts exactly like failed requests.
                    if (mQueryNum >= MAX_QUERY_NUMBER) {
                        Logger.debug(TAG, "onSuccess | pay failed, query completed.");
                        if (queryPayResultCallback != null) {
                            // Unpaid after the last allowed reply: a fixed code is reported
                            // because the request itself reported no error.
                            queryPayResultCallback.onFailed("query_pay_detail_over_max",
                                    "query_pay_detail_over_max");
                        }
                    } else {
                        Logger.debug(TAG, "onSuccess | pay failed, continue query.");
                        try {
                            Thread.sleep(QUERY_DELAY_TIME);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        // Retry starts from inside the callback with the same arguments, so every
                        // round queries the same pay id and user id.
                        doQuery(userId, payId, queryPayResultCallback);
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        // The flag is cleared first so a retry waiting in sleep finds it false, then the helper's
        // cancel is called for the current request.
        mIsQuerying = false;
        mPayDetailHttpHelp.cancel();
    }

    @Override
    public void query(long userId, String payId, OnQueryPayResultCallback callback) {
        Logger.debug(TAG, "query | userId = " + userId + ", payId = " + payId);
        // Reset before raising the flag so a new query gets its full three replies even if an
        // earlier one ended partway.
        mQueryNum = 0;
        mIsQuerying = true;
        doQuery(userId, payId, callback);
    }
}
