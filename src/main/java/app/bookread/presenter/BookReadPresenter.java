/*
 * Drives the book reading screen. It owns a ReadStateManager as its model and gives that model a
 * listener chain: a ReadViewBridge that turns page data into views, wrapped in a
 * MainThreadReadListener that posts each callback to the main thread. Changing chapter clears the
 * model's page lists, resets the read position and starts a new load. A right tap moves the
 * ViewPager forward one page. The view must already return its activity when the presenter is
 * built, because the constructor reads it.
 */
package app.bookread.presenter;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import ad.config.AdConfigHelper;
import app.log.Logger;

import java.util.List;

public class BookReadPresenter implements ReadPresenter {
    /**
     * Typed as ReadModel, but the constructor always creates a ReadStateManager, and every cast in
     * this class relies on that.
     */
    public final ReadModel model;
    public int chapterIndex;
    public String chapterTitle;
    public ClickZoneListener currentPageView;
    /**
     * ReadViewBridge.showPageList fills this with one ClickZoneListener per page and stores the
     * matching start index in pageIndex.
     */
    public List<ClickZoneListener> pageItems;
    public String chapterKey;
    public int pageIndex;
    /**
     * When true, clickRight jumps to the next page without the smooth scroll.
     */
    public boolean instant;
    public Activity activity;

    public ReadView view;
    public ViewPager pager;

    /**
     * The listener set at the end wraps the bridge in MainThreadReadListener. The model can
     * therefore call back from any thread, while the bridge only touches views on the main thread.
     */
    public BookReadPresenter(ReadView view, ViewPager pager) {
        this.view = view;
        this.pager = pager;
        this.model = new ReadStateManager();
        chapterIndex = -1;
        chapterKey = "";
        activity = view.getActivity();
        AdConfigHelper.getInstance().showFullScreenAd(activity);
        ((ReadStateManager) model).adapterListener = new MainThreadReadListener(view.getActivity(), new ReadViewBridge(this, view));
    }

    /**
     * Only forwards to the model's cancel. The pager and the page lists are left as they are.
     */
    public void cancelLoad() {
        ((ReadStateManager) model).cancel();
    }

    public void changeChapter(int destIndex) {
        // switch the model to the new chapter, drop its pages and load it again from the first page
        ReadStateManager stateManager = (ReadStateManager) model;
        stateManager.targetIndex = destIndex;
        stateManager.items.clear();
        stateManager.cacheItems.clear();
        // The constructor installs the main-thread wrapper here, so showEmpty is only posted. When
        // this runs on the main thread, the view turns empty after this method returns, not before
        // loadCurrentPage starts.
        if (stateManager.adapterListener != null) {
            Logger.debug("BookReadData", "changeCatalogIndex | onClearAdapterItems");
            stateManager.adapterListener.showEmpty();
        }
        // Reset before the load, so the chapter being read also opens at its first page.
        stateManager.readPosition.pageInfo.pageIndex = 1L;
        stateManager.loadCurrentPage();
    }

    /**
     * This reads from the presenter's own pager field. At the last adapter item it does nothing.
     * For example, with 5 items, index 4 returns and index 2 moves to 3.
     */
    public void clickRight(ViewPager pager) {
        Logger.debug("BookReadPresenter", "clickRight");
        int index = this.pager.getCurrentItem();
        if (index == this.pager.getAdapter().getCount() - 1) {
            return;
        }
        this.pager.setCurrentItem(index + 1, !instant);
    }
}
