/*
 * Contract for sending a typed request; in BaseHttpHelper, request queues the call, syncRequest
 * blocks until the reply, and cancel stops the newest call.
 */
package com.ixrovan.reader.business.http;

import request.RequestListener;

public interface IHttpHelper<INPUT extends BaseParams, OUTPUT extends BaseResponse> {

    public void cancel();

    public void request(String url, final INPUT input, final RequestListener<INPUT, OUTPUT>
            httpResultCallback);

    public void syncRequest(String url, final INPUT input, final RequestListener<INPUT, OUTPUT>
            httpResultCallback);

}
