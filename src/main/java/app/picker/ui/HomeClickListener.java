/*
 * Moves the picker to the external storage root: it sets the activity's currentPath to that
 * directory's absolute path, then calls loadFiles.
 */
package app.picker.ui;

import android.os.Environment;
import android.view.View;

import com.ixrovan.filepicker.ui.FilePickerActivity;

public class HomeClickListener implements View.OnClickListener {
    public final FilePickerActivity activity;

    public HomeClickListener(FilePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        activity.loadFiles();
    }
}
