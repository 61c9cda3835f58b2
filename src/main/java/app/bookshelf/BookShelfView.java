/*
 * Declares the operations the bookshelf page offers: replacing rows, confirming a delete,
 * appending a row, opening a book and exposing its activity.
 */
package app.bookshelf;

import com.ixrovan.reader.app.activity.BaseActivity;

import app.library.db.shelf.BookShelfBean;

import java.util.List;

public interface BookShelfView {

    void setBooks(List<BookShelfListAdapter> books);

    void clearBooks();

    void showDeleteDialog(int position, BookShelfBean book);

    void addBookItem(BookShelfListAdapter bookItem);

    void openBook(int position, BookShelfBean book);

    BaseActivity getActivity();
}
