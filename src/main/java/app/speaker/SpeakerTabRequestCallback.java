/*
 * Adapts the raw request listener to the activity-bound one. It casts the start input to
 * BaseParams and the result to SpeakerTabTypeListResponse.
 */
package app.speaker;

import request.ActivityListener;
import request.RequestListener;
import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.speakertab.SpeakerTabTypeListResponse;

public class SpeakerTabRequestCallback implements RequestListener {

    public final ActivityListener callback;

    public SpeakerTabRequestCallback(SpeakerTabRequest request, ActivityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(String errCode, String msg) {
        callback.onFailed(errCode, msg);
    }

    @Override
    public void onStart(Object input) {
        // A start input of another type throws ClassCastException here, as would a non-response
        // result in onSuccess.
        callback.onStart((BaseParams) input);
    }

    @Override
    public void onSuccess(Object output) {
        callback.onSuccess((SpeakerTabTypeListResponse) output);
    }
}
