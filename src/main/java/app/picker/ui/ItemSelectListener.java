/*
 * Decides what a row selection does, reading and changing the activity's fields directly. In
 * multi-select mode a directory is opened and the selection label is reset, and a file toggles its
 * path in selectedPaths and updates the count. In single-select mode a directory is opened, and a
 * file either finishes the picker with that one path or shows a tip when files are not allowed.
 */
package app.picker.ui;

import android.widget.Toast;

import com.ixrovan.filepicker.R;
import com.ixrovan.filepicker.adapter.PathAdapter;
import com.ixrovan.filepicker.ui.FilePickerActivity;

public class ItemSelectListener implements PathAdapter.SelectListener {
    public final FilePickerActivity activity;

    public ItemSelectListener(FilePickerActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(int position) {
        FilePickerActivity that = this.activity;
        if (that.options.multiSelect) {
            if (that.files.get(position).isDirectory()) {
                FilePickerActivity.openDirectory(activity, position);
                that.pathBar.setAllSelected(false);
                that.needReload = false;
                that.refreshFiles();
                that.selectedView.setText(that.getString(R.string.selected));
            } else {
                // Selection is keyed by absolute path, so a second tap on the same file removes
                // it.
                if (that.selectedPaths.contains(that.files.get(position).getAbsolutePath())) {
                    that.selectedPaths.remove(that.files.get(position).getAbsolutePath());
                } else {
                    that.selectedPaths.add(that.files.get(position).getAbsolutePath());
                }
                // The label shows the count: with two files chosen it reads the label text
                // followed by ( 2 ).
                if (that.options.selectedText != null) {
                    that.selectedView.setText(that.options.selectedText + "( " + that.selectedPaths.size() + " )");
                } else {
                    that.selectedView.setText(that.getString(R.string.selected) + "( " + that.selectedPaths.size() + " )");
                }
                // A maxSelect of 0 or less means no limit. The toast appears once the count goes
                // past the limit, after the path has already been added.
                if (that.options.maxSelect > 0) {
                    int size = that.selectedPaths.size();
                    if (size > that.options.maxSelect) {
                        Toast.makeText(that, R.string.out_size, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        } else {
            if (that.files.get(position).isDirectory()) {
                FilePickerActivity.openDirectory(activity, position);
            } else {
                if (that.options.allowFiles) {
                    that.selectedPaths.add(that.files.get(position).getAbsolutePath());
                    FilePickerActivity.finishWithResult(activity);
                } else {
                    Toast.makeText(that, R.string.choose_tip, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
