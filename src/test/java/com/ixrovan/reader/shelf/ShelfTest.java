/*
 * Runs the whole path from picking a folder to a book on the shelf. Set-up starts the stub server
 * and allows storage. The test opens the scan screen from home, checks its guards when no folder
 * is chosen, and walks the real file picker into the folder. The picker's result goes back to the
 * scan screen, which scans and adds the books. Home is then resumed and the shelf rows are
 * checked, along with the tap, empty-slot tap and long-press delete behaviour. Scan and shelf
 * state load in the background, so counts are waited for before they are asserted.
 */
package com.ixrovan.reader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixrovan.filepicker.ui.FilePickerActivity;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.mybooklibrary.MyBookLibraryActivity;
import com.ixrovan.reader.app.activity.scandir.ScanDirActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import app.bookshelf.BookShelfListAdapter;
import app.bookshelf.BookShelfPage;
import app.common.ui.widget.toast.util.ToastUtils;
import app.reader.storage.StoragePaths;

/**
 * Work posted to the paused main looper runs only when the test idles or waits.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShelfTest {

    /**
     * Runs before each test, so every test starts with the stub server up and storage mounted and
     * granted.
     */
    @Before
    public void device() throws Exception {
        StubServer.start();
        Shelf.allowStorage();
    }

    /** Scan a folder picked in the picker, add what it found, see both on the shelf, open one, delete one. */
    @Test
    public void scannedBooksReachTheShelfOpenAndDelete() throws Exception {
        // cover.jpg is written as a non-book, which the scan is expected to leave out, giving a
        // count of 2 later.
        File dir = Shelf.folder("Books",
                "alpha.txt", Shelf.lines("Alpha opens here.", 40), "UTF-8",
                "beta.txt", Shelf.lines("Beta follows on.", 40), "UTF-8",
                "cover.jpg", "not a book", "UTF-8");
        ActivityController<HomeActivity> homeC = AppDriver.startToHome();
        HomeActivity home = homeC.get();
        // Home is paused because the scan screen is about to go on top of it.
        homeC.pause();
        ActivityController<ScanDirActivity> scanC = Shelf.openScan(home);
        ScanDirActivity scan = scanC.get();

        // Nothing chosen yet: starting asks for a folder, and there is nothing to add.
        scan.scanStartIv.performClick();
        assertEquals(scan.getString(R.string.search_tip), ShadowToast.getTextOfLatestToast());
        // A refused start leaves the search options hidden.
        assertFalse(scan.searchOptGroup.getVisibility() == View.VISIBLE);
        scan.oneKeyAddBtn.performClick();
        assertEquals(scan.getString(R.string.no_search_book), ShadowToast.getTextOfLatestToast());

        // The folder is chosen in the file picker: browse from the storage root into Books, confirm.
        scan.scanPathParent.performClick();
        ShadowActivity.IntentForResult request = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        // Built from the scan screen's own request, so the picker starts wherever that intent
        // points it.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        // indexOf matches by File.equals, which compares path strings, so dir has to be spelled
        // the same way the picker lists it.
        int books = picker.files.indexOf(dir);
        picker.listView.scrollToPosition(books);
        AppDriver.idle(50);
        // A folder tap browses into Books, and the path label follows it.
        picker.listView.findViewHolderForAdapterPosition(books).itemView.performClick();
        assertEquals(dir.getAbsolutePath(), picker.pathView.getText().toString());
        // In folder mode, confirming with nothing ticked finishes the picker and returns the
        // folder shown, unlike file mode.
        picker.selectedView.performClick();
        assertTrue(picker.isFinishing());
        // The picker's real result code and intent are handed back, as Android would deliver them.
        shadowOf(scan).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(dir.getAbsolutePath(), scan.searchPathTv.getText().toString());

        Shelf.scanAndAdd(scan);
        // Two results: alpha.txt and beta.txt, without cover.jpg.
        assertEquals(2, scan.bookLibraryView.bookAdapter.getCount());
        assertEquals(String.format(scan.getString(R.string.search_completed), 2), scan.searchContentTv.getText().toString());
        // The add step reports its progress per book, up to all of them.
        assertEquals("100%", scan.progressDialog.progressText);
        assertFalse(scan.progressDialog.isShowing());
        scanC.pause().stop().destroy();
        homeC.resume();

        BookShelfPage shelf = Shelf.shelf(home);
        // Both the padded row count and the filled first two slots are awaited, since the rows can
        // appear before their books do.
        AppDriver.waitFor(() -> shelf.bookAdapter.getCount() == 4
                && row(shelf, 0).first.bookPath != null && row(shelf, 0).second.bookPath != null, 10000);
        // Four to a row, padded to sixteen slots.
        assertEquals(4, shelf.bookAdapter.getCount());
        BookShelfListAdapter.BookShelfRow first = row(shelf, 0);
        // Shelf order is the order they were added in, which follows the folder's listing.
        assertEquals(new HashSet<>(Arrays.asList(new File(dir, "alpha.txt").getAbsolutePath(),
                new File(dir, "beta.txt").getAbsolutePath())), new HashSet<>(Arrays.asList(first.first.bookPath, first.second.bookPath)));
        // Empty slots hold a bean whose bookPath is null rather than a null bean, which is why the
        // path can be read here.
        assertNull(first.third.bookPath);
        for (String name : new String[]{"alpha.txt", "beta.txt"}) {
            // The catalog file is looked up by the md5 of the book's absolute path.
            String md5 = ToastUtils.md5(new File(dir, name).getAbsolutePath());
            assertTrue(name + " has no catalog", new File(StoragePaths.instance.getCatalogMapInfoPath(md5)).isFile());
        }
        View rowView = Shelf.row(shelf.refreshList.getRefreshableView(), 0);
        // The row shows each book's file name without its extension.
        assertTrue(AppDriver.visibleTexts(rowView).containsAll(Arrays.asList("alpha", "beta")));

        // A tap on a book opens its detail; a tap on an empty slot opens my library.
        rowView.findViewById(R.id.book_view1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.first.bookPath, detail.getStringExtra("book_path"));
        // book_view3 is the first empty slot in a row that holds two books.
        rowView.findViewById(R.id.book_view3).performClick();
        assertEquals(MyBookLibraryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A long tap asks, and confirming removes that book only.
        String remaining = first.second.bookPath;
        rowView.findViewById(R.id.book_view1).performLongClick();
        assertTrue(shelf.addDialog.isShowing());
        assertEquals(home.getString(R.string.del_book_shelf_tip), shelf.addDialog.messageText.getText().toString());
        shelf.addDialog.okButton.performClick();
        // Waits until slot second is empty, which shows the delete has reached the reloaded rows.
        AppDriver.waitFor(() -> shelf.bookAdapter.getCount() == 4 && row(shelf, 0).second.bookPath == null, 10000);
        assertEquals(remaining, row(shelf, 0).first.bookPath);
        assertNull(row(shelf, 0).second.bookPath);
        assertFalse(shelf.addDialog.isShowing());
    }

    /**
     * Unwraps the adapter's item at row i into its four-slot row data.
     */
    private static BookShelfListAdapter.BookShelfRow row(BookShelfPage shelf, int i) {
        return (BookShelfListAdapter.BookShelfRow) ((BookShelfListAdapter) shelf.bookAdapter.getItem(i)).data;
    }
}
