/*
 * Contract for polling a payment's outcome: query starts it and reports through the callback,
 * cancel stops it.
 */
package com.ixrovan.reader.business.http.paydetail;

public interface IQueryPayResultHelper {

    interface OnQueryPayResultCallback {

        void onFailed(String errorCode, String errorMessage);

        void onStart();

        void onSuccess();
    }

    void cancel();

    void query(long userId, String payId, OnQueryPayResultCallback callback);
}
