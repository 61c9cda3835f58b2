/*
 * Last step when no history record exists. The LatestReadBean built from the shelf lookup is
 * stamped with the current time and page position, inserted into the record table, then passed to
 * saveLatestRead to update the shelf row.
 */
package app.bookread.presenter;

import java.util.List;

import app.library.db.BookDatabaseManager;
import app.library.db.ResultCallback;
import app.reader.bean.LatestReadBean;

public class InsertCallback implements ResultCallback {
    public final QueryCallback owner;

    public InsertCallback(QueryCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onLoaded(Object dataT) {
        LatestReadBean readBean = (LatestReadBean) dataT;
        // A null result skips all three steps.
        if (readBean != null) {
            ReadStateManager.stampReadInfo(owner.manager, readBean);
            ((BookDatabaseManager) owner.manager.dataStore).recordDao.insert(readBean);
            ReadStateManager.saveLatestRead(owner.manager, readBean);
        }
    }

    @Override
    public void onListLoaded(List dataList) {

    }
}
