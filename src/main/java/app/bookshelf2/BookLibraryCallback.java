/*
 * Events the library flow reports for loading state, added or loaded books, an empty result and
 * progress; MainThreadBookLibraryCallback forwards each one to the main thread.
 */
package app.bookshelf2;

import app.library.db.library.BookLibraryBean;

import java.util.List;

public interface BookLibraryCallback {
    void onLoadingStart();

    void onLoadingEnd();

    void onBookAdded(BookLibraryBean bookInfo);

    void onBooksLoaded(List<BookLibraryBean> bookInfos);

    void onEmpty();

    void onProgress(int progress, int position);
}
