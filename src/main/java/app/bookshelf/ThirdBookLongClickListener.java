/*
 * Long-press handler for the third slot of a row. When a view is attached and the slot is not
 * null, it asks the view for the delete dialog. It always returns true, consuming the long press.
 */
package app.bookshelf;

import android.view.View;

public class ThirdBookLongClickListener implements View.OnLongClickListener {

    public final BookShelfListAdapter adapter;
    public final int position;

    public ThirdBookLongClickListener(BookShelfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null && ((BookShelfListAdapter.BookShelfRow) adapter.data).third != null) {
            adapter.listener.showDeleteDialog(position, ((BookShelfListAdapter.BookShelfRow) adapter.data).third);
        }
        return true;
    }
}
