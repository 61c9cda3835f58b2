package lib.reader.business.core.data;

import android.app.Application;
import android.content.SharedPreferences;

import app.library.db.BookDatabaseManager;

/**
 * Process-wide data store of the main process, kept in the preferences file named dataName.
 */
public class ReaderDataManager {
    public static ReaderDataManager instance;

    public final Application application;
    public final SharedPreferences preferences;

    public ReaderDataManager(Application application, String dataName) {
        this.application = application;
        this.preferences = application.getSharedPreferences(dataName, Application.MODE_PRIVATE);
        // The book database (shelf, library and latest-read tables) of the main process.
        BookDatabaseManager.instance = new BookDatabaseManager(application, dataName);
    }
}
