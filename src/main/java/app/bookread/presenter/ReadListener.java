/*
 * Callback contract through which the reading model reports loading state, book info, page lists
 * and errors. MainThreadReadListener and ReadViewBridge both implement it.
 */
package app.bookread.presenter;

import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import reader.model.BookInfo;

import java.util.List;

public interface ReadListener {
    void showLoading();
    void hideLoading();
    void showBookInfo(ReaderSettings book);
    /**
     * The index is the position to open within the list. ReadViewBridge passes it to
     * ReadView.setCurrentPage.
     */
    void showPageList(List<ReadStateManager.PageItem> pageItem, int index);
    void onPageRemoved(ReadStateManager.PageItem page);
    void onPageAdded(ReadStateManager.PageItem page);
    /**
     * ReadViewBridge accepts a null prev or next. It always builds a page for current without
     * checking it.
     */
    void showThreePages(ReadStateManager.PageItem prev, ReadStateManager.PageItem current, ReadStateManager.PageItem next);
    void onPageCleared(ReadStateManager.PageItem page);
    void onPageChanged(ReadStateManager.PageItem page);
    void showError(BookInfo book);
    void showDataError(CatalogPosition catalogPosition, String msg);
    void showEmpty();
    void applyFontSize(FontSizeTable.SizeLevel size);
}
