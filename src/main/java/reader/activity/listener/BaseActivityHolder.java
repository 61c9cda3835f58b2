/*
 * Wraps one BaseActivity as an ActivityClient; ReloadTask reads its activity to call
 * onPermissionGranted.
 */
package reader.activity.listener;

import app.permission.ActivityClient;

import com.ixrovan.reader.app.activity.BaseActivity;

public class BaseActivityHolder implements ActivityClient {

    public final BaseActivity activity;

    public BaseActivityHolder(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }
}
