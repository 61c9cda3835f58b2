/*
 * Operations the library screen offers the presenter layer: loading state, list contents, per-row
 * updates and errors.
 */
package app.bookshelf2;

import com.ixrovan.reader.app.activity.BaseActivity;
import app.library.db.library.BookLibraryBean;

import java.util.List;

public interface BookLibraryView2 {
    void showLoading();

    void hideLoading();

    void updateItem(int position, BookLibraryBean bookInfo);

    void setAdapter(BookLibraryAdapter adapter);

    void showBooks(List<BookLibraryBean> bookInfos);

    void showEmpty();

    void removeItem(int position, BookLibraryBean bookInfo);

    BaseActivity getActivity();

    /**
     * CatalogCallback's counts reach here through the forwarder, with completed books as progress
     * and the total as position.
     */
    void updateProgress(int progress, int position);

    void onError(String message);
}
