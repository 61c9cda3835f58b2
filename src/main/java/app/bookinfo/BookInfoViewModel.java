/*
 * Turns a book's stored records into display strings for a detail screen. Each text getter except
 * getProgressText prefers localBook, falls back to remoteBook, and returns "-" when nothing
 * applies. Progress text comes separately from the CatalogPosition.
 */
package app.bookinfo;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import app.common.ui.widget.toast.util.ToastUtils;
import reader.activity.listener.Cancelable;
import app.reader.bean.LatestReadBean;
import app.reader.model.CatalogPosition;
import app.library.db.shelf.BookShelfBean;
import app.reader.storage.StoragePaths;
import app.file.FileUtils;
import app.log.Logger;
import app.settings2.AppUtils;

import java.util.Locale;

public class BookInfoViewModel implements Cancelable {

    public BookShelfBean localBook;
    public LatestReadBean remoteBook;

    public CatalogPosition progress;

    /**
     * Formats bookAddTimestamp of whichever book is set, and localBook wins when both are set.
     */
    public String getLastModifiedText() {
        if (localBook != null) {
            return AppUtils.formatDate(localBook.bookAddTimestamp);
        } else {
            return remoteBook != null ? AppUtils.formatDate(remoteBook.bookAddTimestamp) : "-";
        }
    }

    public String getIntroduction() {
        String bookPath = "";
        if (localBook != null) {
            bookPath = localBook.bookPath;
        } else {
            if (remoteBook != null) {
                bookPath = remoteBook.bookPath;
            }
        }

        // The catalog directory is keyed by ToastUtils.getMD5 of the path, the same directory
        // CatalogCallback stores as catalogParentPath; with neither book set, the empty path is
        // still passed through.
        String md5 = ToastUtils.getMD5(bookPath);
        String catalogParentPath = StoragePaths.instance.getBookCatalogDir(md5);
        Logger.debug("BookInfoViewlData", "getBookIntroduce | catalogParentPath = " + catalogParentPath);

        // 简介取自第一个目录数据文件的开头部分。
        String bookIntroduct = FileUtils.readString(catalogParentPath + "/1.data");
        // TextUtils.isEmpty treats null as empty, so a null or empty read yields "-"; longer text
        // is cut to its first 90 characters, e.g. 250 characters become 90.
        if (!TextUtils.isEmpty(bookIntroduct)) {
            if (bookIntroduct.length() > 90) {
                bookIntroduct = bookIntroduct.substring(0, 90);
            }
        } else {
            bookIntroduct = "-";
        }
        return bookIntroduct;
    }

    public String getFileSizeText(Context context) {
        if (localBook != null) {
            return Formatter.formatFileSize(context, localBook.bookFileSize);
        } else {
            if (remoteBook != null) {
                return Formatter.formatFileSize(context, remoteBook.bookFileSize);
            }

            return "-";
        }
    }

    public String getLengthText() {
        // A zero latestReadTimestamp counts as never read, so a local book with zero falls through
        // to remoteBook before "-".
        if (localBook != null && localBook.latestReadTimestamp != 0) {
            return AppUtils.formatDate(localBook.latestReadTimestamp);
        } else {
            if (remoteBook != null && remoteBook.latestReadTimestamp != 0) {
                return AppUtils.formatDate(remoteBook.latestReadTimestamp);
            }
            return "-";
        }
    }

    public String getProgressText() {
        if (progress != null && progress.pageInfo != null) {
            // Two decimals in the default locale, e.g. 37.5 becomes "37.50%"; a missing position
            // or pageInfo gives "0%".
            return String.format(Locale.getDefault(), "%.2f", progress.pageInfo.progress) + "%";
        } else {
            return "0%";
        }
    }

    @Override
    public void cancel() {

    }
}
