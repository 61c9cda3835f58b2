package app.library.db;

import app.reader.bean.OblaNorBean;
import app.library.db.shelf.BookShelfBean;

import java.util.List;

/**
 *  BookShelfBean ---> OblaNorBean
 */
public class ShelfBeanConverterCallback implements ResultCallback<BookShelfBean> {
    /**
     * Receives a OblaNorBean, not the BookShelfBean that was loaded.
     */
    public final ResultCallback delegate;

    public ShelfBeanConverterCallback(BookDatabaseManager manager, ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLoaded(BookShelfBean record) {
        // When no shelf row matched, the delegate is never called, so a caller waiting on it gets
        // nothing.
        if (record != null) {
            // BookShelfBean ---> OblaNorBean
            OblaNorBean oblaNorBean = new OblaNorBean();
            oblaNorBean.bookPath = record.bookPath;
            oblaNorBean.bookId = record.bookId;
            oblaNorBean.author = record.author;
            oblaNorBean.category = record.category;
            oblaNorBean.readTimestamp = record.readTimestamp;
            oblaNorBean.totalSize = record.totalSize;
            oblaNorBean.addTimestamp = record.addTimestamp;
            oblaNorBean.chapterName = record.chapterName;
            oblaNorBean.chapterIndex = record.chapterIndex;
            oblaNorBean.chapterOffset = record.chapterOffset;
            oblaNorBean.readPercent = record.readPercent;
            oblaNorBean.bookName = record.bookName;
            oblaNorBean.cover = record.cover;
            oblaNorBean.description = record.description;
            oblaNorBean.progress = record.progress;
            // Fields are copied one by one. A field added to both beans must be copied here and in
            // LibraryBeanRestoreCallback too. Only single-record queries should use this callback.
            if (delegate != null) {
                delegate.onLoaded(oblaNorBean);
            }
        }
    }

    @Override
    public void onListLoaded(List records) {

    }
}
