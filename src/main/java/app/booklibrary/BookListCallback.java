/*
 * Receives the outcome of loading the book list: the books, or failure.
 */
package app.booklibrary;

import app.library.db.library.BookLibraryBean;

import java.util.List;

public interface BookListCallback {

    void onBooksLoaded(List<BookLibraryBean> books);

    void onLoadFailed();
}
