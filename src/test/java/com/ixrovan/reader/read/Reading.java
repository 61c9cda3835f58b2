package com.ixrovan.reader.read;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.splash.SplashActivity;
import com.ixrovan.reader.app.bookinfoview.BookInfoView;
import com.ixrovan.reader.shelf.Shelf;
import com.ixrovan.reader.testing.AppDriver;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.adapter.AdapterItem;
import app.bookread.presenter.BookReadPresenter;
import app.bookread.presenter.ReadStateManager;
import app.bookshelf.BookShelfListAdapter;
import app.bookshelf.BookShelfPage;
import app.library.db.shelf.BookShelfBean;
import app.navigation.ActivityStack;
import app.latestread.LatestReadAdapter;
import app.latestread.LatestReadView;
import app.reader.bean.LatestReadBean;
import app.reader.model.CatalogPosition;

/** A two-chapter book on the shelf, opened in the reader the way a user reaches it, and the user's moves there. */
public final class Reading {
    private Reading() {
    }

    /** The app closes a chapter on the line that brings it to 3000 characters (newlines not counted). */
    static final String ONE = "Alpha line reads on here, and then it stops again.";
    static final String TWO = "Beta line follows after it, and goes to the end.";

    private static int books;

    /** Home, as the last homeWithBook reached it. */
    static ActivityController<HomeActivity> home;

    /**
     * From the launcher to home with a new two-chapter book (60 lines of 50 characters make chapter
     * one, 40 more lines chapter two) scanned onto the shelf. The app keeps its settings, shelf and
     * activity stack in statics that the tests of a class share: the policy shows only the first
     * time, earlier tests' books stay on the shelf, and their screens are closed first.
     */
    static File homeWithBook() throws Exception {
        ActivityStack.getInstance().clearAll();
        Shelf.allowStorage();
        File book = new File(Shelf.folder("Books" + (++books), "two.txt",
                Shelf.lines(ONE, 60) + Shelf.lines(TWO, 40), "UTF-8"), "two.txt");
        SplashActivity splash = AppDriver.launch().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        if (policy != null && policy.isShowing()) {
            home = AppDriver.acceptPolicyAndGoHome(splash);
        } else {
            AppDriver.idle(3500);
            home = Shelf.next(splash, HomeActivity.class);
        }
        Shelf.scanAndAddAll(home, book.getParentFile());
        return book;
    }

    /** The book's cover on the shelf → its detail page, as Android builds it, with the shelf record loaded. */
    static BookDetailActivity detail(File book) {
        BookShelfPage shelf = Shelf.shelf(home.get());
        int[] slot = new int[2];
        AppDriver.waitFor(() -> find(shelf, book.getAbsolutePath(), slot), 10000);
        View row = Shelf.row(shelf.refreshList.getRefreshableView(), slot[0]);
        row.findViewById(new int[]{R.id.book_view1, R.id.book_view2, R.id.book_view3, R.id.book_view4}[slot[1]]).performClick();
        home.pause();
        BookDetailActivity detail = Shelf.next(home.get(), BookDetailActivity.class).get();
        BookInfoView info = detail.findViewById(R.id.book_info_view);
        AppDriver.waitFor(() -> info.bookPresenter != null, 10000);
        return detail;
    }

    /** Start reading on the detail page: the reader as Android builds it, the first-use tip confirmed. */
    static ActivityController<BookReadActivity> read(BookDetailActivity detail) {
        detail.findViewById(R.id.detail_start_read_btn).performClick();
        ActivityController<BookReadActivity> readC = Shelf.next(detail, BookReadActivity.class);
        detail.finish();
        BookReadActivity a = readC.get();
        AppDriver.idle(100);
        if (a.tipDialog.isShowing()) {
            a.tipDialog.knowButton.performClick();
        }
        settle(a);
        return readC;
    }

    /** Shelf → detail → start reading. */
    static ActivityController<BookReadActivity> open(File book) {
        return read(detail(book));
    }

    /** The recent-reading tab pulled down to refresh: the record it lists for the book, once it shows. */
    static LatestReadBean recent(File book) {
        HomeActivity h = home.get();
        h.tabView.bookView2.performClick();
        LatestReadView recent = (LatestReadView) h.pagerManager.pages.get(1);
        recent.listView.setRefreshing();
        LatestReadBean[] found = new LatestReadBean[1];
        AppDriver.waitFor(() -> {
            for (AdapterItem row : recent.adapter.items) {
                LatestReadBean bean = ((LatestReadAdapter.LatestReadItem) row.data).bean;
                if (book.getAbsolutePath().equals(bean.bookPath)) {
                    found[0] = bean;
                }
            }
            return found[0] != null;
        }, 10000);
        assertNotNull("the recent-reading tab does not list " + book, found[0]);
        return found[0];
    }

    private static boolean find(BookShelfPage shelf, String path, int[] slot) {
        for (int i = 0; i < shelf.bookAdapter.getCount(); i++) {
            BookShelfListAdapter.BookShelfRow r = (BookShelfListAdapter.BookShelfRow) ((BookShelfListAdapter) shelf.bookAdapter.getItem(i)).data;
            BookShelfBean[] four = {r.first, r.second, r.third, r.fourth};
            for (int j = 0; j < 4; j++) {
                if (four[j] != null && path.equals(four[j].bookPath)) {
                    slot[0] = i;
                    slot[1] = j;
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets a smooth page turn run to its end: the host draws frames, which is when the pager scrolls. */
    static void settle(BookReadActivity a) {
        for (int i = 0; i < 30; i++) {
            AppDriver.idle(16);
            a.viewPager.computeScroll();
        }
        AppDriver.idle(100);
    }

    /** The page view the pager shows now. */
    static View page(BookReadActivity a) {
        return a.pagerAdapter.pages.get(a.viewPager.getCurrentItem()).view;
    }

    /** The text of the page on show, without the transparent fill that pads short pages. */
    static String text(BookReadActivity a) {
        return ((TextView) page(a).findViewById(R.id.text)).getText().toString().replace("\u6d6a", "");
    }

    /** The reading position the reader keeps (chapter index, page index in it). */
    static CatalogPosition position(BookReadActivity a) {
        return ((ReadStateManager) ((BookReadPresenter) a.presenter).model).readPosition;
    }

    /** A tap on the screen at the given fraction of its width, halfway down (on the page). */
    static void tap(BookReadActivity a, float fraction) {
        float x = a.getResources().getDisplayMetrics().widthPixels * fraction;
        float y = a.getResources().getDisplayMetrics().heightPixels / 2f;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(a);
    }

    /** A tap on a view of a pop-up window at the given fraction of the view's width, sent to the window's root. */
    static void tapIn(View root, View v, float fraction) {
        AppDriver.idle(50);
        int[] r = new int[2];
        int[] at = new int[2];
        root.getLocationInWindow(r);
        v.getLocationInWindow(at);
        float x = at[0] - r[0] + v.getWidth() * fraction;
        float y = at[1] - r[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger drawn across the screen from one fraction of its width to another. */
    static void swipe(BookReadActivity a, float from, float to) {
        int w = a.getResources().getDisplayMetrics().widthPixels;
        float y = a.getResources().getDisplayMetrics().heightPixels / 2f;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * from, y, 0));
        for (int i = 1; i <= 10; i++) {
            AppDriver.idle(10);
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, w * (from + (to - from) * i / 10), y, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, w * to, y, 0));
        settle(a);
    }

    /** The back key, as the system sends it. */
    static void back(ActivityController<BookReadActivity> c) {
        BookReadActivity a = c.get();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        closed(c);
    }

    static void closed(ActivityController<BookReadActivity> c) {
        BookReadActivity a = c.get();
        AppDriver.waitFor(a::isFinishing, 5000);
        assertTrue("the reader stays open", a.isFinishing());
        c.pause().stop().destroy();
        home.resume();
    }
}
