/*
 * Long-press handler for the fourth slot of a row. When a view is attached and the slot is not
 * null, it asks the view for the delete dialog. It always returns true, consuming the long press.
 */
package app.bookshelf;

import android.view.View;

public class FourthBookLongClickListener implements View.OnLongClickListener {

    public final BookShelfListAdapter adapter;
    public final int position;

    public FourthBookLongClickListener(BookShelfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null && ((BookShelfListAdapter.BookShelfRow) adapter.data).fourth != null) {
            adapter.listener.showDeleteDialog(position, ((BookShelfListAdapter.BookShelfRow) adapter.data).fourth);
        }
        return true;
    }
}
