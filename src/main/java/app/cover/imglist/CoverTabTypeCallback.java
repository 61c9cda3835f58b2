package app.cover.imglist;

import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.cover.CoverTabTypeListResponse;

import request.ActivityListener;
import request.RequestListener;

/**
 * Hands the tab type request's raw callbacks on to the delegate listener, casting the untyped
 * start params to BaseParams and the result to CoverTabTypeListResponse. A value of another type
 * throws ClassCastException before the delegate is reached.
 */
public class CoverTabTypeCallback implements RequestListener {

    /**
     * Receives every callback; only this is kept from the constructor.
     */
    public final ActivityListener delegate;

    public CoverTabTypeCallback(CoverTabTypeDataSource coverTabTypeDataSource,
                         ActivityListener delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {

        this.delegate.onFailed(errorCode,errorMsg);

    }

    @Override
    public void onStart(Object params) {

        BaseParams baseParams = (BaseParams) params ;
        this.delegate.onStart(baseParams);

    }

    @Override
    public void onSuccess(Object basePage) {

        CoverTabTypeListResponse result = (CoverTabTypeListResponse) basePage ;
        this.delegate.onSuccess(result);

    }

}
