/*
 * Screen-side contract used by the presenter and ReadViewBridge to show loading, errors, titles,
 * font size and pages.
 */
package app.bookread.presenter;

import com.ixrovan.reader.app.activity.BaseActivity;

import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import reader.model.BookInfo;

public interface ReadView {
    void showLoading();
    void hideLoading();
    void showBookInfo(ReaderSettings book);
    void showError(BookInfo book);
    void showDataError(CatalogPosition catalogPosition, String msg);
    /**
     * The presenter passes this activity to the ad helper and the main-thread wrapper. The bridge
     * uses it as the context for inflating page layouts.
     */
    BaseActivity getActivity();
    void clearPages();
    void notifyDataChanged();
    void setCurrentPage(int position);
    void showEmpty();
    void resetPager();
    void setChapterIndex(int chapterIndex);

    void applyFontSize(FontSizeTable.SizeLevel level);

    void showTitle(String chapterTitle);

    /**
     * Prev and next may be null, for example at the first or last page. Current is always given.
     */
    void showThreePages(ClickZoneListener prev, ClickZoneListener current, ClickZoneListener next);
}
