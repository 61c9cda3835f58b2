/*
 * Base for the app's pages. It registers each page in the shared ActivityStack under its
 * getPageTag key and removes it again on back, finish paths and onDestroy. The three startActivity
 * overloads do not launch a page whose name is already in that stack, and they pick transition
 * animations from isSlideFromRight. onCreate builds the loader, confirm dialog and
 * PermissionHelper. requestStoragePermission, onRequestPermissionsResult and onActivityResult then
 * drive the storage-permission flow through that helper, posting ReloadTask or
 * PermissionRejectTask on the main handler. allowBack gates the back key and the back dispatcher.
 */
package com.ixrovan.reader.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.log.Logger;
import app.navigation.ActivityStack;
import common.core.base.permission.PermissionCallback;
import app.permission.PermissionHandler;
import app.permission.PermissionHelper;
import app.task2.MainThreadHandler;
import reader.activity.listener.ActivityHolder;
import reader.activity.listener.BaseActivityHolder;
import reader.activity.listener.ReloadTask;
import common.core.reader.ui.activity.PermissionRejectTask;
import app.userinfo.UserInfoModelImpl;
import app.dialog2.ConfirmDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.PermissionDialog;
import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.fastlogin.FastLoginActivity;
import com.ixrovan.reader.business.http.login.UserInfo;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Index 0 is write and index 1 is read; hasStoragePermissions and requestStoragePermission
     * check exactly these two indices.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * When false, onKeyDown consumes every key and the back dispatcher callback does nothing, so
     * the page cannot be left by back.
     */
    public boolean allowBack = true;
    /**
     * The main-thread handler; permission results are delivered by posting tasks to it, so they
     * run on a later turn of the main loop.
     */
    public Handler handler;
    /**
     * 为 true 时使用从右侧滑入的页面切换动画，否则使用另一组动画。
     */
    public boolean isSlideFromRight;
    public LoadingDialog pageLoader;
    /**
     * Declared as PermissionHandler but created in onCreate as a PermissionHelper and cast to it
     * wherever it is used, so these methods need onCreate to have run first.
     */
    public PermissionHandler permissionHelper;
    public ConfirmDialog dialogHelper;
    public PermissionDialog permissionDialog;
    public PermissionDialog secondaryDialog;

    /**
     * The key under which this page is stored in, and removed from, ActivityStack; an empty tag
     * means the page is never registered.
     */
    public abstract String getPageTag();

    public BaseActivity() {
        this.handler = MainThreadHandler.getMainHandler();
        this.allowBack = true;
    }

    /**
     * onCreate sets isSlideFromRight to true, so out_to_left is used unless a subclass clears the
     * flag afterwards.
     */
    @Override
    public void finish() {
        super.finish();
        if (this.isSlideFromRight) {
            this.overridePendingTransition(0, R.anim.out_to_left);
        } else {
            this.overridePendingTransition(0, R.anim.top_to_left);
        }
    }


    public boolean hasStoragePermissions() {
        return (((PermissionHelper) permissionHelper).hasPermission(this, PERMISSIONS[0])) && (((PermissionHelper) permissionHelper).hasPermission(this, PERMISSIONS[1]));
    }

    /**
     * Returns false and opens FastLoginActivity when there is no user info. The
     * startActivity(Class) overload skips the launch if that page is already in the stack.
     */
    public boolean checkLogin() {
        Objects.requireNonNull(UserInfoModelImpl.getInstance());
        UserInfo userInfo = UserInfoManager.getUserInfo();
        if (userInfo == null) {
            ToastUtils.showToast(this, R.string.please_login);
            this.startActivity(FastLoginActivity.class);
        }
        return userInfo != null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((PermissionHelper) permissionHelper).requestAllFilesAccess(this, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate. The callback stays enabled even when allowBack is
        // false, so the back press is swallowed and not passed on to default handling.
        super.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (BaseActivity.this.allowBack) {
                    BaseActivity.this.finish();
                    ActivityStack.getInstance().removeActivity(BaseActivity.this.getPageTag());
                }
            }
        });
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so subclasses that change it must do so later in their own
        // onCreate.
        this.isSlideFromRight = true;
        ActivityStack activityStack = ActivityStack.getInstance();
        String tag = this.getPageTag();
        Objects.requireNonNull(activityStack);
        Logger.debug("ActivityStack", "putActivity | tag = " + tag);
        // The first page stored under a tag keeps the slot; a second instance with the same tag is
        // logged and not stored.
        if (!TextUtils.isEmpty(tag)) {
            if (activityStack.activities.get(tag) != null) {
                Logger.debug("ActivityStack",
                        StringUtils.newBuilder("putActivity | find already activity, so return, size = ")
                                .append(activityStack.activities.size()).toString());
            } else {
                activityStack.activities.put(tag, this);
                Logger.debug("ActivityStack", "putActivity | size = " + activityStack.activities.size());
            }
        } else {
            Logger.error("ActivityStack", "putActivity | tag is null or activity is null, so return.");
        }
        Logger.debug(this.getPageTag(), "onCreate");
        this.pageLoader = new LoadingDialog(this);
        this.dialogHelper = new ConfirmDialog(this);
        PermissionHelper helper = new PermissionHelper();
        this.permissionHelper = helper;
        // Both confirm callbacks are empty, so dialogHelper does nothing on its own.
        this.dialogHelper.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
            }
        };
        // onRequestPermissionsResult and requestStoragePermission cast checker back to
        // BaseActivityHolder to reach this activity's handler.
        helper.checker = new BaseActivityHolder(this);
        helper.listener = new ActivityHolder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this.getPageTag());
        Logger.debug(this.getPageTag(), "onDestroy");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the event, and this applies to all key codes, not only back.
        if (!this.allowBack) {
            return true;
        } else {
            // The page is dropped from the stack before default handling finishes it.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ActivityStack.getInstance().removeActivity(getPageTag());
            }
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.debug(this.getPageTag(), "onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper helper = (PermissionHelper) permissionHelper;
        // Only results for the code last stored in helper.requestCode are handled;
        // requestStoragePermission sets it to 1.
        if (requestCode == helper.requestCode) {
            StringUtils.logValue("resultPermission | requestCode = ", requestCode, "PermissionHelper");
            // Stays 1 only if every result equals PERMISSION_GRANTED (0). An empty result array
            // sets it to 0.
            int granted = grantResults.length > 0 ? 1 : 0;
            // Example: grantResults {0, -1} gives 1 & 1 = 1, then 1 & 0 = 0, so the reject branch
            // posts PermissionRejectTask.
            for (int i = 0; i < permissions.length; i++) {
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            }
            if (granted != 0) {
                Logger.debug("PermissionHelper", "resultPermission | permission be granted.");
                PermissionCallback callback = helper.checker;
                if (callback != null) {
                    BaseActivityHolder holder = (BaseActivityHolder) callback;
                    holder.activity.handler.post(new ReloadTask(holder));
                }
            } else {
                Logger.debug("PermissionHelper", "resultPermission | permission be reject.");
                PermissionCallback callback = helper.checker;
                if (callback != null) {
                    BaseActivityHolder holder = (BaseActivityHolder) callback;
                    holder.activity.handler.post(new PermissionRejectTask(holder));
                }
            }
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.debug(this.getPageTag(), "onRestoreInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(this.getPageTag(), "onResume");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.debug(this.getPageTag(), "onSaveInstanceState");
    }

    /**
     * Hook called directly by requestStoragePermission when both storage permissions are already
     * held; empty by default.
     */
    public void onPermissionGranted() {
    }

    public void showPermissionRejected() {
        ToastUtils.showToast(this, R.string.permission_reject, true);
    }

    /**
     * When both permissions are held, onPermissionGranted runs at once. Otherwise the explanation
     * dialog is shown. Confirm checks again and either asks the system, with the result coming
     * back to onRequestPermissionsResult under code 1, or posts ReloadTask if the permissions are
     * held by then. Cancel finishes the page.
     */
    public void requestStoragePermission() {
        this.permissionDialog = new PermissionDialog(this);
        this.permissionDialog.listener = new PermissionDialog.PermissionListener() {
            @Override
            public void onConfirm() {
                BaseActivity activity = BaseActivity.this;
                PermissionHelper helper = (PermissionHelper) activity.permissionHelper;
                String[] permissions = BaseActivity.PERMISSIONS;
                Objects.requireNonNull(helper);
                Logger.debug("PermissionHelper", "requestPermission | requestCode = 1");
                // Must be stored before requestPermissions, or onRequestPermissionsResult would
                // not match the returned code.
                helper.requestCode = 1;
                Logger.debug("PermissionHelper", "checkPermissions | ");
                int granted;
                // An empty list counts as granted and leads to ReloadTask.
                if (permissions.length == 0) {
                    Logger.debug("PermissionHelper", "checkPermissions | neededPermissions is null or length ==0");
                    granted = 1;
                } else {
                    granted = 1;
                    for (String permission : permissions) {
                        granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED ? 1 : 0;
                    }
                }
                if (granted == 0) {
                    Logger.debug("PermissionHelper", "requestPermission | checkPermission result is false.");
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                } else {
                    Logger.debug("PermissionHelper", "requestPermission | checkPermission result is true.");
                    PermissionCallback callback = helper.checker;
                    if (callback != null) {
                        BaseActivityHolder holder = (BaseActivityHolder) callback;
                        holder.activity.handler.post(new ReloadTask(holder));
                    }
                }
            }

            @Override
            public void onCancel() {
                BaseActivity.this.finish();
            }
        };
        if ((ContextCompat.checkSelfPermission(this, PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(this, PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED)) {
            this.onPermissionGranted();
        } else {
            this.permissionDialog.show();
            this.permissionDialog.contentView.setText(R.string.req_external_permission);
        }

    }


    /**
     * Flags the page loader as loaded.
     */
    public void markLoaded() {
        this.pageLoader.loaded = true;
    }
    /**
     * The stack is checked by the class's simple name, which matches pages whose tag equals their
     * class name, as in ConnectWeActivity.
     */
    public void startActivity(Class clazz) {
        ActivityStack activityStack = ActivityStack.getInstance();
        boolean exist = activityStack.isExist(clazz.getSimpleName());
        if (exist) {
            Logger.debug(this.getPageTag(), "startActivity1 | activity already exist, so return.");
        } else {
            this.startActivity(new Intent(this, clazz));
            if (this.isSlideFromRight) {
                this.overridePendingTransition(R.anim.in_from_right, R.anim.in_to_left);
            } else {
                this.overridePendingTransition(R.anim.bottom_from_right, R.anim.in_to_left);
            }
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        boolean isExist = false;
        if (intent.getComponent() != null) {
            ActivityStack activityStack = ActivityStack.getInstance();
            isExist = activityStack.isExist(intent.getComponent().getClassName());
        }

        if (isExist) {
            Logger.debug(this.getPageTag(), "startActivityForResult | activity already exist, so return.");
        } else {
            super.startActivityForResult(intent, requestCode);
            if (this.isSlideFromRight) {
                this.overridePendingTransition(R.anim.in_from_right, R.anim.in_to_left);
            } else {
                this.overridePendingTransition(R.anim.bottom_from_right, R.anim.in_to_left);
            }
        }
    }

    /**
     * Same duplicate check and enter animation as startActivityForResult, applied to plain starts.
     */
    @Override
    public void startActivity(Intent intent) {
        boolean isExist = false;
        if (intent.getComponent() != null) {
            ActivityStack activityStack = ActivityStack.getInstance();
            isExist = activityStack.isExist(intent.getComponent().getClassName());
        }
        if (isExist) {
            Logger.debug(getPageTag(), "startActivity2 | activity already exist, so return.");
        } else {
            super.startActivity(intent);
            if (this.isSlideFromRight) {
                this.overridePendingTransition(R.anim.in_from_right, R.anim.in_to_left);
            } else {
                this.overridePendingTransition(R.anim.bottom_from_right, R.anim.in_to_left);
            }
        }
    }

}
