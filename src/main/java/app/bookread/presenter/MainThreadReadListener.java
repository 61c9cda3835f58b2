/*
 * Decorates another ReadListener so that each callback runs on the main thread. Every method posts
 * a Runnable to the shared main handler. When the Runnable runs, it forwards the call with the
 * same arguments to the delegate, but only if the activity is non-null and not finishing and a
 * delegate exists. Callers may invoke it from any thread and get no result back. A dropped call is
 * silent.
 */
package app.bookread.presenter;

import com.ixrovan.reader.app.activity.BaseActivity;

import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import app.task2.MainThreadHandler;
import reader.model.BookInfo;

import java.util.List;

public class MainThreadReadListener implements ReadListener {
    /**
     * The listener that does the real work; in BookReadPresenter this is a ReadViewBridge.
     */
    public final ReadListener delegate;
    public final BaseActivity activity;

    /**
     * The activity is only used to check, at run time, whether its UI is still alive.
     */
    public MainThreadReadListener(BaseActivity activity, ReadListener listener) {
        delegate = listener;
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        // Posting makes the call asynchronous: it runs on a later main-thread message, even when
        // the caller is already on the main thread.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The check runs inside the Runnable, not at posting time. An activity that starts
                // finishing between the post and the run therefore drops the call.
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.showLoading();
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.hideLoading();
                }
            }
        });
    }

    @Override
    public void showBookInfo(ReaderSettings book) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.showBookInfo(book);
                }
            }
        });
    }

    @Override
    public void showPageList(List<ReadStateManager.PageItem> pageItem, int index) {
        // The captured list is the same object the caller passed. Changes made to it before the
        // post runs are what the delegate sees.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.showPageList(pageItem, index);
                }
            }
        });
    }

    @Override
    public void onPageRemoved(ReadStateManager.PageItem page) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.onPageRemoved(page);
                }
            }
        });
    }

    @Override
    public void onPageAdded(ReadStateManager.PageItem page) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.onPageAdded(page);
                }
            }
        });
    }

    @Override
    public void showThreePages(ReadStateManager.PageItem prev, ReadStateManager.PageItem current, ReadStateManager.PageItem next) {
        // The three page arguments are forwarded unchanged, including a null prev or next.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.showThreePages(prev, current, next);
                }
            }
        });
    }

    @Override
    public void onPageCleared(ReadStateManager.PageItem page) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.onPageCleared(page);
                }
            }
        });
    }

    @Override
    public void onPageChanged(ReadStateManager.PageItem page) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.onPageChanged(page);
                }
            }
        });
    }

    @Override
    public void showError(BookInfo book) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.showError(book);
                }
            }
        });
    }

    @Override
    public void showDataError(CatalogPosition catalogPosition, String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.showDataError(catalogPosition, msg);
                }
            }
        });
    }

    @Override
    public void showEmpty() {
        // BookReadPresenter.changeChapter reaches the view's empty state through this method.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.showEmpty();
                }
            }
        });
    }

    @Override
    public void applyFontSize(FontSizeTable.SizeLevel size) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && delegate != null) {
                    delegate.applyFontSize(size);
                }
            }
        });
    }

}
