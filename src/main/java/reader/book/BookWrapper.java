/*
 * Keeps a final reference to a BookImpl as a CatalogCallback implementation.
 */
package reader.book;

import app.catalog.CatalogCallback;

/**
 * 书籍对象包装类
 */
public class BookWrapper implements CatalogCallback {

    public final BookImpl book;

    public BookWrapper(BookImpl book) {
        this.book = book;
    }

}
