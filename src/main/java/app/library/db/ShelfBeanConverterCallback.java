/*
 * Turns a found shelf record into a new LatestReadBean by copying its book, catalog, page and
 * timestamp fields, then hands that bean to the delegate. The shelf record itself is left
 * unchanged. The delegate is answered on a miss as well, so once onLoaded runs, a non-null
 * delegate always hears back.
 */
package app.library.db;

import app.reader.bean.LatestReadBean;
import app.library.db.shelf.BookShelfBean;

import java.util.List;

/**
 *  BookShelfBean ---> LatestReadBean
 */
public class ShelfBeanConverterCallback implements ResultCallback<BookShelfBean> {
    public final ResultCallback delegate;

    public ShelfBeanConverterCallback(BookDatabaseManager manager, ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onLoaded(BookShelfBean record) {
        // When no shelf row matched, the delegate is called with null.
        if (record != null) {
            // BookShelfBean ---> LatestReadBean
            LatestReadBean latestReadBean = new LatestReadBean();
            // Fields are copied one by one, so a field added to both beans must also be added here
            // and in LibraryBeanRestoreCallback to survive the round trip.
            latestReadBean.bookPath = record.bookPath;
            latestReadBean.bookTitle = record.bookTitle;
            latestReadBean.bookFileSize = record.bookFileSize;
            latestReadBean.bookAddTimestamp = record.bookAddTimestamp;
            latestReadBean.bookCoverImgUri = record.bookCoverImgUri;
            latestReadBean.catalogParentPath = record.catalogParentPath;
            latestReadBean.catalogContentSize = record.catalogContentSize;
            latestReadBean.catalogNameLength = record.catalogNameLength;
            latestReadBean.pageIndex = record.pageIndex;
            latestReadBean.pageProgress = record.pageProgress;
            latestReadBean.latestReadTimestamp = record.latestReadTimestamp;
            latestReadBean.bookLongExtraOne = record.bookLongExtraOne;
            latestReadBean.bookLongExtraTwo = record.bookLongExtraTwo;
            latestReadBean.bookStringExtraOne = record.bookStringExtraOne;
            latestReadBean.bookStringExtraTwo = record.bookStringExtraTwo;
            // With a null delegate, the converted bean is discarded.
            if (delegate != null) {
                delegate.onLoaded(latestReadBean);
            }
        } else if (delegate != null) {
            delegate.onLoaded(null);
        }
    }

    @Override
    public void onListLoaded(List records) {

    }
}
