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
        // When no shelf row matched, the delegate is called with null.
        if (record != null) {
            // BookShelfBean ---> OblaNorBean
            OblaNorBean oblaNorBean = new OblaNorBean();
            oblaNorBean.bookPath = record.bookPath;
            oblaNorBean.bookTitle = record.bookTitle;
            oblaNorBean.bookFileSize = record.bookFileSize;
            oblaNorBean.bookAddTimestamp = record.bookAddTimestamp;
            oblaNorBean.bookCoverImgUri = record.bookCoverImgUri;
            oblaNorBean.catalogParentPath = record.catalogParentPath;
            oblaNorBean.catalogContentSize = record.catalogContentSize;
            oblaNorBean.catalogNameLength = record.catalogNameLength;
            oblaNorBean.pageIndex = record.pageIndex;
            oblaNorBean.pageProgress = record.pageProgress;
            oblaNorBean.oblaNorTimestamp = record.oblaNorTimestamp;
            oblaNorBean.bookLongExtraOne = record.bookLongExtraOne;
            oblaNorBean.bookLongExtraTwo = record.bookLongExtraTwo;
            oblaNorBean.bookStringExtraOne = record.bookStringExtraOne;
            oblaNorBean.bookStringExtraTwo = record.bookStringExtraTwo;
            // Fields are copied one by one. A field added to both beans must be copied here and in
            // LibraryBeanRestoreCallback too. Only single-record queries should use this callback.
            if (delegate != null) {
                delegate.onLoaded(oblaNorBean);
            }
        } else if (delegate != null) {
            delegate.onLoaded(null);
        }
    }

    @Override
    public void onListLoaded(List records) {

    }
}
