/*
 * Wraps each catalog entry in a CatalogAdapter bound to the list view and hands the whole list to
 * the view, after setting which row is selected by default.
 */
package app.read.catalog;

import java.util.ArrayList;
import java.util.List;

import app.catalog.adapter.CatalogAdapter;
import app.catalog.adapter.CatalogCallback;
import app.catalog.adapter.CatalogItemHolder;
import reader.model.CatalogEntry;

public class CatalogListPresenter implements CatalogItemHolder {
    public CatalogCallback listView;

    public CatalogListPresenter(CatalogCallback view) {
        this.listView = view;
    }

    public void showCatalog(List<CatalogEntry> catalogs, long readCatalogIndex) {
        long currentIndex = readCatalogIndex;
        // Static and shared by all adapters. It turns the 1-based chapter into a 0-based row: 5
        // gives 4, while 0 or -1 gives 0.
        CatalogAdapter.CatalogItemData.defaultIndex = currentIndex > 0 ? currentIndex - 1 : 0;
        List<CatalogAdapter> items = new ArrayList<>();
        for (CatalogEntry catalogEntry : catalogs) {
            items.add(new CatalogAdapter(new CatalogAdapter.CatalogItemData(catalogEntry), listView));
        }
        listView.setItems(items);
    }
}
