/*
 * Confirms the picker selection: it finishes through FilePickerActivity.finishWithResult, or it
 * shows a toast when files are required and none is selected.
 */
package app.picker.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ixrovan.filepicker.R;
import com.ixrovan.filepicker.ui.FilePickerActivity;

public class ConfirmClickListener implements View.OnClickListener {
    public final FilePickerActivity activity;

    public ConfirmClickListener(FilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When files are not allowed, the result is returned even with nothing selected; otherwise
        // at least one path is needed.
        if (!activity.options.allowFiles || activity.selectedPaths.size() >= 1) {
            FilePickerActivity.finishWithResult(activity);
        } else {
            String tipText = activity.options.tipText;
            // A tipText that is not null or empty replaces the default message.
            if (TextUtils.isEmpty(tipText)) {
                Toast.makeText(activity, R.string.not_found_books, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, tipText, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
