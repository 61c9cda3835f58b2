/*
 * Each callback follows the same path: capture the arguments in final locals, post a Runnable,
 * then check the activity and the listener when it runs.
 */
package request;

import android.app.Activity;

import app.task2.MainThreadHandler;

/**
 * Forwards callbacks to the wrapped listener on the main thread while the activity is still alive.
 */
public class ActivityListener<INPUT, OUTPUT> implements RequestListener<INPUT, OUTPUT> {

    public RequestListener<INPUT, OUTPUT> listener;
    public Activity activity;

    public ActivityListener(Activity activity, RequestListener<INPUT, OUTPUT> listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onStart(final INPUT input) {
        // The activity is checked when the Runnable runs, not when it is posted, so a result that
        // arrives while the activity is alive is still dropped if the activity finishes before the
        // main thread reaches it.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // A null activity drops every callback, not only late ones.
                if (activity != null && !activity.isFinishing()) {

                    if (listener != null) {
                        listener.onStart(input);
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(final OUTPUT output) {
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {
                    if (listener != null) {
                        listener.onSuccess(output);
                    }
                }
            }
        });
    }

    @Override
    public void onFailed(final String code, final String message) {
        // Failures follow the same rule, so a caller whose activity has finished gets no failure
        // notice either.
        MainThreadHandler.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing()) {

                    if (listener != null) {
                        listener.onFailed(code, message);
                    }
                }
            }
        });
    }

}
