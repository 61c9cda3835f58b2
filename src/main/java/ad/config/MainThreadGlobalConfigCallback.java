/*
 * Wraps a global-config callback so that start, loaded and failed events are posted to the
 * main-thread handler. Each event reaches the wrapped callback only if, when the runnable runs,
 * the activity is non-null and not finishing. Values are captured as finals and forwarded as they
 * are.
 */
package ad.config;

import android.app.Activity;

import app.task2.MainThreadHandler;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;

public class MainThreadGlobalConfigCallback implements GlobalConfigCallback {
    /**
     * These public fields are read inside each runnable rather than at post time, so changing them
     * affects events still waiting in the queue.
     */
    public Activity activity;
    public GlobalConfigCallback callback;

    public MainThreadGlobalConfigCallback(Activity activity, GlobalConfigCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The activity is checked when the runnable runs, not when it is posted, so an
                // activity that started finishing in between is also caught.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (callback != null) {
                    callback.onStart();
                }
            }
        });
    }

    @Override
    public void onGlobalConfigLoaded(final GlobalConfigInfo globalConfigInfo, final String timestamp) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // If no wrapped callback is set, the loaded info and timestamp are silently
                // dropped.
                if (callback != null) {
                    callback.onGlobalConfigLoaded(globalConfigInfo, timestamp);
                }
            }
        });
    }

    @Override
    public void onFailed(final String code, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (callback != null) {
                    callback.onFailed(code, msg);
                }
            }
        });
    }
}
