/*
 * Decorator that reposts each ad-config callback onto the main-thread handler. There, the call is
 * dropped if the activity is null or finishing, so the wrapped callback runs only on the main
 * thread while the activity is alive. Arguments are captured as finals and passed through
 * unchanged.
 */
package ad.config;

import android.app.Activity;

import app.task2.MainThreadHandler;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;

public class MainThreadAdConfigCallback implements AdConfigCallback {

    /**
     * Both fields are read only when each runnable runs, so reassigning them after a post changes
     * where that pending event goes.
     */
    public Activity activity;
    public AdConfigCallback callback;

    public MainThreadAdConfigCallback(Activity activity, AdConfigCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConfigStart(final String adType) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // The check runs at delivery time inside the runnable, so it also catches an
                // activity that began finishing after the post.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // A null wrapped callback turns every event into a no-op.
                if (callback != null) {
                    callback.onConfigStart(adType);
                }
            }
        });
    }

    @Override
    public void onConfigLoaded(final String adType, final AdConfigInfo adConfigInfo, final String date) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (callback != null) {
                    callback.onConfigLoaded(adType, adConfigInfo, date);
                }
            }
        });
    }

    @Override
    public void onConfigFailed(final String adType, final String code, final String msg) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                if (callback != null) {
                    callback.onConfigFailed(adType, code, msg);
                }
            }
        });
    }
}
