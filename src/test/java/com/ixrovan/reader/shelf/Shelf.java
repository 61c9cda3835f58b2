package com.ixrovan.reader.shelf;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.scandir.ScanDirActivity;
import com.ixrovan.reader.testing.AppDriver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.bookshelf.BookShelfListAdapter;
import app.bookshelf.BookShelfPage;
import app.bookshelf.MyPage;
import app.bookshelf2.BookLibraryAdapter;
import app.library.db.shelf.BookShelfBean;

/** The host's storage set-up and the steps a user takes on the shelf and scan screens. */
public final class Shelf {
    private Shelf() {
    }

    /** Storage as a device has it: mounted, permissions granted, full file access allowed. */
    public static void allowStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    /** A folder on the device's storage holding the given files (name, text, charset). */
    public static File folder(String name, Object... nameTextCharset) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        dir.mkdirs();
        for (int i = 0; i < nameTextCharset.length; i += 3) {
            Files.write(new File(dir, (String) nameTextCharset[i]).toPath(),
                    ((String) nameTextCharset[i + 1]).getBytes(Charset.forName((String) nameTextCharset[i + 2])));
        }
        return dir;
    }

    /** Text of n lines that each hold the given line. */
    public static String lines(String line, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(line).append('\n');
        }
        return b.toString();
    }

    public static BookShelfPage shelf(HomeActivity home) {
        return (BookShelfPage) home.pagerManager.pages.get(0);
    }

    /** The activity that `from` started last, built as Android would. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The my tab's 扫描书籍 entry. */
    public static ActivityController<ScanDirActivity> openScan(HomeActivity home) {
        home.tabView.bookView4.performClick();
        ((MyPage) home.pagerManager.pages.get(3)).scanDirParent.performClick();
        return next(home, ScanDirActivity.class);
    }

    /** Scans dir (as the picker hands it back), adds every book found and waits for the shelf rows. */
    public static void scanAndAddAll(ActivityController<HomeActivity> home, File dir) {
        home.pause();
        ActivityController<ScanDirActivity> scanC = openScan(home.get());
        ScanDirActivity scan = scanC.get();
        scan.scanPathParent.performClick();
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", dir.getAbsolutePath()));
        scanAndAdd(scan);
        List<String> found = new ArrayList<>();
        for (int i = 0; i < scan.bookLibraryView.bookAdapter.getCount(); i++) {
            found.add(((BookLibraryAdapter.BookItem) ((BookLibraryAdapter) scan.bookLibraryView.bookAdapter.getItem(i)).data).bookInfo.bookPath);
        }
        scanC.pause().stop().destroy();
        home.resume();
        BookShelfPage shelf = shelf(home.get());
        AppDriver.waitFor(() -> found.stream().allMatch(p -> slotOf(shelf, p) != null), 10000);
    }

    /** On the scan screen with a folder chosen: start, wait for the list, add all, confirm, wait for the end. */
    public static void scanAndAdd(ScanDirActivity scan) {
        scan.scanStartIv.performClick();
        AppDriver.waitFor(() -> !scan.controller.loading, 10000);
        scan.oneKeyAddBtn.performClick();
        int toasts = ShadowToast.shownToastCount();
        scan.addBookDialog.okButton.performClick();
        String done = scan.getString(R.string.already_add_my_book_shelf);
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts && done.equals(ShadowToast.getTextOfLatestToast()), 20000);
    }

    /** The row view the shelf's list shows at position, laid out as on screen. */
    public static View row(ListView list, int position) {
        AppDriver.idle(50);
        int first = list.getFirstVisiblePosition();
        View v = list.getChildAt(position - first + list.getHeaderViewsCount());
        return v != null ? v : list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** The shelf slot (row, slot 0-3) that holds the book at path, or null. */
    public static int[] slotOf(BookShelfPage shelf, String path) {
        for (int i = 0; i < shelf.bookAdapter.getCount(); i++) {
            BookShelfListAdapter.BookShelfRow r = (BookShelfListAdapter.BookShelfRow) ((BookShelfListAdapter) shelf.bookAdapter.getItem(i)).data;
            BookShelfBean[] four = {r.first, r.second, r.third, r.fourth};
            for (int j = 0; j < 4; j++) {
                if (four[j] != null && path.equals(four[j].bookPath)) {
                    return new int[]{i, j};
                }
            }
        }
        return null;
    }

    /** Taps the book's cover on the shelf and builds the detail screen it opens. */
    public static ActivityController<BookDetailActivity> openDetail(HomeActivity home, File book) {
        BookShelfPage shelf = shelf(home);
        AppDriver.waitFor(() -> slotOf(shelf, book.getAbsolutePath()) != null, 10000);
        int[] slot = slotOf(shelf, book.getAbsolutePath());
        assertNotNull(book + " is not on the shelf", slot);
        View row = row(shelf.refreshList.getRefreshableView(), slot[0]);
        row.findViewById(new int[]{R.id.book_view1, R.id.book_view2, R.id.book_view3, R.id.book_view4}[slot[1]]).performClick();
        return next(home, BookDetailActivity.class);
    }

    /** From the detail screen: start reading, confirm the first-use tip, then leave by the back key. */
    public static void readAndLeave(BookDetailActivity detail) {
        detail.findViewById(R.id.detail_start_read_btn).performClick();
        ActivityController<BookReadActivity> readC = next(detail, BookReadActivity.class);
        BookReadActivity read = readC.get();
        AppDriver.idle(100);
        if (read.tipDialog.isShowing()) {
            read.tipDialog.knowButton.performClick();
        }
        AppDriver.waitFor(() -> read.pagerAdapter.getCount() > 0, 10000);
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.waitFor(read::isFinishing, 10000);
        readC.pause().stop().destroy();
    }
}
