/*
 * Screen-side interface for the book library. BookLibraryListener turns the library view's events
 * into these calls, and BookLibraryPresenter uses getActivity and setLatestPath during setup.
 */
package reader.activity.library;

import com.ixrovan.reader.app.activity.BaseActivity;

public interface BookLibraryCallback {
    void showLoaded();

    void onScanStop();

    void showLoading();

    void onReset();

    void onError(String errorMsg);

    void hideEmptyView();

    void hideLoading();

    void onScanStart();

    /**
     * Receives the size of the book list passed to BookLibraryListener.showBooks.
     */
    void showBookCount(int size);

    BaseActivity getActivity();

    /**
     * set latest pick bookshelf
     */
    void setLatestPath(String latestPath);

    /**
     * show picked count
     */
    void showPickedCount(int pickedCount);

    /**
     * on progress update
     */
    void onProgressUpdate(int now, int all);
}
