/*
 * Permission dialog listener tied to one activity: cancelling finishes the activity, and
 * confirming requests all-files access through the activity's permission helper, passing 2.
 */
package reader.activity.listener;

import app.dialog2.PermissionDialog;
import app.permission.PermissionHelper;

import com.ixrovan.reader.app.activity.BaseActivity;

public class ActivityCallback implements PermissionDialog.PermissionListener {

    public final BaseActivity activity;

    public ActivityCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.finish();
    }

    /**
     * The cast throws ClassCastException if the activity's permissionHelper is not a
     * PermissionHelper.
     */
    @Override
    public void onConfirm() {
        ((PermissionHelper) activity.permissionHelper).requestAllFilesAccess(activity, 2);
    }
}
