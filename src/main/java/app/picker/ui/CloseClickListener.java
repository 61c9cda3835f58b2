/*
 * Finishes the file picker activity when the close control is tapped; nothing is selected here.
 */
package app.picker.ui;

import android.view.View;

import com.ixrovan.filepicker.ui.FilePickerActivity;

public class CloseClickListener implements View.OnClickListener {
    public final FilePickerActivity activity;

    public CloseClickListener(FilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
