/*
 * Re-posts every BookLibraryCallback event as a Runnable through
 * MainThreadHandler.getMainHandler(), so events raised on catalog or query threads reach the
 * wrapped callback from that handler. The activity check happens when the Runnable runs, not when
 * the event is raised, so events queued before the activity started finishing are dropped if it is
 * finishing by then. Arguments are captured as final locals for the Runnable.
 */
package app.bookshelf2;

import com.ixrovan.reader.app.activity.BaseActivity;
import app.library.db.library.BookLibraryBean;
import app.task2.MainThreadHandler;

import java.util.List;

public class MainThreadBookLibraryCallback implements BookLibraryCallback {

    /**
     * Checked for null and isFinishing on every delivery, and a null activity drops all events.
     */
    public BaseActivity activity;
    /**
     * May be null, in which case events are posted but discarded.
     */
    public BookLibraryCallback callback;

    public MainThreadBookLibraryCallback(BaseActivity activity, BookLibraryCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onLoadingStart() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) callback.onLoadingStart();
                }
            }
        });
    }

    @Override
    public void onLoadingEnd() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) callback.onLoadingEnd();
                }
            }
        });
    }

    @Override
    public void onBookAdded(final BookLibraryBean bookInfo) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) callback.onBookAdded(bookInfo);
                }
            }
        });
    }

    @Override
    public void onBooksLoaded(final List<BookLibraryBean> bookInfos) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) callback.onBooksLoaded(bookInfos);
                }
            }
        });
    }

    @Override
    public void onEmpty() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) callback.onEmpty();
                }
            }
        });
    }

    @Override
    public void onProgress(final int progress, final int position) {
        // Both values are fixed at the time of the call, so a later change to addIndex does not
        // affect the posted update.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (callback != null) callback.onProgress(progress, position);
                }
            }
        });
    }
}
