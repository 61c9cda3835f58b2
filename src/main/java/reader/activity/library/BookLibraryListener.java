/*
 * Maps the library view's BookLibraryView2 callbacks onto the presenter's BookLibraryCallback, and
 * updates the presenter's hasPicked and loading flags along the way. It keeps its own running pick
 * count, which setAdapter raises and showEmpty resets. updateItem and removeItem do nothing.
 */
package reader.activity.library;

import app.bookshelf2.BookLibraryAdapter;
import app.bookshelf2.BookLibraryView2;
import app.library.db.library.BookLibraryBean;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public class BookLibraryListener implements BookLibraryView2 {

    public final BookLibraryPresenter controller;

    /**
     * Rises by one before each report, so the first setAdapter reports 1 and the second reports 2;
     * showEmpty sets it back to 0.
     */
    public int pickedCount;

    public BookLibraryListener(BookLibraryPresenter presenter) {
        this.controller = presenter;
    }

    /**
     * The view's loading start and stop map to the callback's onScanStart and onScanStop, not to
     * its showLoading and hideLoading.
     */
    @Override
    public void showLoading() {
        // scan start
        controller.callback.onScanStart();
    }

    @Override
    public void hideLoading() {
        controller.callback.onScanStop();
    }

    @Override
    public void setAdapter(BookLibraryAdapter adapter) {
        controller.hasPicked = true;
        // Pre-increment, so the count shown already includes this pick.
        controller.callback.showPickedCount(++pickedCount);
    }

    @Override
    public void showBooks(List<BookLibraryBean> books) {
        // Clears the presenter's loading flag and hides the loading indicator before it reports
        // the count; books must not be null, because its size is read.
        controller.loading = false;
        controller.callback.hideLoading();
        controller.callback.showLoaded();
        controller.callback.showBookCount(books.size());
    }

    @Override
    public void showEmpty() {
        pickedCount = 0;
        controller.callback.onReset();
    }

    @Override
    public BaseActivity getActivity() {
        return controller.callback.getActivity();
    }

    @Override
    public void updateProgress(int currentNum, int allNum) {
        controller.callback.onProgressUpdate(currentNum, allNum);
    }

    @Override
    public void updateItem(int position, BookLibraryBean bean) {

    }

    @Override
    public void removeItem(int position, BookLibraryBean bean) {

    }

    @Override
    public void onError(String errorMsg) {
        // Clears loading, as showBooks does, before the message is passed on.
        controller.loading = false;
        controller.callback.onError(errorMsg);
    }
}
