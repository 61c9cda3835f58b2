/*
 * Wraps one BaseActivity as an ActivityProvider; the activity is fixed at construction and is read
 * by ReaderInitTask.
 */
package reader.activity.listener;

import app.permission.ActivityProvider;

import com.ixrovan.reader.app.activity.BaseActivity;

public class ActivityHolder implements ActivityProvider {

    public ActivityHolder(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public final BaseActivity activity;
}
