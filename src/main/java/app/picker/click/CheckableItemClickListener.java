/*
 * Handles a tap on a row in checkable mode. For a plain file it flips the row's checkbox. In every
 * case it then passes the position to the adapter's select listener, which must be an
 * ItemSelectListener.
 */
package app.picker.click;

import android.view.View;

import app.picker.ui.ItemSelectListener;
import com.ixrovan.filepicker.adapter.PathAdapter;

import java.io.File;

public class CheckableItemClickListener implements View.OnClickListener {
    public final PathAdapter.ViewHolder holder;
    public final File file;
    public final int position;
    public final PathAdapter adapter;

    public CheckableItemClickListener(PathAdapter adapter, File file, PathAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Directories leave the checkbox unchanged.
        if (file.isFile()) {
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
        }
        ((ItemSelectListener) adapter.selectListener).onItemSelected(position);
    }
}
