package lib.common.reader.app.page.booklibrary;

import app.booklibrary.BookLibraryDataCallback;
import app.booklibrary.BookLibraryDataImpl;
import app.booklibrary.BookListCallback;
import app.library.db.BookDatabaseManager;

/**
 * Loads the books of my library (newest first) and hands them to the callback.
 */
public class LoadBookListTask implements Runnable {

    public final BookLibraryDataImpl data;
    public final BookListCallback callback;

    public LoadBookListTask(BookLibraryDataImpl data, BookListCallback callback) {
        this.data = data;
        this.callback = callback;
    }

    @Override
    public void run() {
        BookDatabaseManager.instance.libraryDao.queryAll(new BookLibraryDataCallback(data, callback));
    }
}
