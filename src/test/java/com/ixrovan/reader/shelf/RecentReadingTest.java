/*
 * Reads two shelved books one after the other and checks that the recent-reading tab lists them
 * newest first, that its read button reopens the newest, and that deleting a book from the shelf
 * also drops its recent entry. Books reach the shelf through Shelf.scanAndAddAll, and each read
 * goes through the detail and reader screens. The home activity is paused while another screen is
 * on top and resumed afterwards. Because the app loads its lists in the background, every count is
 * waited for before it is asserted.
 */
package com.ixrovan.reader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import app.bookshelf.BookShelfPage;
import app.latestread.LatestReadAdapter;
import app.latestread.LatestReadView;

/**
 * The paused looper runs posted work only when the test idles or waits, so the asserts follow
 * waitFor calls.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RecentReadingTest {

    /** Two books read one after the other show on the recent-reading tab, the last read first; a tap reopens it. */
    @Test
    public void listsTheBooksReadNewestFirst() throws Exception {
        StubServer.start();
        Shelf.allowStorage();
        File dir = Shelf.folder("Recent", "north.txt", Shelf.lines("North wind over the hills.", 30), "UTF-8",
                "south.txt", Shelf.lines("South sea under the sun.", 30), "UTF-8");
        ActivityController<HomeActivity> homeC = AppDriver.startToHome();
        HomeActivity home = homeC.get();
        Shelf.scanAndAddAll(homeC, dir);

        // South is read first and north second, so north is expected at position 0.
        File[] order = {new File(dir, "south.txt"), new File(dir, "north.txt")};
        for (File book : order) {
            homeC.pause();
            ActivityController<BookDetailActivity> detail = Shelf.openDetail(home, book);
            Shelf.readAndLeave(detail.get());
            // The detail screen is torn down before home resumes, so only home is active when the
            // loop runs again.
            detail.pause().stop().destroy();
            homeC.resume();
        }

        home.tabView.bookView2.performClick();
        assertEquals(1, home.viewPager.getCurrentItem());
        LatestReadView recent = (LatestReadView) home.pagerManager.pages.get(1);
        // The list is filled in the background, so the count is polled for up to ten seconds.
        AppDriver.waitFor(() -> recent.adapter.getCount() == 2, 10000);
        assertEquals(2, recent.adapter.getCount());
        assertEquals(order[1].getAbsolutePath(), bean(recent, 0));
        assertEquals(order[0].getAbsolutePath(), bean(recent, 1));
        ListView rows = recent.listView.getRefreshableView();
        // The visible texts act as the failure message, which shows what the row holds when
        // "north" is missing.
        assertTrue(AppDriver.visibleTexts(Shelf.row(rows, 0)).toString(), AppDriver.visibleTexts(Shelf.row(rows, 0)).contains("north"));
        assertTrue(AppDriver.visibleTexts(Shelf.row(rows, 1)).contains("south"));

        // Reading on from the list opens the book at its saved place.
        View row = Shelf.row(rows, 0);
        row.findViewById(R.id.latest_start_read_btn).performClick();
        Intent read = shadowOf(home).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(order[1].getAbsolutePath(), read.getStringExtra("book_path"));
        // -1 is checked rather than the getIntExtra default of 0, so the extra has to be present.
        assertEquals(-1, read.getIntExtra("catalog_index", 0));

        // Removing a book from the shelf removes its recent-reading entry too.
        home.tabView.bookView1.performClick();
        BookShelfPage shelf = Shelf.shelf(home);
        int[] slot = Shelf.slotOf(shelf, order[1].getAbsolutePath());
        // The row item is kept by reference, so the wait below can tell when the adapter has a new
        // item for that row.
        Object before = shelf.bookAdapter.getItem(slot[0]);
        Shelf.row(shelf.refreshList.getRefreshableView(), slot[0])
                .findViewById(new int[]{R.id.book_view1, R.id.book_view2, R.id.book_view3, R.id.book_view4}[slot[1]]).performLongClick();
        shelf.addDialog.okButton.performClick();
        // The shelf is read again after the delete; the entry's own delete is queued before that.
        AppDriver.waitFor(() -> shelf.bookAdapter.getItem(slot[0]) != before, 10000);
        assertTrue(Shelf.slotOf(shelf, order[1].getAbsolutePath()) == null);
        // Home is paused and resumed before the recent count is awaited.
        homeC.pause().resume();
        AppDriver.waitFor(() -> recent.adapter.getCount() == 1, 10000);
        assertEquals(1, recent.adapter.getCount());
        assertEquals(order[0].getAbsolutePath(), bean(recent, 0));
    }

    private static String bean(LatestReadView recent, int i) {
        // Each adapter item wraps a LatestReadItem in its data field; bookPath is read from its
        // bean.
        return ((LatestReadAdapter.LatestReadItem) ((LatestReadAdapter) recent.adapter.getItem(i)).data).bean.bookPath;
    }
}
