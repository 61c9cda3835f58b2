/*
 * Checks runtime permissions and, on Android 11 (API 30) and later, asks the user for all-files
 * access through the system settings screen. When access is already available, either granted or
 * because the platform is older than API 30, it casts the listener to ActivityHolder and posts a
 * ReaderInitTask on that activity's handler. The requestCode is stored so the caller can match the
 * settings result. After the screen has been launched once, later calls on API 30 and above return
 * early while mgrRequested stays true.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import app.log.Logger;
import reader.activity.listener.ActivityHolder;
import reader.activity.listener.ReaderInitTask;

/**
 *  权限帮助类
 */
public class PermissionHelper implements PermissionHandler{

    private static final String TAG = "PermissionHelper";

    public ActivityClient checker;
    /**
     * Must be an ActivityHolder, since it is cast to one without a check once access is available.
     */
    public ActivityProvider listener;
    /**
     * The last request code passed to requestAllFilesAccess.
     */
    public int requestCode;
    /**
     * Becomes true only after the settings screen was launched successfully.
     */
    public boolean mgrRequested;

    /**
     * Returns true only if checkSelfPermission reports the permission as granted. If the check
     * throws, the permission is treated as held.
     */
    public boolean hasPermission(Context context, String permission){
        boolean hasPermission = false;
        try {
            int perm = context.checkSelfPermission(permission);
            if (perm != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            hasPermission = true;
        } catch (Exception e) {
            if(Logger.enabled) {
                e.printStackTrace();
            }
            hasPermission = true;
        }
        return hasPermission;
    }

    /**
     *  请求全部文件访问权限
     */
    public  void requestAllFilesAccess(Activity act ,int requestCode){
        Logger.debug(TAG, "requestMgrExternalPermission | requestCode = " + requestCode);
        PermissionHelper.this.requestCode = requestCode;
        // From API 30 on, all-files access is a special grant toggled in system settings instead
        // of a normal runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // 判断版本
            if(mgrRequested) {
                Logger.debug(TAG, "requestMgrExternalPermission | mIsAlreadyReqMgr = true, so return.");
                return;
            }
            boolean checkPermission = Environment.isExternalStorageManager();
            if(checkPermission ) {
                Logger.debug(TAG, "requestMgrExternalPermission | checkPermission result is true.");
                if (listener != null) {
                    ActivityHolder holder = (ActivityHolder) listener;
                    // Reader initialization is queued on the activity's handler, so it runs on
                    // that handler's thread and not inside this call.
                    holder.activity.handler.post(new ReaderInitTask(holder));
                }

            } else {
                Logger.debug(TAG, "requestMgrExternalPermission | checkPermission result is false.");
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.setData(Uri.parse("package:" + act.getPackageName()));
                    // The user's choice comes back through the activity's onActivityResult with
                    // this requestCode.
                    act.startActivityForResult(intent, requestCode);
                    // Set only after the launch succeeds, so a launch that throws can be tried
                    // again on the next call.
                    mgrRequested = true;
                } catch (Throwable e) {
                    Logger.errorWithThrowable(TAG, "requestMgrExternalPermission", e);
                }
            }
        } else {
            // Below API 30 no special grant exists, so initialization is posted right away.
            Logger.debug(TAG, "requestMgrExternalPermission | Build.VERSION.SDK_INT < 30, checkPermission result is true.");
            if (listener != null) {
                ActivityHolder holder = (ActivityHolder) listener;
                holder.activity.handler.post(new ReaderInitTask(holder));
            }
        }
    }
}
