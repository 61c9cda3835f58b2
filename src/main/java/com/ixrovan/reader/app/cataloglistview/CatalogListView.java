/*
 * Lists a book's catalog entries in a scrolling list: a CatalogListPresenter turns the entries and
 * the book length into CatalogAdapter rows, hands them back through setItems, and reports chapter
 * taps through onChapterClick to the optional ItemClickCallback.
 */
package com.ixrovan.reader.app.cataloglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.ItemAdapter;
import reader.model.CatalogEntry;
import app.read.catalog.CatalogListPresenter;
import app.catalog.adapter.CatalogAdapter;
import app.catalog.adapter.CatalogItemHolder;
import app.catalog.adapter.CatalogCallback;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.Collections;
import java.util.List;

public class CatalogListView extends FrameLayout implements CatalogCallback {
    /**
     * This is built during field initialization, before the constructor assigns adapter, so the
     * presenter must not call setItems until construction has finished.
     */
    public final CatalogItemHolder presenter = new CatalogListPresenter(this);

    public final ItemAdapter adapter;

    public ItemClickCallback callback;

    public CatalogListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);

        final View rootView = inflater.inflate(R.layout.catalog_list_view, this, true);
        final PullToRefreshListView listView = rootView.findViewById(R.id.pull_to_refresh_listview);
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        adapter = new ItemAdapter(context, 1);
        listView.setAdapter(adapter);
    }

    public void loadCatalogs(List<CatalogEntry> catalogs, long bookLength) {
        ((CatalogListPresenter) presenter).showCatalog(catalogs, bookLength);
    }

    public void loadCatalogsReversed(List<CatalogEntry> catalogs, long bookLength) {
        // Collections.reverse works in place, so the caller's list is also left reversed.
        Collections.reverse(catalogs);
        ((CatalogListPresenter) presenter).showCatalog(catalogs,bookLength);
    }

    public void setCallback(ItemClickCallback callback) {
        this.callback = callback;
    }

    public void setTextColor(int textColor) {
        // The color is stored in a static field, so it applies to catalog items in every
        // CatalogListView, not only this one.
        CatalogAdapter.CatalogItemData.defaultColor = textColor;
    }

    @Override
    public void setItems(List<CatalogAdapter> items) {
        // The rows are replaced rather than added to; an empty list clears the catalog.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onChapterClick(int position, CatalogEntry chapter) {
        // With no callback set, taps are ignored.
        if (callback != null) {
            callback.onItemClick(position, chapter);
        }
    }

    @Override
    public BaseActivity getActivity() {
        // This view keeps no activity reference and always returns null.
        return null;
    }

    public interface ItemClickCallback {
        void onItemClick(int position, CatalogEntry chapter);
    }
}
