/*
 * Binds the AsyncDao hooks to the generated BookShelfBeanDao for the shelf table, with the same
 * insert-or-replace behaviour as the library DAO: inserting a bean whose key already exists
 * overwrites that row.
 */
package app.library.db.shelf;

import app.library.db.AsyncDao;
import app.library.db.SessionHolder;

import com.ixrovan.reader.business.dao.BookShelfBeanDao;
import com.ixrovan.reader.business.dao.DaoSession;

import java.util.List;
import java.util.concurrent.Executor;

/**
 *  本地书架
 */
public class BookShelfDao extends AsyncDao<BookShelfBean,BookShelfBean> {

    public BookShelfDao(SessionHolder holder, Executor executor) {
        super(holder, executor);
    }


    @Override
    public void doInsertInTx(List<BookShelfBean> list, DaoSession daoSession) {
        daoSession.getBookShelfBeanDao().insertOrReplaceInTx(list);
    }

    @Override
    public void doDeleteInTx(List<BookShelfBean> list, DaoSession daoSession) {
        daoSession.getBookShelfBeanDao().deleteInTx(list);
    }

    @Override
    public void doDeleteAll(DaoSession daoSession) {
        daoSession.getBookShelfBeanDao().deleteAll();
    }

    @Override
    public void doDelete(BookShelfBean bookShelf, DaoSession daoSession) {
        daoSession.getBookShelfBeanDao().delete(bookShelf);
    }

    @Override
    public void doInsert(BookShelfBean bookShelf, DaoSession daoSession) {
        daoSession.getBookShelfBeanDao().insertOrReplace(bookShelf);

    }

    @Override
    public List<BookShelfBean> doQueryAll(DaoSession daoSession) {
        // Sorted by BookAddTimestamp in ascending order, so the earliest-added book comes first,
        // the reverse of the library list.
        return daoSession.getBookShelfBeanDao().queryBuilder()
                .orderAsc(BookShelfBeanDao.Properties.BookAddTimestamp)
                .list();
    }

    @Override
    public BookShelfBean doQuery(BookShelfBean bookShelfBean, DaoSession daoSession) {
        // Looks up by bookPath alone. unique() gives null on no match, which
        // ShelfBeanConverterCallback forwards and LibraryBeanRestoreCallback ignores, and it
        // throws DaoException on duplicate paths.
        return daoSession.getBookShelfBeanDao().queryBuilder()
                .where(BookShelfBeanDao.Properties.BookPath.eq(bookShelfBean.bookPath))
                .unique();
    }

    @Override
    public void doUpdate(BookShelfBean bookShelfBean, DaoSession daoSession) {
        // Updates by primary key, so a bean obtained from doQuery carries its id and can be
        // changed and passed back here.
        daoSession.getBookShelfBeanDao().update(bookShelfBean);
    }





}
