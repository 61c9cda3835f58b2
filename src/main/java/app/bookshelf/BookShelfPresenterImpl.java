/*
 * Turns a flat list of shelf books into list rows of four and hands them to the view. Books
 * collect in a buffer that is flushed into a row after every fourth book. After the loop, up to
 * three leftovers form a last row with null slots. Both methods do nothing when the model has no
 * listener.
 */
package app.bookshelf;

import app.library.db.shelf.BookShelfBean;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 将书籍按每行 4 本分组后交给书架视图
 */
public class BookShelfPresenterImpl implements BookListView {

    public final BookShelfModel model;

    public BookShelfPresenterImpl(BookShelfModel model) {
        this.model = model;
    }

    @Override
    public void clearBooks() {
        if (model.listener != null) {
            model.listener.clearBooks();
        }
    }

    @Override
    public void setBooks(List<BookShelfBean> bookShelfBeans) {
        if (model.listener != null) {
            Logger.debug("BookShelfPresenter", "onQueryResult | bookShelfBeans size = " + bookShelfBeans.size());
            List<BookShelfListAdapter> bookShelfListItems = new ArrayList<>();
            List<BookShelfBean> itemBean = new ArrayList<>();
            for (BookShelfBean bookShelfBean : bookShelfBeans) {
                itemBean.add(bookShelfBean);
                // For 10 books this emits rows after the 4th and 8th books and leaves 2 in the
                // buffer for the tail handling below.
                if (itemBean.size() == 4) {
                    bookShelfListItems.add(new BookShelfListAdapter(new BookShelfListAdapter.BookShelfRow(
                            itemBean.get(0), itemBean.get(1), itemBean.get(2), itemBean.get(3)), model.listener));
                    itemBean.clear();
                }
            }
            // Leftover counts of 1 to 3 each build a row padded with nulls; a count of 0 adds
            // nothing, so 16 books yield exactly 4 rows.
            if (itemBean.size() == 1) {
                Logger.debug("BookShelfPresenter", "onQueryResult | left 1");
                bookShelfListItems.add(new BookShelfListAdapter(new BookShelfListAdapter.BookShelfRow(
                        itemBean.get(0), null, null, null), model.listener));
                itemBean.clear();
            } else if (itemBean.size() == 2) {
                Logger.debug("BookShelfPresenter", "onQueryResult | left 2");
                bookShelfListItems.add(new BookShelfListAdapter(new BookShelfListAdapter.BookShelfRow(
                        itemBean.get(0), itemBean.get(1), null, null), model.listener));
                itemBean.clear();
            } else if (itemBean.size() == 3) {
                Logger.debug("BookShelfPresenter", "onQueryResult | left 3");
                bookShelfListItems.add(new BookShelfListAdapter(new BookShelfListAdapter.BookShelfRow(
                        itemBean.get(0), itemBean.get(1), itemBean.get(2), null), model.listener));
                itemBean.clear();
            }
            Logger.debug("BookShelfPresenter", "onQueryResult | bookShelfListItems size = " + bookShelfListItems.size());
            // Every row adapter shares the same listener, so slot taps reach this view.
            model.listener.setBooks(bookShelfListItems);
        }
    }
}
