package app.library.db;

import app.reader.bean.OblaNorBean;
import app.library.db.shelf.BookShelfBean;

import java.util.List;

/**
 * OblaNorBean ---> BookShelfBean
 * 将最新阅读记录的信息写入查询到的书架记录。
 */
public class LibraryBeanRestoreCallback implements ResultCallback<BookShelfBean>{
    /**
     * Its values overwrite the loaded record. Fields not listed below keep their loaded values, so
     * the record keeps its own key and can be passed on to update.
     */
    public final OblaNorBean source;
    public final ResultCallback delegate;

    public LibraryBeanRestoreCallback(BookDatabaseManager manager, OblaNorBean source, ResultCallback delegate) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public void onLoaded(BookShelfBean record) {
        // When no shelf row matched, nothing is written and the delegate is never called.
        if (record != null) {
            record.bookPath = source.bookPath;
            record.bookId = source.bookId;
            record.author = source.author;
            record.category = source.category;
            record.readTimestamp = source.readTimestamp;
            record.totalSize = source.totalSize;
            record.addTimestamp = source.addTimestamp;
            record.chapterName = source.chapterName;
            record.chapterIndex = source.chapterIndex;
            record.chapterOffset = source.chapterOffset;
            record.readPercent = source.readPercent;
            record.bookName = source.bookName;
            record.cover = source.cover;
            record.description = source.description;
            record.progress = source.progress;
            if (delegate != null) {
                delegate.onLoaded(record);
            }
        }
    }

    @Override
    public void onListLoaded(List records) {

    }
}
