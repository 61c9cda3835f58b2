/*
 * Shows a tip text with a single acknowledge button at 90% of the width passed to computeWidth.
 * Pressing the button closes the dialog and, if a listener is set, calls its onConfirm.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.umeng.umcrash.R;

public class TipDialog extends BaseDialog implements View.OnClickListener {
    public Button knowButton;
    /**
     * Assigned in onDialogReady, so callers filling in the tip must wait for that.
     */
    public TextView contentView;
    /**
     * Optional; while it is null, the button only closes the dialog.
     */
    public TipListener listener;

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int computeWidth(int width, int height) {
        // A width of 1080 becomes 972.
        return (int) (width * 0.9);
    }

    @Override
    public int getLayoutResId() {
        return com.ixrovan.reader.R.layout.tip_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        contentView = dialog.findViewById(R.id.content);
        knowButton = dialog.findViewById(com.ixrovan.reader.R.id.i_know);
        knowButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if (view == knowButton) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public interface TipListener {
        void onConfirm();
    }
}
