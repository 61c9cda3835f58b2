/*
 * Fills the book detail screen once a shelf bean arrives. Saved progress is read twice: once
 * through ReadConfigHelper for the context's book path, which sets the catalog highlight, and once
 * directly from read_config.data for the shelf bean's path, which is shown in the info view. The
 * catalog is then read as JSON for the context's path and flattened into a list for
 * CatalogListPresenter. A missing or empty file gives null progress or an empty list.
 */
package app.read.catalog;

import android.content.Context;
import android.text.TextUtils;

import com.ixrovan.reader.app.bookinfoview.BookInfoView;
import com.ixrovan.reader.app.cataloglistview.CatalogListView;

import app.bookinfo.BookInfoViewModel;
import app.file.FileUtils;
import app.library.db.ReadConfigHelper;
import app.library.db.shelf.BookShelfBean;
import app.log.Logger;
import app.reader.model.CatalogPosition;
import app.reader.storage.StoragePaths;
import app.settings2.AppUtils;
import reader.model.BookInfoImpl;
import reader.model.CatalogEntry;
import reader.model.CatalogEntryImpl;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class CatalogDataBinder implements ReadDataCallback {

    public final BookDetailPresenter presenter;

    public CatalogDataBinder(BookDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDataReady(BookShelfBean shelfBean) {
        // Requires the presenter's context to be a BookContext, which is what BookDetailPresenter
        // creates.
        BookContext bookContext = (BookContext) presenter.context;
        // Keyed by the context's path, which can differ from the shelfBean.bookPath used below.
        CatalogPosition progress = bookContext.bookRepository.loadReadConfig(bookContext.bookPath);

        BookInfoView bookView = presenter.bookInfoView;
        bookView.bookPresenter = shelfBean;

        app.bookinfo.BookInfoPresenter infoPresenter = bookView.presenter;
        Context context = bookView.getContext();
        BookInfoViewModel bookInfo = infoPresenter.bookInfo;

        // Throws NullPointerException if the info presenter has no view model.
        Objects.requireNonNull(bookInfo);
        Logger.debug("BookInfoViewlData", "init | BookShelfBean");
        String bookPath = shelfBean.bookPath;

        Logger.debug("ReadConfigHelperImpl", "loadReadConfig");
        // This is the file ReadStateManager.cancel writes: read_config.data in the folder named by
        // the MD5 of the book path.
        String configString = FileUtils.readString(
                StoragePaths.instance.getBookCatalogDir(app.common.ui.widget.toast.util.ToastUtils.md5(bookPath)) + "/read_config.data");
        BookInfoImpl catalogMap1 = null;
        CatalogPosition progress1;
        // Null or empty content yields null progress without any parse attempt.
        if (TextUtils.isEmpty(configString)) {
            Logger.error("ReadConfigHelperImpl", "loadReadConfig | because configString is null, so return.");
            progress1 = null;
        } else {
            progress1 = AppUtils.mapGson.fromJson(configString, CatalogPosition.class);
        }

        bookInfo.progress = progress1;
        bookInfo.localBook = shelfBean;
        infoPresenter.view.showDetail(shelfBean.bookTitle, shelfBean.bookCoverImgUri);
        infoPresenter.view.showTitle(bookInfo.getProgressText());
        infoPresenter.view.showIntroduction(bookInfo.getLengthText());
        infoPresenter.view.showPath(bookInfo.getLastModifiedText());
        infoPresenter.view.showAuthor(bookInfo.getIntroduction());
        infoPresenter.view.showSize(bookInfo.getFileSizeText(context));
        CatalogListView listView = presenter.catalogListView;

        ReadConfigHelper readHelper = bookContext.bookRepository;
        String contextPath = bookContext.bookPath;

        Objects.requireNonNull(readHelper);
        Logger.debug("ReadConfigHelperImpl", "loadBookCatalog | bookPath = " + contextPath);

        // An empty context path skips the catalog file, which leaves the list empty.
        if (!TextUtils.isEmpty(contextPath)) {

            String str = app.common.ui.widget.toast.util.ToastUtils.md5(contextPath);
            String catalogContent = FileUtils.readString(StoragePaths.instance.getCatalogMapInfoPath(str));

            if (TextUtils.isEmpty(catalogContent)) {
                Logger.error("ReadConfigHelperImpl", "loadBookCatalog | because catalogContent is null, so return.");
            } else {
                catalogMap1 = AppUtils.defaultGson.fromJson(catalogContent, BookInfoImpl.class);
            }
        } else {
            Logger.error("ReadConfigHelperImpl", "loadBookCatalog | because bookPath is null, so return.");
        }
        // A missing or unparsed catalog gives an empty list below.
        Map<Long, CatalogEntryImpl> catalogEntryImplMap = catalogMap1 == null ? null : catalogMap1.catalogMap;

        ArrayList<CatalogEntry> list = new ArrayList<>();

        if (catalogEntryImplMap != null) {
            // The list follows the map's iteration order; only the values are kept.
            for (Map.Entry<Long, CatalogEntryImpl> entryImpl : catalogEntryImplMap.entrySet()) {
                list.add(entryImpl.getValue());
            }
        }
        // -1 marks no saved position; CatalogListPresenter turns any value up to 0 into the first
        // row.
        long l = progress == null ? -1 : progress.catalogIndex;
        ((CatalogListPresenter) listView.presenter).showCatalog(list, l);
    }
}
