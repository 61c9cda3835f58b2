package com.ixrovan.reader.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.mybgimg.MyBgImgActivity;
import com.ixrovan.reader.shelf.Shelf;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import app.listener.popview.CatalogWindow;
import app.listener.popview.ProgressWindow;
import app.listener.popview.SettingsWindow;
import app.reader.bean.LatestReadBean;
import reader.model.Page;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReadTest {

    @Before
    public void device() throws Exception {
        StubServer.start();
    }

    /** Opens at chapter 1, turns by taps and swipe, crosses the chapter end both ways, and reopens where it left. */
    @Test
    public void readsTurnsAcrossChaptersAndReopensWhereLeft() throws Exception {
        File book = Reading.homeWithBook();
        ActivityController<BookReadActivity> c = Reading.open(book);
        BookReadActivity a = c.get();
        assertTrue(Reading.text(a).startsWith(Reading.ONE + "\n" + Reading.ONE));
        assertEquals(Reading.ONE.substring(0, 15), a.titleView.getText().toString());
        assertEquals(1, Reading.position(a).catalogIndex);
        assertEquals(1, Reading.position(a).pageInfo.pageIndex);
        String first = Reading.text(a);

        Reading.tap(a, 0.9f);
        assertEquals(2, Reading.position(a).pageInfo.pageIndex);
        String second = Reading.text(a);
        assertNotEquals(first, second);
        Reading.tap(a, 0.1f);
        assertEquals(1, Reading.position(a).pageInfo.pageIndex);
        assertEquals(first, Reading.text(a));
        Reading.swipe(a, 0.8f, 0.2f);
        assertEquals(2, Reading.position(a).pageInfo.pageIndex);
        assertEquals(second, Reading.text(a));

        // The middle of the page shows the control bar and hides it again.
        assertEquals(View.GONE, a.readCtlView.getVisibility());
        Reading.tap(a, 0.5f);
        assertEquals(View.VISIBLE, a.readCtlView.getVisibility());
        Thread.sleep(510); // a second middle tap within half a second (wall clock) is taken as the same tap
        Reading.tap(a, 0.5f);
        assertEquals(View.GONE, a.readCtlView.getVisibility());

        // On to the end of chapter 1 and over into chapter 2, then back and forth across the end.
        Page last = null;
        for (int i = 0; i < 20 && Reading.position(a).catalogIndex == 1; i++) {
            last = Reading.position(a).pageInfo;
            Reading.tap(a, 0.9f);
        }
        assertTrue(last.isCatalogEndPage());
        assertEquals(2, Reading.position(a).catalogIndex);
        assertEquals(1, Reading.position(a).pageInfo.pageIndex);
        assertTrue(Reading.text(a).startsWith(Reading.TWO));
        assertEquals(Reading.TWO.substring(0, 15), a.titleView.getText().toString());
        Reading.tap(a, 0.1f);
        assertEquals(1, Reading.position(a).catalogIndex);
        assertEquals(last.getPageIndex(), Reading.position(a).pageInfo.pageIndex);
        Reading.tap(a, 0.9f);
        Reading.tap(a, 0.9f);
        assertEquals(2, Reading.position(a).catalogIndex);
        assertEquals(2, Reading.position(a).pageInfo.pageIndex);
        String kept = Reading.text(a);

        // Back leaves and keeps the place: recent reading and the detail page show it, and the book
        // opens there.
        float progress = Reading.position(a).pageInfo.progress;
        Reading.back(c);
        LatestReadBean recent = Reading.recent(book);
        assertEquals(2, recent.pageIndex);
        assertEquals(progress, recent.pageProgress, 0.001f);
        BookDetailActivity detail = Reading.detail(book);
        assertEquals(detail.getString(R.string.read_progress_desc, String.format(Locale.getDefault(), "%.2f", progress) + "%"),
                ((TextView) detail.findViewById(R.id.read_progress_tv)).getText().toString());
        BookReadActivity again = Reading.read(detail).get();
        assertFalse(again.tipDialog.isShowing());
        assertEquals(2, Reading.position(again).catalogIndex);
        assertEquals(2, Reading.position(again).pageInfo.pageIndex);
        assertEquals(kept, Reading.text(again));
        assertEquals(Reading.TWO.substring(0, 15), again.titleView.getText().toString());
    }

    /**
     * The catalog marks the current chapter and jumps on a tap; the progress window steps chapters,
     * stops at the ends with the app's message, and its bar stands at (and seeks to) the chapter.
     */
    @Test
    public void catalogJumpsAndProgressStopsAtTheEnds() throws Exception {
        File book = Reading.homeWithBook();
        BookReadActivity a = Reading.open(book).get();
        Reading.tap(a, 0.5f);

        a.readCtlView.readTabView.bookView1.performClick();
        CatalogWindow catalog = a.readCtlView.catalogPresenter;
        assertTrue(catalog.isShowing());
        ListView rows = ((PullToRefreshListView) catalog.catalogListView.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        int pink = a.getResources().getColor(R.color.pink_color);
        assertEquals(pink, ((TextView) Shelf.row(rows, 0).findViewById(R.id.content_tv)).getCurrentTextColor());
        assertNotEquals(pink, ((TextView) Shelf.row(rows, 1).findViewById(R.id.content_tv)).getCurrentTextColor());
        Shelf.row(rows, 1).performClick();
        Reading.settle(a);
        assertFalse(catalog.isShowing());
        assertEquals(2, Reading.position(a).catalogIndex);
        assertEquals(1, Reading.position(a).pageInfo.pageIndex);
        assertTrue(Reading.text(a).startsWith(Reading.TWO));

        // The progress window: its bar stands at the chapter read, next stops at the last chapter,
        // previous steps back and stops at the first; a tap on the bar's ends goes to that chapter.
        a.readCtlView.readTabView.bookView2.performClick();
        ProgressWindow progress = a.readCtlView.progressPresenter;
        assertTrue(progress.isShowing());
        assertEquals(progress.seekBar.getMax(), progress.seekBar.getProgress());
        progress.nextText.performClick();
        assertEquals(a.getString(R.string.last_catalog), ShadowToast.getTextOfLatestToast());
        assertEquals(2, Reading.position(a).catalogIndex);
        progress.previewText.performClick();
        Reading.settle(a);
        assertEquals(1, Reading.position(a).catalogIndex);
        assertTrue(Reading.text(a).startsWith(Reading.ONE));
        assertEquals(0, progress.seekBar.getProgress());
        progress.previewText.performClick();
        assertEquals(a.getString(R.string.first_catalog), ShadowToast.getTextOfLatestToast());
        Reading.tapIn(progress.getContentView(), progress.seekBar, 0.99f);
        Reading.settle(a);
        assertEquals(2, Reading.position(a).catalogIndex);
        assertTrue(Reading.text(a).startsWith(Reading.TWO));
        assertEquals(progress.seekBar.getMax(), progress.seekBar.getProgress());
        Reading.tapIn(progress.getContentView(), progress.seekBar, 0.01f);
        Reading.settle(a);
        assertEquals(1, Reading.position(a).catalogIndex);
        assertEquals(0, progress.seekBar.getProgress());

        // From page 2, the chapter being read opens again at its first page, shown and recorded.
        Reading.tap(a, 0.9f);
        assertEquals(2, Reading.position(a).pageInfo.pageIndex);
        Reading.tapIn(progress.getContentView(), progress.seekBar, 0.01f);
        Reading.settle(a);
        assertEquals(1, Reading.position(a).pageInfo.pageIndex);
        assertTrue(Reading.text(a).startsWith(Reading.ONE + "\n" + Reading.ONE));
    }

    /**
     * A smaller text size fills more of each page at once, as do a brightness and a background
     * colour; text size and colour are kept (brightness has no store in the app).
     */
    @Test
    public void textSizeAndBackgroundApplyAndAreKept() throws Exception {
        File book = Reading.homeWithBook();
        ActivityController<BookReadActivity> c = Reading.open(book);
        BookReadActivity a = c.get();
        int before = Reading.text(a).length();
        Reading.tap(a, 0.5f);
        a.readCtlView.readTabView.bookView4.performClick();
        SettingsWindow settings = a.readCtlView.settingsPresenter;
        assertTrue(settings.isShowing());
        assertEquals(2, settings.textSizeBar.getProgress());
        settings.textSizeBar.setProgress(0);
        Reading.settle(a);
        int after = Reading.text(a).length();
        assertTrue(before + " -> " + after, after > before);
        assertTrue(Reading.text(a).startsWith(Reading.ONE));
        settings.brightnessBar.setProgress(30);
        assertEquals(0.3f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        int colour = a.getResources().getColor(R.color.read_color_3);
        settings.colorView3.performClick();
        assertEquals(colour, ((ColorDrawable) a.bgDrawableIv1.getBackground()).getColor());
        settings.bgButton.performClick();
        assertEquals(MyBgImgActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The back arrow leaves and keeps them.
        a.backView.performClick();
        Reading.closed(c);
        BookReadActivity again = Reading.open(book).get();
        assertEquals(after, Reading.text(again).length());
        assertEquals(0, again.readCtlView.settingsPresenter.textSizeBar.getProgress());
        assertEquals(colour, ((ColorDrawable) again.bgDrawableIv1.getBackground()).getColor());
    }
}
