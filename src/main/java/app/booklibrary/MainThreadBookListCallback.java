/*
 * Moves BookListCallback notifications onto the main thread by posting each one to the main
 * handler, which then delivers it to the wrapped callback.
 */
package app.booklibrary;

import com.ixrovan.reader.app.activity.BaseActivity;

import app.library.db.library.BookLibraryBean;
import app.task2.MainThreadHandler;

import java.util.List;

public class MainThreadBookListCallback implements BookListCallback {

    public BaseActivity activity;
    public BookListCallback callback;

    public MainThreadBookListCallback(BaseActivity activity, BookListCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onBooksLoaded(final List<BookLibraryBean> books) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs, not when it is posted: if the activity is null
                // or finishing by then, the result is dropped silently.
                if (activity == null || activity.isFinishing()) return;

                if (callback != null) {
                    // The list reference is handed over as received, without copying.
                    callback.onBooksLoaded(books);
                }
            }
        });

    }

    @Override
    public void onLoadFailed() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) return;

                if (callback != null) {
                    callback.onLoadFailed();
                }
            }
        });

    }
}
