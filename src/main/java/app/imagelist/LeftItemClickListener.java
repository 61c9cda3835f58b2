/*
 * Opens the detail screen for the row's left image, which is read from the adapter item at the
 * moment of the tap.
 */
package app.imagelist;

import android.view.View;

public class LeftItemClickListener implements View.OnClickListener {
    public final ImageItemAdapter item;

    public LeftItemClickListener(ImageItemAdapter item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.callback.openDetail(((ImageItemAdapter.ItemPair) item.data).left);
    }
}
