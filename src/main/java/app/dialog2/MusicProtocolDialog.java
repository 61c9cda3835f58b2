/*
 * Shows a title, content text and a single acknowledge button, at 95% of the width passed to
 * computeWidth. onDialogReady finds the views and makes this dialog the button's click handler.
 * Pressing the button closes the dialog and then calls the listener's onConfirm, if a listener is
 * set.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.R;

public class MusicProtocolDialog extends BaseDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public Button knowButton;
    public OnKnowListener listener;

    public MusicProtocolDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int computeWidth(int width, int height) {
        return (int) (width * 0.95);
    }

    @Override
    public int getLayoutResId() {
        return com.ixrovan.reader.R.layout.bg_music_protocol_dialog;
    }

    @Override
    public void onDialogReady(Dialog dialog) {
        titleView = dialog.findViewById(R.id.title);
        contentView = dialog.findViewById(com.umeng.umcrash.R.id.content);
        knowButton = dialog.findViewById(com.ixrovan.reader.R.id.i_know);
        knowButton.setOnClickListener(this);
    }

    /**
     * Makes the title view visible, so it depends on onDialogReady having run; before that
     * titleView is null and this throws NullPointerException.
     */
    @Override
    public void setTitle(int resId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(resId);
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

    public interface OnKnowListener {
        void onConfirm();
    }
}
