/*
 * Holds the HTTP helper for the tab-type request, so BgImgTabPresenter can issue it and cancel can
 * stop it.
 */
package app.bgimg.list;

import reader.activity.listener.Cancelable;

import com.ixrovan.reader.business.http.bgimg.QueryBgImgTabTypeListHttpHelperImpl;

public class BgImgTabTypeDataImpl implements Cancelable {
    public final QueryBgImgTabTypeListHttpHelperImpl helper = new QueryBgImgTabTypeListHttpHelperImpl();

    @Override
    public void cancel() {
        helper.cancel();
    }
}
