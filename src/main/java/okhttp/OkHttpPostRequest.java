/*
 * Holds an OkHttp Call and an enabled flag, typed as a Request from String input to Response
 * output.
 */
package okhttp;

import request.Request;

import okhttp3.Call;
import okhttp3.Response;

public class OkHttpPostRequest implements Request<String, Response> {

    public Call call;
    public boolean enabled = true;

    public OkHttpPostRequest(boolean enabled) {
        this.enabled = enabled;


    }
}
