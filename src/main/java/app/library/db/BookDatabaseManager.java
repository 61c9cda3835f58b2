/*
 * Opens the named SQLite database through the generated DevOpenHelper and creates one DaoSession.
 * That session is shared through a single SessionHolder by the library, shelf and latest-read
 * DAOs, and all three queue their work on the executor taken from AdOpenChecker. The open happens
 * on the thread that constructs the manager.
 */
package app.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import ad.config2.AdOpenChecker;
import app.reader.bean.LatestReadRepository;
import app.library.db.library.BookLibraryDao;
import app.library.db.shelf.BookShelfDao;
import app.reader.storage.StoragePaths;
import app.common.ui.widget.toast.util.ToastUtils;
import reader.model.BookFile;

import com.ixrovan.reader.business.dao.DaoMaster;
import com.ixrovan.reader.business.dao.DaoSession;

import java.util.concurrent.Executor;

/**
 * 本地数据库
 */
public class BookDatabaseManager implements  Repository{
    public static BookDatabaseManager instance;
    public final static Executor executor = AdOpenChecker.executor;

    public BookShelfDao shelfDao;
    public BookLibraryDao libraryDao;
    public LatestReadRepository recordDao;

    public SessionHolder sessionHolder;

    public BookDatabaseManager(Context context,String dbname){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, dbname, null);
        // getWritableDatabase creates or upgrades the database file when needed, so this can be
        // slow and can throw on disk errors.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession session = daoMaster.newSession();
        sessionHolder = new SessionHolder();
        sessionHolder.session = session;
        // DAO
        libraryDao = new BookLibraryDao(sessionHolder,executor);
        shelfDao = new BookShelfDao(sessionHolder,executor);
        recordDao = new LatestReadRepository(sessionHolder,executor);
    }
    /**
     * 根据书籍路径创建书籍文件配置
     */
    public BookFile buildClientConfig(String bookPath) {
        // The catalog directory is keyed by the MD5 of the full book path, so one path always maps
        // to one directory; ReadConfigHelper reads read_config.data from that same directory.
        String md5 = ToastUtils.md5(bookPath);
        String dirPath = StoragePaths.instance.getBookCatalogDir(md5);
        BookFile config = new BookFile(bookPath, dirPath,
                3 * 1000, 15);
        return config;
    }


}
