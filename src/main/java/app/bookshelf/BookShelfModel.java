/*
 * Holds the view and a BookShelfData and starts shelf queries and deletions. queryAll first clears
 * the shelf through the callback, then asks shelfDao for every entry. The result passes through
 * BookShelfQueryCallback and then BookShelfPresenterImpl, which groups it into rows for the view.
 */
package app.bookshelf;

import app.library.db.BookDatabaseManager;
import app.library.db.shelf.BookShelfBean;
import app.log.Logger;

public class BookShelfModel {

    public int count;

    public BookShelfBean leftover;

    public BookShelfData dataSource;

    public BookShelfView listener;

    public BookShelfModel(BookShelfView listener) {
        this.dataSource = new BookShelfData();
        this.listener = listener;
    }

    /**
     * 查询所有书架书籍
     */
    public void queryAll() {
        BookShelfData data = dataSource;
        SafeUiCallback callback = new SafeUiCallback(listener.getActivity(), new BookShelfPresenterImpl(this));
        Logger.debug("BookShelfDataImpl", "queryAll");
        callback.clearBooks();
        ((BookDatabaseManager) data.dataSource).shelfDao.queryAll(new BookShelfQueryCallback(data, callback));
    }

    /**
     * 删除书架书籍
     */
    public void delete(BookShelfBean bookShelfBean) {
        dataSource.delete(bookShelfBean);
    }

}
