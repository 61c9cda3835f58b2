/*
 * Adapts model callbacks to ReadView calls. It expects to run on the main thread, because it
 * inflates layouts and updates the view. Most callbacks forward directly. The page callbacks
 * inflate a book_read_item layout per page and pair it with its page item in a ClickZoneListener.
 * A full page list is stored in the presenter's pageItems and pageIndex, while a three-page window
 * goes straight to the view. The four per-page change events are ignored.
 */
package app.bookread.presenter;

import android.view.LayoutInflater;
import android.view.View;

import com.ixrovan.reader.R;

import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import reader.model.BookInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * BookReadPresenter creates this bridge and wraps it in MainThreadReadListener, so the calls below
 * arrive on the main thread.
 */
public class ReadViewBridge implements ReadListener {
    public final BookReadPresenter presenter;
    public final ReadView view;

    public ReadViewBridge(BookReadPresenter presenter, ReadView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override public void showLoading() { view.showLoading(); }

    @Override public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void showBookInfo(ReaderSettings book) {
        view.showBookInfo(book);
    }

    @Override
    public void showPageList(List<ReadStateManager.PageItem> list, int index) {
        // One view is inflated for each item, with no parent. The layout's root layout parameters
        // are therefore not applied until the view is attached.
        List<ClickZoneListener> listeners = new ArrayList<>();
        for (ReadStateManager.PageItem item : list) {
            View readItem = LayoutInflater.from(view.getActivity()).inflate(R.layout.book_read_item, null);
            ClickZoneListener listener = new ClickZoneListener(view, item, readItem);
            listeners.add(listener);
        }
        // The presenter's list is replaced, not merged. For example, three items and index 1 give
        // three listeners, pageIndex 1 and setCurrentPage(1).
        presenter.pageItems = listeners;
        presenter.pageIndex = index;
        presenter.view.setCurrentPage(index);
    }

    @Override
    public void showThreePages(ReadStateManager.PageItem prev, ReadStateManager.PageItem current, ReadStateManager.PageItem next) {
        // All three layouts are inflated even when prev or next is null; those spare views are
        // simply not used.
        View prevItem = LayoutInflater.from(view.getActivity()).inflate(R.layout.book_read_item, null);
        View currentItem = LayoutInflater.from(view.getActivity()).inflate(R.layout.book_read_item, null);
        View nextItem = LayoutInflater.from(view.getActivity()).inflate(R.layout.book_read_item, null);
        view.showThreePages(
                prev == null ? null : new ClickZoneListener(view, prev, prevItem),
                new ClickZoneListener(view, current, currentItem),
                next == null ? null : new ClickZoneListener(view, next, nextItem)
        );
    }

    /**
     * Page clear, change, remove and add events are accepted and ignored here.
     */
    @Override public void onPageCleared(ReadStateManager.PageItem page) {}

    @Override public void onPageChanged(ReadStateManager.PageItem page) {}

    @Override public void onPageRemoved(ReadStateManager.PageItem page) {}

    @Override public void onPageAdded(ReadStateManager.PageItem page) {}

    @Override public void showError(BookInfo book) { view.showError(book); }

    @Override
    public void showDataError(CatalogPosition catalogPosition, String msg) {
        view.showDataError(catalogPosition, msg);
    }

    @Override public void showEmpty() {
        view.showEmpty();
    }

    @Override public void applyFontSize(FontSizeTable.SizeLevel size) { view.applyFontSize(size); }
}
