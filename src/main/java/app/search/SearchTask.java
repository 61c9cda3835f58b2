/*
 * Runs one full search. It resets the searcher's state, walks from rootPath, and then turns every
 * found file into a library bean. The beans are written to the database on the DAO's executor,
 * while the same list goes to onBooksLoaded on the current thread, so the callback does not wait
 * for the write. The callback is cast to BookLibraryPresenterAdapter without a check.
 */
package app.search;

import app.library.db.library.BookLibraryBean;
import app.bookshelf2.BookLibraryCallback;
import app.bookshelf2.BookLibraryData;
import app.bookshelf2.BookLibraryPresenterAdapter;
import app.library.db.AsyncDao;
import app.library.db.BookDatabaseManager;
import app.library.db.InsertListTask;
import app.log.Logger;
import app.task2.NameRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: SearchTask
 */
public class SearchTask implements Runnable {

    public final FileSearcher searcher;

    public final BookShelfPresenter callback;

    public final String rootPath;

    public SearchTask(FileSearcher searcher, BookShelfPresenter callback, String rootPath) {
        this.searcher = searcher;
        this.callback = callback;
        this.rootPath = rootPath;
    }


    @Override
    public void run() {
        // Must be set before the walk, because searchDirectory stops going into entries while this
        // is false.
        searcher.searching = true;
        // The result list is shared across searches, so old matches are dropped and the library is
        // told it is empty before new matches arrive.
        searcher.foundFiles.clear();
        ((BookLibraryPresenterAdapter) callback).model.callback.onEmpty();
        Logger.debug("SearchFileHelper", "startSearch | search start");
        // Blocks until the walk ends; all onBookAdded calls happen during this call.
        searcher.searchDirectory(rootPath, callback);
        // 搜索完成了，返回整个搜索结果的集合
        Logger.debug("SearchFileHelper", "startSearch | search completed.");
        List<File> files = searcher.foundFiles;
        BookLibraryData data = ((BookLibraryPresenterAdapter) callback).model;
        BookLibraryCallback libraryCallback = data.callback;
        ArrayList<BookLibraryBean> beans = new ArrayList<>();
        for (File file : files) {
            // Beans are built from whatever was collected, which includes a partial list when the
            // search was stopped early.
            beans.add(data.createBookInfo(file));
        }
        // 异步写入数据库
        AsyncDao dao = BookDatabaseManager.instance.libraryDao;
        // The database insert is handed to the DAO's own executor, so this thread moves straight
        // on to deliver the list.
        dao.executor.execute(new NameRunnable(new InsertListTask(dao, beans), "insertList"));
        libraryCallback.onBooksLoaded(beans);
    }
}
