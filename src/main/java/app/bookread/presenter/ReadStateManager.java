/*
 * Keeps one reading session's state and drives page loading and progress saving. items holds the
 * pages of the chapter loaded last, while cacheItems is the window of pages handed to the
 * ReadListener, kept to at most five entries by checkItemExist. loadCurrentPage picks the start
 * chapter and page, loads the chapter through BookImpl.initPage, chooses the previous, current and
 * next pages (crossing into neighbouring chapters when needed) and seeds the window. cancel stops
 * loading, writes position and settings to disk and starts the asynchronous chain through
 * QueryCallback, InsertCallback and ReadUpdateCallback. Chapter and page indices are 1-based.
 */
package app.bookread.presenter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.common.ui.widget.toast.util.ToastUtils;
import app.file.FileUtils;
import app.library.db.BookDatabaseManager;
import app.library.db.LibraryBeanRestoreCallback;
import app.library.db.ReadConfigHelper;
import app.library.db.Repository;
import app.library.db.ResultCallback;
import app.library.db.shelf.BookShelfBean;
import app.log.Logger;
import app.reader.bean.LatestReadBean;
import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import app.reader.storage.StoragePaths;
import app.settings2.AppUtils;
import reader.book.Book;
import reader.book.BookImpl;
import reader.book.BookListener;
import reader.model.BookInfo;
import reader.model.CatalogEntry;
import reader.model.Page;
import reader.model.PageImpl;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class ReadStateManager implements ReadModel {
    public final Book reader = new BookImpl();
    /**
     * Cleared and refilled by every buildPageItems call, so loading a neighbouring chapter
     * replaces its contents.
     */
    public final List<PageItem> items = new LinkedList<>();//page总队列
    /**
     * Ordered front to back as shown; pages are matched by chapter and page index, not by
     * reference.
     */
    public final List<PageItem> cacheItems = new LinkedList<>();//已缓存的page
    public final ReadConfigHelper helper = new ReadConfigHelper();
    /**
     * Every use casts this to BookDatabaseManager to reach its DAOs.
     */
    public final Repository dataStore = BookDatabaseManager.instance;
    public ReaderSettings readSettings;
    /**
     * size is the page capacity in characters, used for PageImpl and for padding; level is copied
     * into the settings' text size.
     */
    public FontSizeTable.SizeLevel pageListener;
    public CatalogEntry currentCatalog;
    /**
     * Must be set before stampReadInfo or cancel run, since both read it without checks;
     * loadCurrentPage creates it when absent.
     */
    public CatalogPosition readPosition;
    public BookInfo catalogInfo;
    public ReadListener adapterListener;
    public String bookPath;
    /**
     * -1 means no chapter was requested, so loadCurrentPage falls back to the saved chapter or the
     * first one.
     */
    public int targetIndex;

    /**
     * Copies the current time and the saved page index and progress into readInfo; the book path
     * and chapter are left as they are.
     */
    public static void stampReadInfo(ReadStateManager state, LatestReadBean readInfo) {
        Objects.requireNonNull(state);
        readInfo.latestReadTimestamp = System.currentTimeMillis();
        PageImpl pageInfo = state.readPosition.pageInfo;
        readInfo.pageIndex = pageInfo.pageIndex;
        readInfo.pageProgress = pageInfo.progress;
    }

    /**
     * Finds the shelf row by readInfo's book path. LibraryBeanRestoreCallback receives that row
     * together with readInfo, and its result goes to ReadUpdateCallback, which writes the shelf
     * row back.
     */
    public static void saveLatestRead(ReadStateManager state, LatestReadBean readInfo) {
        Repository repository = state.dataStore;
        ResultCallback callback = new ReadUpdateCallback(state);
        Objects.requireNonNull((BookDatabaseManager) repository);
        BookShelfBean shelfQuery = new BookShelfBean();
        shelfQuery.bookPath = readInfo.bookPath;
        ((BookDatabaseManager) repository).shelfDao.query(shelfQuery, new LibraryBeanRestoreCallback((BookDatabaseManager) repository, readInfo, callback));
    }


    /**
     * Linear search of the window; two items match when both their chapter index and their page
     * index are equal.
     */
    public final boolean containsItem(PageItem pageItem) {
        boolean isExist = false;
        for (PageItem item : cacheItems) {
            if (item.catalog.getCatalogIndex() == pageItem.catalog.getCatalogIndex()
                    && item.page.getPageIndex() == pageItem.page.getPageIndex()) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * True when currentItem belongs to the same chapter as the head of items, so any page of that
     * chapter qualifies; an empty list gives false.
     */
    public final boolean isFirstItem(PageItem currentItem) {
        if (items.size() == 0) {
            return false;
        }
        return currentItem.catalog.getCatalogIndex() == items.get(0).catalog.getCatalogIndex();
    }

    /**
     * Order matters. Loading stops first. Then the position is written to read_config.data in a
     * per-book folder named by the MD5 of the path, the file CatalogDataBinder reads back.
     * Settings are saved next. Last, all history records are queried so QueryCallback can trim
     * them and save this book's record.
     */
    @Override
    public void cancel() {
        ((BookImpl) reader).cancel();
        Logger.debug("BookReadData", "saveReadInfo | catalogIndex = " + readPosition.catalogIndex + ", pageIndex = " + readPosition.pageInfo.pageIndex);

        adapterListener.hideLoading();
        Objects.requireNonNull(helper);
        Logger.debug("ReadConfigHelperImpl", "saveReadConfig");
        FileUtils.writeString(AppUtils.mapGson.toJson(readPosition),
                StoragePaths.instance.getBookCatalogDir(ToastUtils.md5(bookPath)) + "/read_config.data", true, false);
        helper.saveUserConfig(readSettings);

        // Only bookPath is set; QueryCallback uses this bean to look up the existing record.
        LatestReadBean readInfo = new LatestReadBean();
        readInfo.bookPath = bookPath;

        ((BookDatabaseManager) dataStore).recordDao.queryAll(new QueryCallback(this, readInfo));
    }

    // 把前后页放入缓存队列（最多5页），并通知当前页所在位置
    public final void checkItemExist(PageItem curItem, PageItem preItem, PageItem nextItem) {
        // A new previous page goes to the front. If that makes six entries, the tail is evicted
        // and reported before the addition is reported.
        if (preItem != null && !containsItem(preItem)) {
            cacheItems.add(0, preItem);
            if (cacheItems.size() > 5) {
                PageItem removed = cacheItems.remove(cacheItems.size() - 1);
                if (adapterListener != null) {
                    Logger.debug("BookReadData", "checkItemExist | onRemoveLast");
                    adapterListener.onPageRemoved(removed);
                }
                Logger.debug("BookReadData",
                        "checkItemExist | mAdapterItemCacheList size > ADAPTER_ITEM_SIZE, so del foot element");
            }
            if (adapterListener != null) {
                Logger.debug("BookReadData", "checkItemExist | onAddPageAtFirst");
                adapterListener.onPageAdded(preItem);
            }
        }
        // A new next page goes to the end and evicts the head instead. Example: window [A,B,C,D,E]
        // with next page F becomes [B,C,D,E,F], with onPageRemoved(A) followed by onPageAdded(F).
        if (nextItem != null && !containsItem(nextItem)) {
            cacheItems.add(nextItem);
            if (cacheItems.size() > 5) {
                PageItem removed = cacheItems.remove(0);
                if (adapterListener != null) {
                    Logger.debug("BookReadData", "checkItemExist | onRemoveFirst");
                    adapterListener.onPageRemoved(removed);
                }
                Logger.debug("BookReadData",
                        "checkItemExist | mAdapterItemCacheList size > ADAPTER_ITEM_SIZE, so del head element");
            }
            if (adapterListener != null) {
                Logger.debug("BookReadData", "checkItemExist | onAddPageAtLast");
                adapterListener.onPageAdded(nextItem);
            }
        }
        // Finds the current page's position in the window by chapter and page index; -1 is
        // reported when it is absent.
        boolean found = false;
        int curIndex = 0;
        for (PageItem item : cacheItems) {
            if (item.catalog.getCatalogIndex() == curItem.catalog.getCatalogIndex()
                    && item.page.getPageIndex() == curItem.page.getPageIndex()) {
                found = true;
                break;
            }
            curIndex++;
        }
        if (!found) {
            curIndex = -1;
        }
        ReadListener listener = adapterListener;
        if (listener != null) {
            listener.showPageList(cacheItems, curIndex);
        }
        Logger.debug("BookReadData",
                "checkItemExist | itemCacheList size = " + cacheItems.size() + ", curIndex = " + curIndex);
    }

    /**
     * Treats chapters as numbered from 1 to the catalog map's size: with 10 chapters, chapter 9
     * gives 10 and chapter 10 gives -1.
     */
    public final int getNextCatalogIndex(CatalogEntry cur) {
        final long catalogIndex = (cur.getCatalogIndex() + 1);
        if (catalogIndex > catalogInfo.getCatalogMap().size()) {
            Logger.debug("BookReadData", "getNextCatalogIndex | cur is already the last catalog, so return -1.");
            return -1;
        }
        Logger.debug("BookReadData", "getNextCatalogIndex | catalogIndex = " + catalogIndex);
        return (int) catalogIndex;
    }

    /**
     * Chapter 1 yields 0, which is rejected as -1; chapter 5 yields 4.
     */
    public final int getPreCatalogIndex(CatalogEntry cur) {
        final long catalogIndex = (cur.getCatalogIndex() - 1);
        if (catalogIndex <= 0) {
            Logger.debug("BookReadData", "getPreCatalogIndex | cur is already the first catalog, so return -1.");
            return -1;
        }
        Logger.debug("BookReadData", "getPreCatalogIndex | catalogIndex = " + catalogIndex);
        return (int) catalogIndex;
    }

    /**
     * Sets currentCatalog and replaces items with one PageItem per page, in list order. Pages
     * shorter than pageListener.size characters are padded with a filler character coloured fully
     * transparent, so every page's display text reaches that length; longer pages are used as they
     * are. Example: size 300 and a 250-character page get 50 filler characters, with the
     * transparent span over positions 250 to 300.
     */
    public final void buildPageItems(List<Page> list, CatalogEntry entry) {
        currentCatalog = entry;
        items.clear();
        for (Page page : list) {
            PageItem item = new PageItem(page, entry);
            String words = page.getDisplayContent();
            int length = words.length();

            int displayWordsLength = pageListener.size;
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#00000000"));
            if (length < displayWordsLength) {
                StringBuilder sb = new StringBuilder(words);
                for (int i = 0; i < (displayWordsLength - length); i++) {
                    sb.append("\u6d6a");
                }
                ssb.append(sb.toString());
                ssb.setSpan(fcs, length, displayWordsLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.append(words);
            }

            // Writes into the Page object itself, so the padded text is what ClickZoneListener
            // later displays.
            item.page.setDisplayWords(ssb);

            this.items.add(item);
        }

    }

    /**
     * Loads the given chapter from its start with a fresh page state and rebuilds items; the
     * loaded pages are used only through buildPageItems.
     */
    public final void loadPage(long index) {
        PageImpl pageInfo = new PageImpl(pageListener.size);

        ((BookImpl) reader).initPage(
                BookDatabaseManager.instance.buildClientConfig(bookPath),
                (CatalogEntry) catalogInfo.getCatalogMap().get(index),
                pageInfo,
                new BookListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onPagesLoaded(List<Page> bundle, CatalogEntry currentCatalog, long curPageIndex) {

                        buildPageItems(bundle, currentCatalog);
                    }

                    @Override
                    public void onBookInfoLoaded(BookInfo catalogInfo) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Start chapter and page: with no saved position, chapter targetIndex (or 1 if it is -1) at
     * page 1. With a saved position at chapter 4 page 7, a targetIndex of -1 or 4 keeps page 7 of
     * chapter 4, while 6 opens chapter 6 at page 1.
     */
    public final void loadCurrentPage() {
        PageImpl pageInfo = null;
        long catalogIndex;
        int f = targetIndex;

        if (readPosition == null) {
            pageInfo = new PageImpl(pageListener.size);
            pageInfo.pageIndex = 1;
            catalogIndex = f == -1 ? 1 : f;
            readPosition = new CatalogPosition();
            readPosition.pageInfo = pageInfo;
        } else {
            pageInfo = readPosition.pageInfo;
            catalogIndex = (f != -1) ? f : ((int) readPosition.catalogIndex);
            if (f != -1 && f != readPosition.catalogIndex) {
                pageInfo = new PageImpl(pageListener.size);
                pageInfo.pageIndex = 1;
                readPosition.pageInfo = pageInfo;
            }
        }
        // The chosen chapter is written back so that cancel saves it.
        readPosition.catalogIndex = catalogIndex;
        // Records the current size level so it is saved along with the settings.
        readSettings.displayTextSize = pageListener.level;

        final PageImpl startPage = pageInfo;

        ((BookImpl) reader).initPage(
                BookDatabaseManager.instance.buildClientConfig(bookPath),
                (CatalogEntry) catalogInfo.getCatalogMap().get(catalogIndex),
                startPage,
                new BookListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onPagesLoaded(List<Page> bundle, CatalogEntry currentCatalog, long curPageIndex) {
                        Logger.debug("BookReadData", "handlePageResult | pageIndex = " + curPageIndex);

                        buildPageItems(bundle, currentCatalog);
                        int cur = (int) curPageIndex;
                        // curPageIndex is 1-based, so page n sits at items index n - 1.
                        PageItem curItem = items.get(cur - 1);
                        PageItem preItem = null;

                        // Page 1 gives -1, so the previous page comes from the last page of the
                        // previous chapter, if there is one.
                        int preIndex = cur - 2;
                        if (preIndex > -1 && preIndex < bundle.size()) {

                            preItem = items.get(preIndex);
                        } else {
                            int preCatalogIndex = getPreCatalogIndex(currentCatalog);
                            if (preCatalogIndex != -1) {

                                // Reading items straight after loadPage relies on initPage
                                // delivering onPagesLoaded before it returns. The current chapter
                                // is then loaded again so that items and currentCatalog describe
                                // it before the next page is chosen.
                                loadPage(preCatalogIndex);
                                preItem = items.get(items.size() - 1);
                                loadPage(currentCatalog.getCatalogIndex());
                            }
                        }

                        PageItem nextItem = null;
                        // With 5 pages, page 3 takes items index 3 (page 4); page 5, or the only
                        // page of a one-page chapter, takes the first page of the next chapter.
                        if (bundle.size() >= 2 && curPageIndex < bundle.size()) {
                            nextItem = items.get(cur);
                        } else {
                            int nextCatalogIndex = getNextCatalogIndex(currentCatalog);
                            if (nextCatalogIndex != -1) {

                                loadPage(nextCatalogIndex);
                                nextItem = items.get(0);
                                loadPage(currentCatalog.getCatalogIndex());
                            }
                        }

                        // Seeds the window in the order previous, current, next, skipping pages
                        // already present; entries already in the window are kept.
                        if (preItem != null && !containsItem(preItem)) {
                            cacheItems.add(preItem);
                        }
                        if (curItem != null && !containsItem(curItem)) {
                            cacheItems.add(curItem);
                        }
                        if (nextItem != null && !containsItem(nextItem)) {
                            cacheItems.add(nextItem);
                        }
                        // Without a listener nothing is shown, though the window is still filled.
                        if (adapterListener != null) {
                            adapterListener.showThreePages(preItem, curItem, nextItem);
                            ReadStateManager.this.adapterListener.applyFontSize(
                                    ReadStateManager.this.pageListener);
                        }
                    }

                    @Override
                    public void onBookInfoLoaded(BookInfo catalogInfo) {

                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
    }

    /**
     * Pairs a page with its chapter; elsewhere, identity is decided by the two indices.
     */
    public static class PageItem {
        public final Page page;
        public final CatalogEntry catalog;

        public PageItem(Page page, CatalogEntry catalog) {
            this.page = page;
            this.catalog = catalog;
        }
    }

}
