/*
 * Applies a loaded book list to the library screen: compares its size with the presenter's
 * bookCount, rebuilds the BookLibraryView adapter or shows the empty state, then reports
 * completion; failures go straight to the view.
 */
package app.booklibrary;

import app.adapter.ItemAdapter;
import app.bookshelf2.BookLibraryAdapter;
import app.library.db.library.BookLibraryBean;
import app.log.Logger;
import com.ixrovan.reader.app.booklibraryview.BookLibraryView;

import java.util.ArrayList;
import java.util.List;

public class BookListLoadCallback implements BookListCallback {

    public final BookLibraryPresenter presenter;

    public BookListLoadCallback(BookLibraryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onBooksLoaded(List<BookLibraryBean> books) {
        // A null list counts as zero books and later takes the empty-state branch.
        int latestBookSize = books != null ? books.size() : 0;
        // Only sizes are compared: with bookCount 5 and a new list of 5 the adapter is left as is,
        // while bookCount 0 always falls through to a rebuild.
        if (presenter.bookCount != 0 && latestBookSize == presenter.bookCount) {
            presenter.bookCount = latestBookSize;
            presenter.view.onLoadCompleted();

            Logger.debug("MyBookLibraryPresenter", "onCompletedLoad | because mCurBoosSize != 0 && latestBookSize == mCurBoosSize, so return.");
            return;
        }

        presenter.bookCount = latestBookSize;
        BookLibraryView libraryView = presenter.libraryView;
        libraryView.bookAdapter.clearItems();
        if (books != null && books.size() != 0) {
            libraryView.hideEmptyState();
            ItemAdapter itemAdapter = libraryView.bookAdapter;
            // Requires the library view's presenter to be the bookshelf2 presenter, whose running
            // and view fields each item adapter receives.
            app.bookshelf2.BookLibraryPresenter controller = (app.bookshelf2.BookLibraryPresenter) libraryView.presenter;
            ArrayList items = new ArrayList<>();
            for (BookLibraryBean book : books) {
                items.add(new BookLibraryAdapter(new BookLibraryAdapter.BookItem(book), controller.running, controller.view));
            }
            itemAdapter.addItems(items);
        } else {
            libraryView.showEmptyState();
        }
        presenter.view.onLoadCompleted();
    }

    @Override
    public void onLoadFailed() {
        presenter.view.onLoadFailed();
    }
}
