/*
 * Implements bookshelf2's BookLibraryView2 for BookLibraryPresenter, relaying loading show and
 * hide, the activity lookup and progress updates to the presenter's BookLibraryListView. It reads
 * presenter.view on every call, so that field must be set before the library view triggers any
 * callback.
 */
package app.booklibrary;

import app.bookshelf2.BookLibraryAdapter;
import app.bookshelf2.BookLibraryView2;
import app.library.db.library.BookLibraryBean;
import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public class BookLibraryViewCallback implements BookLibraryView2 {

    public final BookLibraryPresenter presenter;

    public BookLibraryViewCallback(BookLibraryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void showBooks(List<BookLibraryBean> books) {

    }

    @Override
    public void removeItem(int position, BookLibraryBean book) {

    }

    @Override
    public void updateProgress(int position, int progress) {
        // Position and progress are not passed on; any progress change refreshes the whole list.
        presenter.view.refreshList();
    }

    @Override
    public void updateItem(int position, BookLibraryBean book) {

    }

    @Override
    public BaseActivity getActivity() {
        return presenter.view.getActivity();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void setAdapter(BookLibraryAdapter booksAdapter) {
    }
}
