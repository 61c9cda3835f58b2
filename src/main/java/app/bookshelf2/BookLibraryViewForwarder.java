/*
 * Adapts BookLibraryCallback events to BookLibraryView2 calls on the presenter's view, reading
 * presenter.view afresh on each event. onLoadingStart maps to showLoading and onLoadingEnd maps to
 * hideLoading.
 */
package app.bookshelf2;

import app.library.db.library.BookLibraryBean;

import java.util.List;

public class BookLibraryViewForwarder implements BookLibraryCallback {
    public final BookLibraryPresenter presenter;

    public BookLibraryViewForwarder(BookLibraryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadingStart() {
        presenter.view.showLoading();
    }

    @Override
    public void onLoadingEnd() {
        presenter.view.hideLoading();
    }

    @Override
    public void onBookAdded(BookLibraryBean bookInfo) {
        // Wraps the single book in its own adapter, and presenter.running is passed as hideDelete.
        presenter.view.setAdapter(new BookLibraryAdapter(
                new BookLibraryAdapter.BookItem(bookInfo), presenter.running, presenter.view));
    }

    @Override
    public void onBooksLoaded(List<BookLibraryBean> bookInfos) {
        presenter.view.showBooks(bookInfos);
    }

    @Override
    public void onEmpty() {
        presenter.view.showEmpty();
    }

    @Override
    public void onProgress(int progress, int position) {
        presenter.view.updateProgress(progress, position);
    }
}
