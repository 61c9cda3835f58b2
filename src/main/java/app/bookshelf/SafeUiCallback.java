/*
 * Wraps another BookListView so that each call is posted to the main thread through
 * MainThreadHandler's handler. The call is passed on only if, when the posted task runs, the
 * activity is non-null and not finishing and the wrapped callback is non-null.
 */
package app.bookshelf;

import app.library.db.shelf.BookShelfBean;
import app.task2.MainThreadHandler;
import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public class SafeUiCallback implements BookListView {

    /**
     * Both fields are public and are read when the posted task runs, not when it is posted, so
     * setting either to null beforehand drops updates that are still pending.
     */
    public BaseActivity activity;
    public BookListView callback;

    public SafeUiCallback(BaseActivity activity, BookListView callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void clearBooks() {
        MainThreadHandler.getMainHandler().post(new Runnable() {


            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) {
                        callback.clearBooks();
                    }
                }
            }
        });
    }

    @Override
    public void setBooks(final List<BookShelfBean> books) {
        MainThreadHandler.getMainHandler().post(new Runnable() {


            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) {
                        callback.setBooks(books);
                    }
                }
            }
        });
    }
}
