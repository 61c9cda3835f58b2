/*
 * Wraps a NewBookCallback so each of its five notifications is posted to the main handler and
 * delivered on the main thread, letting a caller such as SaveNewBookTask report from any thread.
 * Every posted runnable drops the call if the activity is null or finishing at run time, or if no
 * callback was given.
 */
package app.booklibrary;

import com.ixrovan.reader.app.activity.BaseActivity;

import app.task2.MainThreadHandler;

public class MainThreadNewBookCallback implements NewBookCallback {

    /**
     * Final fields: the activity and callback chosen at construction are the ones every queued
     * runnable checks.
     */
    public final BaseActivity activity;
    public final NewBookCallback callback;

    public MainThreadNewBookCallback(BaseActivity activity, NewBookCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void dismissLoading() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs after the post, so an activity finished in between receives nothing; posted
                // calls keep their order because they share the main handler's queue.
                if (activity == null || activity.isFinishing()) return;

                if (callback != null) {
                    callback.dismissLoading();
                }
            }
        });
    }

    @Override
    public void showSaveError(final String errorMsg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // errorMsg is captured at post time and delivered unchanged.
                if (activity == null || activity.isFinishing()) return;

                if (callback != null) {
                    callback.showSaveError(errorMsg);
                }
            }
        });
    }

    @Override
    public void showEmptyTitle() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) return;

                if (callback != null) {
                    callback.showEmptyTitle();
                }
            }
        });
    }

    @Override
    public void showEmptyContent() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) return;

                if (callback != null) {
                    callback.showEmptyContent();
                }
            }
        });
    }

    @Override
    public void onSaveSuccess() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) return;

                if (callback != null) {
                    callback.onSaveSuccess();
                }
            }
        });
    }
}
