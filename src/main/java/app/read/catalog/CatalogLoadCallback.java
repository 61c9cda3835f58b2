/*
 * Receives the shelf bean from a DAO query and sends it on. MainThreadCallback posts to the main
 * thread and checks the activity, then CatalogForwarder hands the bean to this object's callback.
 * A new wrapper is built for each result, and list results are ignored.
 */
package app.read.catalog;

import com.ixrovan.reader.app.activity.BaseActivity;

import app.library.db.ResultCallback;
import app.library.db.shelf.BookShelfBean;

import java.util.List;

public class CatalogLoadCallback implements ResultCallback {

    public final BaseActivity activity;
    public final ReadDataCallback callback;

    public CatalogLoadCallback(BookContext bookContext, BaseActivity activity, ReadDataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onLoaded(Object dataT) {
        BookShelfBean shelfBean = (BookShelfBean) dataT;

        new MainThreadCallback(
                activity,
                new CatalogForwarder(this)
        ).onDataReady(shelfBean);
    }

    @Override
    public void onListLoaded(List dataList) {

    }
}
