/*
 * Validates a new book's title and content, writes the content to a new text file under the
 * storage root, records it in the library database, then reports the result. Callbacks run on
 * whichever thread calls run.
 */
package app.booklibrary;

import android.text.TextUtils;

import app.file.FileUtils;
import app.library.db.BookDatabaseManager;
import app.library.db.library.BookLibraryBean;
import app.reader.storage.StoragePaths;

import java.io.File;

/**
 * 保存新建书籍的任务
 */
public class SaveNewBookTask implements Runnable {

    public final NewBookParams params;
    public final NewBookCallback callback;

    public SaveNewBookTask(NewBookParams params, NewBookCallback callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The isEmpty check guards against null before trim; a title of only spaces counts as
        // empty, and content is checked only after the title passes.
        if (TextUtils.isEmpty(params.title) || TextUtils.isEmpty(params.title.trim())) {
            callback.showEmptyTitle();
            return;
        }

        if (TextUtils.isEmpty(params.content) || TextUtils.isEmpty(params.content.trim())) {
            callback.showEmptyContent();
            return;
        }

        // Truncation writes back into params, so the caller's object keeps the shortened title; a
        // 45-character title becomes its first 30 characters.
        if (params.title.length() > 30) {
            params.title = params.title.substring(0, 30);
        }

        StringBuilder filePathBuilder = new StringBuilder();
        String rootDir = StoragePaths.rootDir;
        // Slashes become underscores, so the title a/b gives a_b_ followed by the millisecond time
        // and .txt.
        String newFilePath = new StringBuilder(filePathBuilder.append(rootDir).append("/新建书本").toString())
                .append(File.separator).append(params.title.replace("/", "_").replace("\\", "_")).append("_")
                .append(System.currentTimeMillis()).append(".txt").toString();
        boolean isSucc = FileUtils.writeStringToFile(params.content, newFilePath, "UTF-8", true, false);
        if (isSucc) {
            File file1 = new File(newFilePath);
            BookLibraryBean bookLibraryBean = new BookLibraryBean();
            bookLibraryBean.readTimestamp = System.currentTimeMillis();
            bookLibraryBean.addTimestamp = file1.length();
            bookLibraryBean.bookPath = file1.getAbsolutePath();
            bookLibraryBean.bookName = FileUtils.getFileName(file1.getAbsolutePath());
            BookDatabaseManager.instance.libraryDao.insert(bookLibraryBean);

            callback.onSaveSuccess();
        } else {
            callback.showSaveError("save file failed.");
        }
    }
}
