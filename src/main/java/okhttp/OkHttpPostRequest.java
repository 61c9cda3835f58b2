package okhttp;

import request.Request;

import d.a0;
import d.e_2;

/**
 * The constructor always overwrites the default value of enabled.
 */
public class OkHttpPostRequest implements Request<String, a0> {

    public e_2 call;
    public boolean enabled = true;

    public OkHttpPostRequest(boolean enabled) {
        this.enabled = enabled;


    }
}
