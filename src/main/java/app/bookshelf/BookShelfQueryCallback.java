/*
 * Receives the full shelf list from the database and pads it to at least 16 entries with new
 * BookShelfBean objects before passing it to the presenter. A null or empty result becomes 16 new
 * beans; a list of 16 or more passes through unchanged.
 */
package app.bookshelf;

import app.library.db.ResultCallback;
import app.library.db.shelf.BookShelfBean;
import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架查询回调
 */
public class BookShelfQueryCallback implements ResultCallback {

    public final BookListView presenter;


    public BookShelfQueryCallback(BookShelfData bookShelfData, BookListView presenter) {
        this.presenter = presenter;

    }

    @Override
    public void onLoaded(Object data) {
        BookShelfBean bookShelfBean = (BookShelfBean) data;
    }

    @Override
    public void onListLoaded(List data) {
        // The raw List is assigned unchecked, so its elements are assumed to be BookShelfBean.
        List<BookShelfBean> bookShelfBeans = data;
        List<BookShelfBean> list = new ArrayList<>();
        int size = bookShelfBeans != null ? bookShelfBeans.size() : 0;
        Logger.debug("BookShelfDataImpl", "onQueryAll | size = " + size);
        // 不足 16 本时用空书位补齐
        if (bookShelfBeans == null || size == 0) {
            Logger.debug("BookShelfDataImpl", "onQueryAll | because bookShelfBeans == null or size == 0, " + "so add default bean to list");
            for (int i = 0; i < 16; i++) {
                list.add(new BookShelfBean());
            }
        } else {
            if (size < 16) {
                Logger.debug("BookShelfDataImpl", "onQueryAll | because size < DEFAULT_SIZE, so add left default bean to list");
                list.addAll(bookShelfBeans);
                // With 5 stored books, left is 11 and the presenter receives 16 beans, which it
                // groups into 4 full rows.
                int left = 16 - size;
                for (int i = 0; i < left; i++) {
                    list.add(new BookShelfBean());
                }
            } else {
                list.addAll(bookShelfBeans);
            }
        }

        if (presenter != null) {
            presenter.setBooks(list);
        }
    }
}
