/*
 * Shows a message with OK and Cancel buttons, sized to 90% of the width passed to computeWidth.
 * onDialogReady looks up the views and makes this dialog their click handler. A click first closes
 * the dialog and then reports onConfirm or onCancel to the listener, if one is set.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.umcrash.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    public TextView messageText;
    public Button okButton, cancelButton;
    /**
     * Optional; while it is null, both buttons only close the dialog.
     */
    public ConfirmListener listener;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int computeWidth(int width, int height) {
        // A width of 1080 gives 972; the cast drops any fraction.
        return (int) (width * 0.9);
    }

    @Override
    public int getLayoutResId() {
        return com.ixrovan.reader.R.layout.confirm_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        messageText = dialog.findViewById(R.id.content);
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

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
