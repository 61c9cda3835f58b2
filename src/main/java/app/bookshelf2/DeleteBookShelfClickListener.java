/*
 * On a delete click, passes the position captured at bind time and the adapter's book to the
 * view's removeItem.
 */
package app.bookshelf2;

import android.view.View;

public class DeleteBookShelfClickListener implements View.OnClickListener {
    public final BookLibraryAdapter adapter;
    public final int position;

    public DeleteBookShelfClickListener(BookLibraryAdapter adapter, int pos) {
        this.adapter = adapter;
        position = pos;
    }

    @Override
    public void onClick(View view) {
        adapter.view.removeItem(position, ((BookLibraryAdapter.BookItem) adapter.data).bookInfo);
    }
}
