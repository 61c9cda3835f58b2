/*
 * Defers a permission-rejected notice: the holder is captured at construction but read only when
 * run, so its activity must be set by then.
 */
package common.core.reader.ui.activity;

import reader.activity.listener.BaseActivityHolder;

/**
 * Calls showPermissionRejected on the holder's activity when run.
 */
public class PermissionRejectTask implements Runnable {

    public final BaseActivityHolder holder;

    public PermissionRejectTask(BaseActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.activity.showPermissionRejected();
    }
}
