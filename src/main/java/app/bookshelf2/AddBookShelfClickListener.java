/*
 * Sends the position captured at bind time and the adapter's book to the view's updateItem when
 * the add button is clicked.
 */
package app.bookshelf2;

import android.view.View;

public class AddBookShelfClickListener implements View.OnClickListener {
    public final BookLibraryAdapter adapter;
    public final int position;

    public AddBookShelfClickListener(BookLibraryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.view.updateItem(position, ((BookLibraryAdapter.BookItem) adapter.data).bookInfo);
    }
}
