/*
 * Base for app dialogs that sizes its window from the host activity's display, blocks dismissal by
 * outside touch, and routes cancellation either to finishing the activity or to a scan-directory
 * controller. Subclasses supply the layout, width and optional height, and finish setup in
 * onDialogReady, which runs after sizing. show and dismiss are guarded so they do nothing when the
 * activity is finishing or the showing state already matches.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.ixrovan.reader.app.activity.scandir.ScanDirActivity;

public abstract class BaseDialog extends Dialog {

    public Context context;

    public CancelCallback cancelCallback;
    public boolean finishOnCancel;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    public abstract int computeWidth(int pWidth, int pHeight);
    public abstract int getLayoutResId();
    public abstract void onDialogReady(Dialog dialog);

    /**
     * Returning 0 keeps the window's existing height; only a non-zero value overrides it.
     */
    public int computeHeight(int pWidth, int pHeight) {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        if(getWindow() == null){
            return;
        }
        // The context must be an Activity here, since it is cast without a check to read the
        // display size.
        Activity mActivity = (Activity) context;
        Display d = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = computeWidth(d.getWidth(), d.getHeight());
        if (computeHeight(d.getWidth(), d.getHeight()) != 0) {
            lp.height = computeHeight(d.getWidth(), d.getHeight());
        }
        getWindow().setAttributes(lp);

        setCanceledOnTouchOutside(false);

        onDialogReady(BaseDialog.this);

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (finishOnCancel) {
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                } else {
                    // A non-null cancelCallback must be a ScanDirActivity.ScanDirCallback, since
                    // it is cast to reach that activity's controller.
                    if(null != cancelCallback){
                        // The only cancel callback belongs to the scan directory screen
                        ((ScanDirActivity.ScanDirCallback) cancelCallback).activity.controller.onDialogCancelled();
                    }
                }
            }
        });

    }

    @Override
    public void show() {
        if (context == null) {
            return;
        }
        // Showing over a finishing activity is skipped.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        if (!isShowing()) {
            super.show();
        }
    }

}
