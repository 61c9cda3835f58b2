/*
 * Binds the AsyncDao hooks to the generated BookLibraryBeanDao for the library table. Single and
 * batch inserts both use insert-or-replace, so inserting a bean whose key already exists
 * overwrites that row rather than failing.
 */
package app.library.db.library;

import app.library.db.AsyncDao;
import app.library.db.SessionHolder;

import com.ixrovan.reader.business.dao.BookLibraryBeanDao;
import com.ixrovan.reader.business.dao.DaoSession;

import java.util.List;
import java.util.concurrent.Executor;

public class BookLibraryDao extends AsyncDao<BookLibraryBean,BookLibraryBean> {
    public BookLibraryDao(SessionHolder holder, Executor executor) {
        super(holder, executor);
    }

    @Override
    public void doInsertInTx(List<BookLibraryBean> list, DaoSession daoSession) {
        daoSession.getBookLibraryBeanDao().insertOrReplaceInTx(list);
    }

    @Override
    public void doDeleteInTx(List<BookLibraryBean> list, DaoSession daoSession) {
        daoSession.getBookLibraryBeanDao().deleteInTx(list);
    }

    @Override
    public void doDeleteAll(DaoSession daoSession) {
        daoSession.getBookLibraryBeanDao().deleteAll();
    }

    @Override
    public void doDelete(BookLibraryBean bookLibraryBean, DaoSession daoSession) {
        daoSession.getBookLibraryBeanDao().delete(bookLibraryBean);
    }

    @Override
    public void doInsert(BookLibraryBean bookLibraryBean, DaoSession daoSession) {
        daoSession.getBookLibraryBeanDao().insertOrReplace(bookLibraryBean);
    }

    @Override
    public List<BookLibraryBean> doQueryAll(DaoSession daoSession) {
        // Sorted by the BookAddTimestamp column in descending order, so the newest-added book
        // comes first; BookShelfDao sorts its own column of that name in ascending order.
        return daoSession.getBookLibraryBeanDao().queryBuilder()
                .orderDesc(BookLibraryBeanDao.Properties.BookAddTimestamp)
                .list();
    }

    @Override
    public BookLibraryBean doQuery(BookLibraryBean bookLibraryBean, DaoSession daoSession) {
        // Matches on bookPath only; unique() returns null when no row matches and throws
        // DaoException if several rows share the path.
        return daoSession.getBookLibraryBeanDao().queryBuilder()
                .where(BookLibraryBeanDao.Properties.BookPath.eq(bookLibraryBean.bookPath))
                .unique();
    }

    @Override
    public void doUpdate(BookLibraryBean bookLibraryBean, DaoSession daoSession) {
        // greenDAO updates by primary key, so the bean must carry the id of an existing row.
        daoSession.getBookLibraryBeanDao().update(bookLibraryBean);
    }
}
