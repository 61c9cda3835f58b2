package com.ixrovan.reader.app.activity.bookread;

import app.listener.popview.CatalogWindow;

/**
 * Catalog window callback of the reading page; CatalogWindow reaches the page through activity.
 */
public class BookReadCatalogListener implements CatalogWindow.CatalogListener {
    public final BookReadActivity activity;

    public BookReadCatalogListener(BookReadActivity activity) {
        this.activity = activity;
    }
}
