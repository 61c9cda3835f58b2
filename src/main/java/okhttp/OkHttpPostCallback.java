package okhttp;

import app.log.Logger;

import d.a0;
import d.e_2;
import d.f_2;

import exception.RequestException;

import request.ResultCallback;

public class OkHttpPostCallback implements f_2 {

    public final ResultCallback callback;

    public OkHttpPostCallback(OkHttpPostRequest request, ResultCallback callback) {
        this.callback = callback;

    }


    /**
     * When response.g is null, only onFailed is called. Otherwise the whole response goes to
     * onResult. A null callback makes both paths no-ops.
     */
    public void a(e_2 call, final a0 response) {
        if (response.g == null) {
            //失败
            if (callback != null) {

                callback.onFailed(new RequestException("enqueuePost | response is null."));

            }
            return;
        }

        if (callback != null) {
            callback.onResult(response);

        }

        Logger.debug("OkHttpPostReqHelperImpl", "enqueuePost");


    }

}
