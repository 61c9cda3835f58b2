/*
 * Moves delivery of a shelf bean onto the main thread and drops it when the activity has gone
 * away.
 */
package app.read.catalog;

import android.app.Activity;

import app.task2.MainThreadHandler;
import app.library.db.shelf.BookShelfBean;

import com.ixrovan.reader.app.activity.BaseActivity;

public class MainThreadCallback implements ReadDataCallback {

    public BaseActivity activity;
    public ReadDataCallback callback;

    public MainThreadCallback(BaseActivity activity, ReadDataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onDataReady(BookShelfBean shelfBean) {
        // The fields are read when the posted runnable runs, not when onDataReady is called, so
        // setting either one to null before then cancels delivery.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Activity current = MainThreadCallback.this.activity;
                // A null or finishing activity, or a null callback, means the bean is dropped
                // silently.
                if (current != null && !current.isFinishing()) {
                    ReadDataCallback target = MainThreadCallback.this.callback;
                    if (target != null) {
                        target.onDataReady(shelfBean);
                    }
                }
            }
        });
    }
}
