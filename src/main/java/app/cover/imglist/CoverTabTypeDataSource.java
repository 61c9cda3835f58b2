package app.cover.imglist;

import reader.activity.listener.Cancelable;

import com.ixrovan.reader.business.http.cover.QueryCoverTabTypeListHttpHelperImpl;

/**
 * Owns the helper for the cover tab type request; callers send through httpHelper, and cancel
 * stops that helper.
 */
public class CoverTabTypeDataSource implements Cancelable {

    public final QueryCoverTabTypeListHttpHelperImpl httpHelper;
    public CoverTabTypeDataSource(){
        super();
        this.httpHelper = new QueryCoverTabTypeListHttpHelperImpl();
    }

    @Override
    public void cancel() {
        httpHelper.cancel();
    }

}
