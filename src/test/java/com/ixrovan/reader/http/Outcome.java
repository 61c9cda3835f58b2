package com.ixrovan.reader.http;

import ad.config.GlobalConfigCallback;

import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;
import com.ixrovan.reader.testing.AppDriver;

import request.RequestListener;

/** Records how one request through the app's helpers ended (they call back on OkHttp's threads). */
@SuppressWarnings("rawtypes")
final class Outcome implements GlobalConfigCallback, RequestListener {
    volatile GlobalConfigInfo config;
    volatile String timestamp;
    volatile Object result;
    volatile String code;
    volatile String message;

    @Override
    public void onStart() {
    }

    @Override
    public void onGlobalConfigLoaded(GlobalConfigInfo info, String timestamp) {
        this.timestamp = timestamp;
        this.config = info;
    }

    @Override
    public void onStart(Object input) {
    }

    @Override
    public void onSuccess(Object output) {
        result = output;
    }

    @Override
    public void onFailed(String code, String msg) {
        this.message = msg;
        this.code = code;
    }

    /** Waits until the request has ended one way or the other. */
    Outcome await() {
        AppDriver.waitFor(() -> config != null || result != null || code != null, 30000);
        return this;
    }
}
