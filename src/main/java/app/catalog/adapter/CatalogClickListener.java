/*
 * Forwards a tap on a catalog row to that row's callback, passing the stored position together
 * with the row's chapter.
 */
package app.catalog.adapter;

import android.view.View;

public class CatalogClickListener implements View.OnClickListener {

    public final CatalogAdapter adapter;
    public final int position;

    public CatalogClickListener(CatalogAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CatalogAdapter.CatalogItemData data = (CatalogAdapter.CatalogItemData) adapter.data;
        adapter.callback.onChapterClick(position, data.chapter);
    }
}
