/*
 * Follows a book from the shelf into its detail screen and then on to the reader. The test starts
 * the stub server, writes a 140-line text file, then scans and adds it through the Shelf helpers.
 * It opens the book's detail and waits for the catalog list to fill. Then it checks the book info
 * texts, both catalog rows, and the intents fired by a row tap and by the start-read button.
 */
package com.ixrovan.reader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.format.Formatter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.bookinfoview.BookInfoView;
import com.ixrovan.reader.app.cataloglistview.CatalogListView;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DetailTest {
    /**
     * Exactly 40 characters, so 75 of these lines reach the 3000-character cut that closes chapter
     * 1.
     */
    private static final String ONE = "The first chapter line, forty letters...";
    /**
     * 39 characters: chapter 2 holds 25 lines of ONE and 40 of TWO, 1000 + 1560 = 2560 characters,
     * under 3000, so there is no third chapter.
     */
    private static final String TWO = "Then the second chapter goes on to end.";

    /** Shelf → detail: the book's facts and its two chapters; a chapter tap opens the reader there. */
    @Test
    public void detailShowsTheCatalogAndAChapterOpensTheReader() throws Exception {
        // The server and storage access must be in place before the app starts and the scan runs.
        StubServer.start();
        Shelf.allowStorage();
        // 100 lines of 40 characters: chapter 1 closes on line 75, chapter 2 holds the rest.
        File dir = Shelf.folder("Detail", "story.txt", Shelf.lines(ONE, 100) + Shelf.lines(TWO, 40), "UTF-8");
        File book = new File(dir, "story.txt");
        ActivityController<HomeActivity> home = AppDriver.startToHome();
        Shelf.scanAndAddAll(home, dir);

        BookDetailActivity detail = Shelf.openDetail(home.get(), book).get();
        CatalogListView catalog = detail.findViewById(R.id.catalog_list_view);
        // The catalog is built after the detail screen opens, so the test waits up to 10 s for
        // both rows.
        AppDriver.waitFor(() -> catalog.adapter.getCount() == 2, 10000);
        assertEquals(2, catalog.adapter.getCount());

        BookInfoView info = detail.findViewById(R.id.book_info_view);
        List<String> texts = AppDriver.visibleTexts(info);
        assertTrue(texts.toString(), texts.contains("story"));
        // The size text is the app's format string filled with the platform Formatter's rendering
        // of the file length.
        assertTrue(texts.toString(), texts.contains(String.format(detail.getString(R.string.file_size_desc),
                Formatter.formatFileSize(detail, book.length()))));
        // Nothing has been read yet, so the progress shows 0%.
        assertTrue(texts.toString(), texts.contains(String.format(detail.getString(R.string.read_progress_desc), "0%")));
        // The introduction is the start of the first chapter.
        assertTrue(texts.toString(), texts.contains(Shelf.lines(ONE, 3).substring(0, 90)));

        ListView rows = ((PullToRefreshListView) catalog.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        // The first argument is the failure message, listing the row's texts. Each row shows the
        // 1-based chapter index, the first 15 characters and the chapter's start percentage with
        // one decimal.
        assertEquals(AppDriver.visibleTexts(Shelf.row(rows, 0)).toString(),
                String.format(detail.getString(R.string.catalog_content), 1, ONE.substring(0, 15), "0.0") + "%",
                AppDriver.visibleTexts(Shelf.row(rows, 0)).get(0));
        // Chapter 2 also starts with a line of ONE, so its title matches. It starts at 50.0 even
        // though it holds fewer characters than chapter 1.
        assertEquals(String.format(detail.getString(R.string.catalog_content), 2, ONE.substring(0, 15), "50.0") + "%",
                AppDriver.visibleTexts(Shelf.row(rows, 1)).get(0));

        // Tapping the second row asks the reader to open chapter 2, using the same 1-based index
        // shown in the row.
        Shelf.row(rows, 1).performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(BookReadActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(book.getAbsolutePath(), read.getStringExtra("book_path"));
        // The default of 0 is an index that is never sent, so a missing extra fails here.
        assertEquals(2, read.getIntExtra("catalog_index", 0));

        // Start reading opens the book where it was left (-1: the saved place).
        detail.findViewById(R.id.detail_start_read_btn).performClick();
        // The start-read button fires a second intent for the same book path.
        read = shadowOf(detail).getNextStartedActivity();
        assertEquals(book.getAbsolutePath(), read.getStringExtra("book_path"));
        assertEquals(-1, read.getIntExtra("catalog_index", 0));
    }
}
