/*
 * Click handler for the first slot of a shelf row. It passes the row position and the row's first
 * book, which may be null for an unfilled slot, to the view's openBook.
 */
package app.bookshelf;

import android.view.View;

public class FirstBookClickListener implements View.OnClickListener {

    public final BookShelfListAdapter adapter;
    public final int position;

    public FirstBookClickListener(BookShelfListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.openBook(position, ((BookShelfListAdapter.BookShelfRow) adapter.data).first);
        }
    }
}
