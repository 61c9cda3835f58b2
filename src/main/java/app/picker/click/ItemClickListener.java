/*
 * Passes a row tap to the adapter's select listener with the row position and does no checkbox
 * handling; the listener is cast to ItemSelectListener, so it must be one.
 */
package app.picker.click;

import android.view.View;

import app.picker.ui.ItemSelectListener;
import com.ixrovan.filepicker.adapter.PathAdapter;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final PathAdapter adapter;

    public ItemClickListener(PathAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((ItemSelectListener) adapter.selectListener).onItemSelected(position);
    }
}
