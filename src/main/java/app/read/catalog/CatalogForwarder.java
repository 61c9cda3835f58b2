/*
 * Passes shelf data on to the ReadDataCallback held by the CatalogLoadCallback it wraps;
 * MainThreadCallback calls it on the main thread.
 */
package app.read.catalog;

import app.library.db.shelf.BookShelfBean;

public class CatalogForwarder implements ReadDataCallback {

    public final CatalogLoadCallback loader;

    public CatalogForwarder(CatalogLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onDataReady(BookShelfBean shelfBean) {
        loader.callback.onDataReady(shelfBean);
    }
}
