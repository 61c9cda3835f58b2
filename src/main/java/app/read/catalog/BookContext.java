/*
 * Holds a book path and a config helper that CatalogDataBinder uses to load saved progress and the
 * catalog; cancel does nothing.
 */
package app.read.catalog;

import app.library.db.ReadConfigHelper;

public class BookContext implements BookContextSource {
    public String bookPath;

    public final ReadConfigHelper bookRepository = new ReadConfigHelper();

    @Override
    public void cancel() {
    }
}
