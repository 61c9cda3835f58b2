/*
 * Runs the add-to-shelf loop for a batch of books one catalog build at a time. After the presenter
 * sets bookInfos, addIndex 0 and running, addNextBook queries the shelf by the current path: an
 * already-shelved book is skipped at once, otherwise a CatalogTask is queued on the generator's
 * executor. CatalogCallback, installed as the BookImpl listener, advances addIndex when that build
 * finishes or fails and calls addNextBook again. The volatile running flag, cleared by cancel, is
 * rechecked at every step, and reaching the end is reported through callback.onLoadingStart.
 */
package app.bookshelf2;

import android.text.TextUtils;

import app.common.ui.widget.toast.util.ToastUtils;
import app.library.db.BookDatabaseManager;
import app.library.db.ReadConfigHelper;
import app.library.db.ResultCallback;
import app.library.db.library.BookLibraryBean;
import app.library.db.shelf.BookShelfBean;
import app.reader.storage.StoragePaths;
import app.file.FileUtils;
import app.log.Logger;
import app.search.FileScanner;
import app.search.FileSearcher;
import app.task2.NameRunnable;
import app.settings2.AppUtils;
import reader.book.Book;
import reader.book.BookWrapper;
import reader.book.BookImpl;
import reader.book.BookListener;
import app.catalog.ReaderBase;
import app.catalog.MakeCatalogReaderStrategy;
import app.catalog.CatalogTask;
import reader.model.BookFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class BookLibraryData implements BookLibraryModel {

    public static final String[] textExtensions = {".txt"};

    public static final String[] bookExtensions = {".txt", ".jpg", ".mp3"};

    /**
     * Receives progress and completion events; the presenter sets it to a main-thread wrapper
     * before any add starts.
     */
    public BookLibraryCallback callback;

    /**
     * Batch being added; addIndex indexes into it and must stay below its length whenever
     * addNextBook or CatalogCallback reads it.
     */
    public BookLibraryBean[] bookInfos;

    /**
     * 当前编辑的书籍Id。
     */
    public int addIndex;

    /**
     * 是否在扫描。
     */
    public volatile boolean running;

    public FileScanner scanner;
    public Book catalogMaker;
    public ReadConfigHelper repository;

    /**
     * Configures the scanner for .txt files only and wires a CatalogCallback as the BookImpl
     * listener, which is what continues the loop after each catalog build.
     */
    public BookLibraryData() {
        scanner = new FileSearcher();
        ((FileSearcher) scanner).setFileSuffix(textExtensions);
        catalogMaker = new BookImpl();
        ((BookImpl) catalogMaker).listener = new CatalogCallback(this);

        repository = new ReadConfigHelper();
    }

    @Override
    public void cancel() {
        Logger.debug("BookLibraryData", "cancel");
        // Cleared first so callbacks already in flight see the cancel and stop advancing; the
        // scanner and catalog builder are stopped after it.
        this.running = false;

        ((FileSearcher) scanner).stopSearch();
        ((BookImpl) catalogMaker).cancel();
    }

    /**
     * Builds a library entry from a file: addTimestamp holds the file length in bytes, which the
     * adapter and CatalogCallback later read as the size, and readTimestamp is the creation time.
     */
    public final BookLibraryBean createBookInfo(File file) {
        BookLibraryBean bookInfo = new BookLibraryBean();
        bookInfo.readTimestamp = System.currentTimeMillis();
        bookInfo.addTimestamp = file.length();
        bookInfo.bookPath = file.getAbsolutePath();
        bookInfo.bookName = FileUtils.getFileName(file.getAbsolutePath());

        return bookInfo;
    }

    /**
     * 处理当前书籍：已有目录则跳到下一本，否则在后台生成目录。
     */
    public final void addNextBook() {
        Logger.debug("BookLibraryData", "doAddBookShelf | 1 mIsRun = " + running + ", threadName = " + Thread.currentThread().getName());
        if (!this.running) {
            Logger.debug("BookLibraryData", "doAddBookShelf | add book shelf is canceled, so return.");
            return;
        }

        // Precondition: addIndex < bookInfos.length, kept by the empty check in addBookShelf and
        // the end checks after each increment.
        BookLibraryBean bookInfo = bookInfos[addIndex];
        Logger.debug("BookLibraryData", "doAddBookShelf | mAddIndex = " + addIndex);

        BookShelfBean mShelfBean = new BookShelfBean();
        mShelfBean.bookPath = bookInfo.bookPath;
        // Looks up the shelf by path only; running is checked again in onLoaded because cancel may
        // happen while the query is pending.
        BookDatabaseManager.instance.shelfDao.query(mShelfBean, new ResultCallback() {
            @Override
            public void onLoaded(Object o) {
                BookShelfBean bookShelfBean = (BookShelfBean) o;
                Logger.debug("BookLibraryData", "doAddBookShelf | 2 mIsRun = " + running + ", threadName = " + Thread.currentThread().getName());
                // A cancel noticed here returns without any callback, unlike the cancel paths in
                // CatalogCallback.
                if (!running) {
                    Logger.debug("BookLibraryData", "doAddBookShelf | inner add book shelf is canceled, so return.");
                    return;
                }
                // 之前已经生成目录，则不需要重新生成。
                if (bookShelfBean != null && !TextUtils.isEmpty(bookShelfBean.bookPath)) {
                    addIndex = addIndex + 1;
                    Logger.debug("BookLibraryData", "onQuery | this book already make catalog, so not need make, mAddIndex = " + addIndex);
                    // When the last book is already on the shelf, completion is reported here
                    // because no catalog task will run to report it.
                    if (addIndex >= bookInfos.length) {
                        Logger.debug("BookLibraryData", "onQuery | completed make all book catalog.");
                        callback.onLoadingStart();
                        return;
                    }
                    addNextBook();
                } else {
                    String md5 = ToastUtils.getMD5(bookInfo.bookPath);
                    String catalogParentPath = StoragePaths.instance.getBookCatalogDir(md5);
                    Logger.debug("BookLibraryData", "onQuery | this book not make catalog, so need make， catalogParentPath = " + catalogParentPath);

                    // 关键代码，启动后台线程生成目录。
                    Book catalogMaker = BookLibraryData.this.catalogMaker;
                    BookFile bookFile = BookDatabaseManager.instance.buildClientConfig(bookInfo.bookPath);
                    BookImpl bookImpl = (BookImpl) catalogMaker;
                    bookImpl.bookFile = bookFile;
                    try {
                        // A charset detection failure falls back to UTF-8 so the catalog can still
                        // be built.
                        bookImpl.charsetName = AppUtils.detectCharset(bookFile.filePath);
                    } catch (Exception e) {
                        bookImpl.charsetName = "UTF-8";
                        Logger.errorWithThrowable("BookImpl", "[initCatalog]", e);
                    }
                    Logger.debug("BookImpl", "initCatalog | mCharacterName = " + bookImpl.charsetName);
                    ReaderBase catalogGenerator = bookImpl.reader;
                    String characterName = bookImpl.charsetName;
                    BookWrapper catalogCallback = new BookWrapper(bookImpl);
                    MakeCatalogReaderStrategy generatorImpl = (MakeCatalogReaderStrategy) catalogGenerator;
                    BookListener bookListener = bookImpl.listener;
                    // Notifies the listener before the task is queued; CatalogCallback's onStart
                    // does nothing.
                    if (bookListener != null) {
                        bookListener.onStart();
                    }
                    // The loop advances only when CatalogCallback's onBookInfoLoaded or onError
                    // runs.
                    generatorImpl.executor.execute(new NameRunnable(
                            new CatalogTask(generatorImpl, bookFile, characterName, catalogCallback), "[makeCatalog]"));
                }
            }

            @Override
            public void onListLoaded(List list) {
            }
        });

    }
}
