/*
 * Receives a loaded shelf bean; each stage of the catalog loading chain implements it and passes
 * the bean on.
 */
package app.read.catalog;

import app.library.db.shelf.BookShelfBean;

public interface ReadDataCallback {
    void onDataReady(BookShelfBean shelfBean);
}
