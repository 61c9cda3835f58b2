/*
 * Captures a context, message and long-or-short flag so a toast can be shown later, when run is
 * called, through ToastUtils.showToast.
 */
package app.core;

import android.content.Context;

import app.common.ui.widget.toast.util.ToastUtils;

public class ToastRunnable implements Runnable {

    public final Context context;
    public final CharSequence message;
    public final boolean isLong;

    public ToastRunnable(Context context, CharSequence message, boolean isLong) {
        this.context = context;
        this.message = message;
        this.isLong = isLong;
    }

    @Override
    public void run() {
        ToastUtils.showToast(context, message, isLong);
    }

}
