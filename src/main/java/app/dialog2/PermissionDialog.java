/*
 * Presents a permission request with OK and Cancel buttons at 90% of the width passed to
 * computeWidth. onDialogReady finds the content text and the buttons and makes this dialog their
 * click handler. Each button closes the dialog and then, when a listener is present, calls
 * onConfirm or onCancel.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.umcrash.R;

public class PermissionDialog extends BaseDialog implements View.OnClickListener {
    public Button cancelButton;
    public Button okButton;
    /**
     * Assigned in onDialogReady, so callers setting its text must wait until then.
     */
    public TextView contentView;
    /**
     * May stay null; the buttons then just close the dialog.
     */
    public PermissionListener listener;


    public PermissionDialog(@NonNull Context context) {
        super(context);
    }


    public interface PermissionListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    public int computeWidth(int width, int height) {
        return (int) (width * 0.9);
    }

    @Override
    public int getLayoutResId() {
        return com.ixrovan.reader.R.layout.req_permission_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        contentView = dialog.findViewById(R.id.content);
        okButton = dialog.findViewById(com.ixrovan.reader.R.id.ok);
        cancelButton = dialog.findViewById(com.ixrovan.reader.R.id.cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (view == cancelButton) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
