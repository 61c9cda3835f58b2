package okhttp;

import app.log.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

import exception.RequestException;

import request.ResultCallback;

public class OkHttpPostCallback implements Callback {

    public final ResultCallback callback;

    public OkHttpPostCallback(OkHttpPostRequest request, ResultCallback callback) {
        this.callback = callback;

    }


    /**
     * When response.body() is null, only onFailed is called. Otherwise the whole response goes to
     * onResult. A null callback makes both paths no-ops.
     */
    public void onResponse(Call call, final Response response) {
        if (response.body() == null) {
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

    /**
     * A transport failure (no connection, timeout, TLS) goes to onFailed.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        if (callback != null) {
            callback.onFailed(new RequestException(e));
        }
    }

}
