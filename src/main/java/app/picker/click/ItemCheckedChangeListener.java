/*
 * Copies a row's checkbox state into the adapter's checkedStates array at the row position; a
 * position outside that array throws ArrayIndexOutOfBoundsException.
 */
package app.picker.click;

import android.widget.CompoundButton;

import com.ixrovan.filepicker.adapter.PathAdapter;

public class ItemCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final PathAdapter adapter;

    public ItemCheckedChangeListener(PathAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.checkedStates[position] = isChecked;
    }
}
