/*
 * Continues BookLibraryData's add loop after each catalog build. On success it writes the built
 * BookInfo as JSON, inserts a BookShelfBean for the current entry, reports progress and advances
 * addIndex. On error it reports progress and advances without saving anything. Either way it calls
 * addNextBook for the next entry or, past the last one, reports completion through onLoadingStart,
 * which is also what a cancel produces here.
 */
package app.bookshelf2;

import app.common.ui.widget.toast.util.ToastUtils;
import app.library.db.BookDatabaseManager;
import app.library.db.library.BookLibraryBean;
import app.library.db.shelf.BookShelfBean;
import app.reader.storage.StoragePaths;
import app.file.FileUtils;
import app.log.Logger;
import app.settings2.AppUtils;
import reader.book.BookListener;
import reader.model.BookInfo;
import reader.model.CatalogEntry;
import reader.model.Page;

import java.util.List;

public class CatalogCallback implements BookListener {

    public final BookLibraryData libraryData;

    public CatalogCallback(BookLibraryData libraryData) {
        this.libraryData = libraryData;
    }

    /**
     * 目录生成完成后保存目录并加入书架，然后处理下一本书。
     *
     * @param localBookInfo 本地生成的书籍信息。包含目录信息。
     */
    @Override
    public void onBookInfoLoaded(BookInfo localBookInfo) {
        Logger.debug("BookLibraryData", "onBookCatalogMap | 3 mIsRun = " + libraryData.running + ", ThreadName = " + Thread.currentThread().getName());
        // A cancel during the build reports completion instead of saving, so the shelf gets no
        // entry for this book.
        if (!libraryData.running) {
            Logger.debug("BookLibraryData", "onBookCatalogMap | make catalog is canceled");
            libraryData.callback.onLoadingStart();
            return;
        }
        // 先把目录信息保存起来。用于阅读的时候使用
        String filePath = localBookInfo.getFilePath();
        String md5 = ToastUtils.getMD5(filePath);
        Logger.debug("ReadConfigHelperImpl", "saveBookCatalog | filePath = " + filePath + ", md5 = " + md5);
        // The JSON file is keyed by ToastUtils.getMD5 of the file path, as is the catalog
        // directory below.
        FileUtils.writeString(AppUtils.defaultGson.toJson(localBookInfo), StoragePaths.instance.getCatalogMapInfoPath(md5), true, false);

        // 再插入进书架。
        BookLibraryBean bookInfo = libraryData.bookInfos[libraryData.addIndex];
        BookShelfBean shelfBean = new BookShelfBean();
        shelfBean.bookAddTimestamp = System.currentTimeMillis();
        // addTimestamp holds the file length set by createBookInfo, so it becomes the shelf's
        // bookFileSize.
        shelfBean.bookFileSize = bookInfo.addTimestamp;
        shelfBean.bookPath = bookInfo.bookPath;
        shelfBean.bookTitle = bookInfo.bookName;
        BookDatabaseManager.instance.buildClientConfig(shelfBean.bookPath);
        // 设置页面的初始设置, 先使用Java代码设置为
        shelfBean.catalogContentSize = 3000;
        shelfBean.catalogNameLength = 15;
        String bookMd5 = ToastUtils.getMD5(localBookInfo.getFilePath());
        // This is the same directory from which BookInfoViewModel.getIntroduction reads 1.data.
        shelfBean.catalogParentPath = StoragePaths.instance.getBookCatalogDir(bookMd5);
        BookDatabaseManager.instance.shelfDao.insert(shelfBean);

        Logger.debug("BookLibraryData", "onBookCatalogMap | " + localBookInfo.getFilePath() + " make catalog successful, continue make next book.");
        // 更新界面进度。
        libraryData.callback.onProgress(libraryData.addIndex + 1, libraryData.bookInfos.length);
        libraryData.addIndex = libraryData.addIndex + 1;
        Logger.debug("BookLibraryData", "onBookCatalogMap | mAddIndex = " + libraryData.addIndex);

        // The last book ends the loop with onLoadingStart instead of another addNextBook.
        if (libraryData.addIndex >= libraryData.bookInfos.length) {
            Logger.debug("BookLibraryData", "onBookCatalogMap | completed make all book catalog.");
            libraryData.callback.onLoadingStart();
            return;
        }

        libraryData.addNextBook();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPagesLoaded(List<Page> pages, CatalogEntry currentCatalog, long progress) {
    }

    @Override
    public void onError(String s) {
        Logger.debug("BookLibraryData", "onFailed | msg = " + s);
        if (!libraryData.running) {
            libraryData.callback.onLoadingStart();
            return;
        }
        // A failed book still counts toward progress and is skipped, with no shelf row and no
        // catalog JSON.
        libraryData.callback.onProgress(libraryData.addIndex + 1, libraryData.bookInfos.length);
        libraryData.addIndex = libraryData.addIndex + 1;
        if (libraryData.addIndex >= libraryData.bookInfos.length) {
            libraryData.callback.onLoadingStart();
            return;
        }
        libraryData.addNextBook();
    }
}
