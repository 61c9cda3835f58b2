/*
 * Adapts the raw RequestListener for the tab-type request to an ActivityListener. It casts the
 * start argument to BaseParams and the success result to BgImgTabTypeListResponse before
 * forwarding them.
 */
package app.bgimg.list;

import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.bgimg.BgImgTabTypeListResponse;

import request.ActivityListener;
import request.RequestListener;

public class BgImgTabTypeCallback implements RequestListener {

    public final ActivityListener callback;

    public BgImgTabTypeCallback(BgImgTabTypeDataImpl impl, ActivityListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(String code, String msg) {
        // callback is dereferenced without a check, so it must be non-null.
        callback.onFailed(code, msg);
    }

    @Override
    public void onStart(Object params) {
        callback.onStart((BaseParams) params);
    }

    @Override
    public void onSuccess(Object object) {
        callback.onSuccess((BgImgTabTypeListResponse) object);
    }
}
