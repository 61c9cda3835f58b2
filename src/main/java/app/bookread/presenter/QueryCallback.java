/*
 * Continues the save started by ReadStateManager.cancel once every history record has been loaded.
 * It first trims the record list, then looks up the record for readInfo, which carries only the
 * book path. An existing record is stamped and updated. Otherwise the book's shelf entry is
 * fetched and converted, and InsertCallback inserts a new record. Either way the shelf is then
 * updated through saveLatestRead, and loading is hidden as soon as the lookup answers.
 */
package app.bookread.presenter;

import java.util.List;
import java.util.Objects;

import app.library.db.BookDatabaseManager;
import app.library.db.DeleteListTask;
import app.library.db.ResultCallback;
import app.library.db.AsyncDao;
import app.library.db.Repository;
import app.library.db.ShelfBeanConverterCallback;
import app.library.db.shelf.BookShelfBean;
import app.log.Logger;
import app.reader.bean.LatestReadBean;
import app.task2.NameRunnable;

public class QueryCallback implements ResultCallback {
    public final ReadStateManager manager;
    public final LatestReadBean readInfo;


    public QueryCallback(ReadStateManager manager, LatestReadBean readInfo) {
        this.manager = manager;
        this.readInfo = readInfo;
    }

    @Override
    public void onListLoaded(List dataList) {
        // Keeps the first 99 records: with 120 loaded, indices 99 to 119 (21 records) are deleted;
        // with 99 or fewer nothing is deleted.
        if (dataList != null && dataList.size() >= 100) {
            List beans = dataList.subList(99, dataList.size());
            AsyncDao recordDao = ((BookDatabaseManager) manager.dataStore).recordDao;
            // The deletion runs on the DAO's executor, separately from the lookup that follows.
            recordDao.executor.execute(new NameRunnable(new DeleteListTask(recordDao, beans), "deleteList"));
        }

        ((BookDatabaseManager) manager.dataStore).recordDao.query(readInfo, new ResultCallback() {


            @Override
            public void onLoaded(Object dataT) {
                LatestReadBean readInfo2 = (LatestReadBean) dataT;
                if (readInfo2 != null) {
                    Logger.debug("BookReadData", "saveReadInfo | update old latestReadBean.");
                    // Stamping comes before the update so the stored row carries the new time and
                    // position.
                    ReadStateManager.stampReadInfo(QueryCallback.this.manager, readInfo2);
                    ((BookDatabaseManager) QueryCallback.this.manager.dataStore)
                            .recordDao.update(readInfo2);

                    ReadStateManager.saveLatestRead(QueryCallback.this.manager, readInfo2);
                } else {
                    Logger.debug("BookReadData", "saveReadInfo | insert new latestReadBean.");
                    Repository repository = QueryCallback.this.manager.dataStore;
                    String bookPath = QueryCallback.this.manager.bookPath;
                    InsertCallback callBack = new InsertCallback(QueryCallback.this);
                    Objects.requireNonNull((BookDatabaseManager) repository);
                    BookShelfBean shelfQuery = new BookShelfBean();
                    shelfQuery.bookPath = bookPath;
                    ((BookDatabaseManager) repository).shelfDao.query(shelfQuery, new ShelfBeanConverterCallback((BookDatabaseManager) repository, callBack));
                }
                // Runs as soon as either branch has been started, without waiting for the insert
                // path's shelf query to finish.
                QueryCallback.this.manager.adapterListener.hideLoading();
            }

            @Override
            public void onListLoaded(List dataList) {

            }
        });
    }

    @Override
    public void onLoaded(Object dataT) {
        LatestReadBean readInfo = (LatestReadBean) dataT;


    }


}
