/*
 * Final step of saveLatestRead: casts the loaded result to a shelf bean and writes it back through
 * the shelf DAO; list results are ignored.
 */
package app.bookread.presenter;

import java.util.List;

import app.library.db.BookDatabaseManager;
import app.library.db.ResultCallback;
import app.library.db.shelf.BookShelfBean;

public class ReadUpdateCallback implements ResultCallback {
    public final ReadStateManager owner;

    public ReadUpdateCallback(ReadStateManager state) {
        this.owner = state;
    }

    @Override
    public void onLoaded(Object data) {
        BookShelfBean bean = (BookShelfBean) data;
        ((BookDatabaseManager) owner.dataStore).shelfDao.update(bean);
    }

    @Override
    public void onListLoaded(List dataList) {

    }
}
