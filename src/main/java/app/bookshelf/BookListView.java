/*
 * Declares a contract for a view that shows or clears books.
 */
package app.bookshelf;

import app.library.db.shelf.BookShelfBean;

import java.util.List;

public interface BookListView {
    void setBooks(List<BookShelfBean> books);
    void clearBooks();
}
