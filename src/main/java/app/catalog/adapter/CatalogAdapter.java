/*
 * Renders one chapter row of a catalog list and sends taps on it back to a host callback. The base
 * AdapterItem calls createHolder first, then initView to cache the row's text and separator views
 * in the holder, then bindData to fill them from the wrapped CatalogItemData. Text and separator
 * colours come from two static fields of CatalogItemData that every row shares, so changing them
 * affects all rows the next time each is bound.
 */
package app.catalog.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import reader.model.CatalogEntry;

import app.adapter.AdapterItem;
import app.adapter.ItemData;
import app.adapter.ViewHolder;

import com.ixrovan.reader.R;

public class CatalogAdapter extends AdapterItem {
    public CatalogCallback callback;

    public CatalogAdapter(CatalogItemData data, CatalogCallback callback) {
        super(data);
        this.callback = callback;
    }

    @Override
    public void initView(int itemType, View contentView, ViewHolder holder) {
        CatalogItemViewHolder h = (CatalogItemViewHolder) holder;
        h.itemView = contentView;
        h.contentText = contentView.findViewById(R.id.content_tv);
        h.separator = contentView.findViewById(R.id.sep_line);
    }

    @Override
    public ViewHolder createHolder() {
        return new CatalogItemViewHolder();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(int itemType, View contentView, ViewHolder holder) {
        CatalogItemViewHolder h = (CatalogItemViewHolder) holder;
        CatalogEntry chapter = ((CatalogItemData) data).chapter;
        // Fills the catalog_content pattern with the index, the title and the pre-progress as
        // text, then appends "%" outside the format call.
        h.contentText.setText(String.format(
                contentView.getContext().getResources().getString(R.string.catalog_content),
                (int) chapter.getCatalogIndex(),
                chapter.getTitle(),
                String.valueOf(chapter.getPreProgress())
        ) + "%");

        // defaultIndex is compared with catalogIndex minus one, so with defaultIndex 4 the row
        // whose catalogIndex is 5 turns pink. Otherwise defaultColor, when not -1, is used as a
        // colour resource id, else the selected-tab colour.
        if (CatalogItemData.defaultIndex == (chapter.getCatalogIndex() - 1)) {
            h.contentText.setTextColor(contentView.getResources().getColor(R.color.pink_color));
        } else if (CatalogItemData.defaultColor != -1) {
            h.contentText.setTextColor(contentView.getContext().getResources().getColor(CatalogItemData.defaultColor));
        } else {
            h.contentText.setTextColor(contentView.getResources().getColor(R.color.tab_text_color_selected));
        }
        if (CatalogItemData.defaultColor != -1) {
            h.separator.setBackgroundColor(contentView.getContext().getResources().getColor(CatalogItemData.defaultColor));
        } else {
            h.separator.setBackgroundColor(contentView.getContext().getResources().getColor(R.color.tab_text_color_selected));
        }
        // A new listener is attached on every bind, carrying this item and the itemType it was
        // bound with.
        h.itemView.setOnClickListener(new CatalogClickListener(this, itemType));
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.catalog_list_item_view;
    }

    public static class CatalogItemData implements ItemData {
        /**
         * Static, so one value applies to every row; -1 in either field means no highlighted row
         * or no custom colour.
         */
        public static long defaultIndex = -1;
        public static int defaultColor = -1;
        public CatalogEntry chapter;

        public CatalogItemData(CatalogEntry chapter) {
            this.chapter = chapter;
        }
    }

    public static class CatalogItemViewHolder implements ViewHolder {
        public TextView contentText;
        public View separator;
        public View itemView;
    }
}
