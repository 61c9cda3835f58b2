/*
 * Deletes a shelf entry from the shared book database, then removes the reading record for the
 * same book path. The shelfDao delete runs first. The record lookup is asynchronous, so the
 * matching record is removed only when recordDao hands it back, and nothing more happens if none
 * is found.
 */
package app.bookshelf;

import app.library.db.BookDatabaseManager;
import app.library.db.Repository;
import app.library.db.ResultCallback;
import app.library.db.shelf.BookShelfBean;
import app.log.Logger;
import app.reader.bean.LatestReadBean;
import reader.activity.listener.Cancelable;

import java.util.List;

/**
 * 书架数据源
 */
public class BookShelfData implements Cancelable {

    public Repository dataSource;

    public BookShelfData() {
        dataSource = BookDatabaseManager.instance;
    }

    @Override
    public void cancel() {
        Logger.debug("BookShelfDataImpl", "cancel");
    }

    public void delete(BookShelfBean bookShelfBean) {
        // 删除书架书籍及对应的 LatestReadBean
        ((BookDatabaseManager) dataSource).shelfDao.delete(bookShelfBean);
        // A fresh LatestReadBean carrying only the book path serves as the query key for
        // recordDao.
        LatestReadBean latestReadBean = new LatestReadBean();
        latestReadBean.bookPath = bookShelfBean.bookPath;
        ((BookDatabaseManager) dataSource).recordDao.query(latestReadBean, new ResultCallback() {
            @Override
            public void onLoaded(Object data) {
                LatestReadBean latestReadBean1 = (LatestReadBean) data;
                // A null result means the book has no reading record, so there is nothing further
                // to delete.
                if (latestReadBean1 != null) {
                    ((BookDatabaseManager) dataSource).recordDao.delete(latestReadBean1);
                }
            }

            @Override
            public void onListLoaded(List list) {
            }
        });
    }
}
