/*
 * Adapts a database ResultCallback to a BookListCallback: a loaded list of library beans is logged
 * by size and forwarded unchanged to the wrapped callback.
 */
package app.booklibrary;

import app.library.db.ResultCallback;
import app.library.db.library.BookLibraryBean;
import app.log.Logger;

import java.util.List;

public class BookLibraryDataCallback implements ResultCallback {

    public final BookListCallback callback;

    public BookLibraryDataCallback(BookLibraryDataImpl dataSource, BookListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onListLoaded(List bookLibraryBeans) {
        // size() is read before forwarding, so a null list throws here and never reaches the
        // callback.
        Logger.debug("MyBookLibraryData", new StringBuilder("loadMyBookLibraryList | bookLibraryBeans size = ").append(bookLibraryBeans.size()).toString());
        this.callback.onBooksLoaded(bookLibraryBeans);
    }

    @Override
    public void onLoaded(Object bean) {
        BookLibraryBean dbBookBean = (BookLibraryBean) bean;
    }
}
