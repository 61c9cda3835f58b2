/*
 * Overwrites the book, catalog, page and timestamp fields of a found shelf record with those of a
 * latest-read bean, then forwards that same, now changed, record to the delegate. It runs on
 * whichever thread invokes it; with AsyncDao that is the executor thread.
 */
package app.library.db;

import app.reader.bean.LatestReadBean;
import app.library.db.shelf.BookShelfBean;

import java.util.List;

/**
 * LatestReadBean ---> BookShelfBean
 * 将最新阅读记录的信息写入查询到的书架记录。
 */
public class LibraryBeanRestoreCallback implements ResultCallback<BookShelfBean>{
    public final LatestReadBean source;
    public final ResultCallback delegate;

    public LibraryBeanRestoreCallback(BookDatabaseManager manager, LatestReadBean source, ResultCallback delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public void onLoaded(BookShelfBean record) {
        // When no shelf row matched, nothing is forwarded and the delegate gets no call at all,
        // unlike ShelfBeanConverterCallback, which forwards null.
        if (record != null) {
            // The record is changed in place and is not saved here, so a separate update or insert
            // is needed to persist it.
            record.bookPath = source.bookPath;
            record.bookTitle = source.bookTitle;
            record.bookFileSize = source.bookFileSize;
            record.bookAddTimestamp = source.bookAddTimestamp;
            record.bookCoverImgUri = source.bookCoverImgUri;
            record.catalogParentPath = source.catalogParentPath;
            record.catalogContentSize = source.catalogContentSize;
            record.catalogNameLength = source.catalogNameLength;
            record.pageIndex = source.pageIndex;
            record.pageProgress = source.pageProgress;
            record.latestReadTimestamp = source.latestReadTimestamp;
            record.bookLongExtraOne = source.bookLongExtraOne;
            record.bookLongExtraTwo = source.bookLongExtraTwo;
            record.bookStringExtraOne = source.bookStringExtraOne;
            record.bookStringExtraTwo = source.bookStringExtraTwo;
            if (delegate != null) {
                delegate.onLoaded(record);
            }
        }
    }

    @Override
    public void onListLoaded(List records) {

    }
}
