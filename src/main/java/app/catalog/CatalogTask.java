/*
 * Runs one catalog build on an executor thread. It sets the owner's running flag, closes the
 * owner's reader and reopens it on the catalog file, with path given as the charset name, then
 * calls doMakeCatalog. Any exception is logged. If a callback exists, the exception message goes
 * to the book listener's onError, and the callback must be a BookWrapper or the cast fails.
 */
package app.catalog;

import reader.book.BookListener;
import reader.book.BookWrapper;
import reader.model.BookFile;
import app.log.Logger;

/**
 * 生成目录的任务
 */
public class CatalogTask implements Runnable {
    public final MakeCatalogReaderStrategy owner;
    public final BookFile catalog;
    public final String path;
    public final CatalogCallback callback;

    public CatalogTask(MakeCatalogReaderStrategy owner, BookFile catalog, String path, CatalogCallback callback) {
        this.owner = owner;
        this.catalog = catalog;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public void run() {
        owner.running = true;
        try {
            owner.reader.close();
            owner.reader.initReader(catalog.filePath, path);
            MakeCatalogReaderStrategy.doMakeCatalog(owner, catalog, path, callback);
        } catch (Exception e) {
            Logger.errorWithThrowable("MakeCatalogReaderStrategy", "makeCatalog", e);
            if (callback != null) {
                String message = e.getMessage();
                BookListener listener = ((BookWrapper) callback).book.listener;
                if (listener != null) {
                    listener.onError(message);
                }
            }
        }
    }
}
