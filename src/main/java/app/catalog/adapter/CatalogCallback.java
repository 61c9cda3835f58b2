/*
 * Lets the catalog host take the list of row items, handle a chapter tap and supply its activity.
 */
package app.catalog.adapter;

import java.util.List;

import reader.model.CatalogEntry;

import com.ixrovan.reader.app.activity.BaseActivity;

public interface CatalogCallback {
    void setItems(List<CatalogAdapter> items);
    void onChapterClick(int position, CatalogEntry chapter);

    BaseActivity getActivity();
}
