/*
 * Covers the cover flow end to end. A fresh account is registered and one book is added to the
 * shelf. A cover is bought from the shop tab. The test then goes from the shelf into the reader,
 * opens the catalog's set-cover entry, and sets the owned cover from the my-covers screen. Finally
 * it unwinds every screen back to home and checks the shelf data and the drawn cover pixels. Each
 * screen is built from the intent started by the one before it, and each network or database
 * result is polled before it is asserted.
 */
package com.ixrovan.reader.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.imgdetail.ImgDetailActivity;
import com.ixrovan.reader.app.activity.mycoverimg.MyCoverImgActivity;
import com.ixrovan.reader.app.bookview.BookView;
import com.ixrovan.reader.app.imgview.coverimg.CoverImgView;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.shelf.Shelf;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.bookshelf.BookShelfListAdapter;
import app.bookshelf.BookShelfPage;
import app.imagelist.TabPage;
import app.library.db.shelf.BookShelfBean;
import app.navigation.ActivityStack;

/**
 * Native graphics draws real pixels, so the cover's centre colour can be read back at the end.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverTest {

    /**
     * Job: a cover bought in the shop's cover page is listed on the my-covers screen that the
     * reader's catalog opens ("set cover"); chosen there and set, it becomes the book's cover on
     * the shelf.
     */
    @Test
    public void boughtCoverIsSetFromTheReaderAndShownOnTheShelf() throws Exception {
        StubServer.start();
        UserInfoManager.delUserInfo();
        ActivityStack.getInstance().clearAll();
        Shelf.allowStorage();
        // Eighty lines give the reader a page to open; the book file sits inside the folder that
        // folder() returns.
        File book = new File(Shelf.folder("Covered", "tale.txt",
                Shelf.lines("A tale told once, and then told again on each line.", 80), "UTF-8"), "tale.txt");
        ActivityController<HomeActivity> home = Accounts.home();
        // Buying needs a signed-in account, so a new one is registered before the shop is used.
        Accounts.register(home.get(), Accounts.freshNumber(), "secret1");
        // The book's parent folder is scanned, which puts tale.txt on the shelf.
        Shelf.scanAndAddAll(home, book.getParentFile());

        // The shop tab's cover page: Green (10 coins), bought.
        HomeActivity h = home.get();
        h.tabView.bookView3.performClick();
        // bookView3 opens the shop tab, and the shop page's own bookView4 opens its cover page.
        Shop.page(h).tabView.bookView4.performClick();
        CoverImgView covers = Shop.covers(h);
        AppDriver.waitFor(() -> covers.presenter.items != null && covers.presenter.items.get(0).adapter.getCount() > 0, 10000);
        // img_icon_iv_2 is the second cell of row 0 in the first tab.
        Shop.row(covers.presenter.items.get(0).listView, 0).findViewById(R.id.img_icon_iv_2).performClick();
        ImgDetailActivity shop = Accounts.next(h, ImgDetailActivity.class);
        // The buy tip is tapped only after it has text, which shows the price has loaded.
        AppDriver.waitFor(() -> shop.buyTipView.getVisibility() == View.VISIBLE && shop.buyTipView.getText().length() > 0, 10000);
        shop.buyTipView.performClick();
        shop.buyCoinDialog.okButton.performClick();
        // The set-cover button appearing shows the purchase has gone through.
        AppDriver.waitFor(() -> shop.setCoverButton.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, shop.setCoverButton.getVisibility());
        shop.finish();

        // Shelf → book → start reading → catalog → set cover.
        h.tabView.bookView1.performClick();
        // Home is paused before the detail and reader screens are stacked on top.
        home.pause();
        ActivityController<BookDetailActivity> detailC = Shelf.openDetail(h, book);
        detailC.get().findViewById(R.id.detail_start_read_btn).performClick();
        ActivityController<BookReadActivity> readC = Shelf.next(detailC.get(), BookReadActivity.class);
        BookReadActivity read = readC.get();
        AppDriver.idle(100);
        if (read.tipDialog.isShowing()) {
            read.tipDialog.knowButton.performClick();
        }
        AppDriver.waitFor(() -> read.pagerAdapter.getCount() > 0, 10000);
        // The reader's controls must be open before the catalog tab can be tapped.
        tapMiddle(read);
        read.readCtlView.readTabView.bookView1.performClick();
        assertTrue(read.readCtlView.catalogPresenter.isShowing());
        read.readCtlView.catalogPresenter.setCoverButton.performClick();
        MyCoverImgActivity mine = Accounts.next(read, MyCoverImgActivity.class);

        // My covers lists the bought cover alone; tapped, its detail offers "set cover".
        CoverImgView owned = mine.findViewById(R.id.cover_img_view);
        AppDriver.waitFor(() -> owned.presenter.items != null && owned.presenter.items.get(0).adapter.getCount() > 0, 10000);
        TabPage colours = owned.presenter.items.get(0);
        // Only the bought cover is listed, so the first tab holds one row.
        assertEquals(1, colours.adapter.getCount());
        View row = Shop.row(colours.listView, 0);
        assertEquals("Green", ((TextView) row.findViewById(R.id.img_title_tv_1)).getText().toString());
        // The second cell of that single row is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.img_group_2).getVisibility());
        row.findViewById(R.id.img_icon_iv_1).performClick();
        ImgDetailActivity detail = Accounts.next(mine, ImgDetailActivity.class);
        AppDriver.waitFor(() -> detail.setCoverButton.getVisibility() == View.VISIBLE, 10000);
        // An owned cover hides the buy tip but keeps its space (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, detail.buyTipView.getVisibility());
        detail.setCoverButton.performClick();
        assertTrue(detail.setBgDialog.isShowing());
        detail.setBgDialog.okButton.performClick();
        String done = detail.getString(R.string.set_img_success);
        AppDriver.waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(done, ShadowToast.getTextOfLatestToast());

        // Back out to the shelf: the book shows the green cover.
        detail.finish();
        mine.finish();
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.waitFor(read::isFinishing, 10000);
        readC.pause().stop().destroy();
        detailC.get().finish();
        detailC.pause().stop().destroy();
        home.resume();
        BookShelfPage shelf = Shelf.shelf(h);
        String[] cover = new String[1];
        // A one-element array lets the lambda store the path it found for the asserts that follow.
        AppDriver.waitFor(() -> (cover[0] = coverOf(shelf, book)) != null, 10000);
        assertNotNull("the shelf shows no cover for " + book, cover[0]);
        // The message shows the path, and the check requires both an existing file and the name
        // Green.png.
        assertTrue(cover[0], new File(cover[0]).isFile() && cover[0].endsWith("Green.png"));
        int[] slot = Shelf.slotOf(shelf, book.getAbsolutePath());
        BookView shown = Shelf.row(shelf.refreshList.getRefreshableView(), slot[0])
                .findViewById(new int[]{R.id.book_view1, R.id.book_view2, R.id.book_view3, R.id.book_view4}[slot[1]]);
        // Drawing the cover image can take longer than loading the data, so this wait is fifteen
        // seconds.
        AppDriver.waitFor(() -> Accounts.centreColour(shown.coverView) == 0xFF2F8F4F, 15000);   // green.png's colour
        assertEquals(0xFF2F8F4F, Accounts.centreColour(shown.coverView));
    }

    /** The shelf row's cover path for the book, or null. */
    private static String coverOf(BookShelfPage shelf, File book) {
        // Returns null while the book has no slot, so waitFor keeps polling instead of failing.
        int[] slot = Shelf.slotOf(shelf, book.getAbsolutePath());
        if (slot == null) {
            return null;
        }
        BookShelfListAdapter.BookShelfRow r = (BookShelfListAdapter.BookShelfRow) ((BookShelfListAdapter) shelf.bookAdapter.getItem(slot[0])).data;
        // slot[1] picks first to fourth, and the cover path comes from that bean.
        return new BookShelfBean[]{r.first, r.second, r.third, r.fourth}[slot[1]].bookCoverImgUri;
    }

    /** A tap in the middle of the page, which opens the reader's controls. */
    private static void tapMiddle(BookReadActivity a) {
        // The tap goes at the centre of the display, using pixel sizes from the display metrics.
        float x = a.getResources().getDisplayMetrics().widthPixels / 2f;
        float y = a.getResources().getDisplayMetrics().heightPixels / 2f;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP share the down time t, and UP is stamped 50 ms later, so they form one short
        // tap.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles so the paused looper can show the controls before the next click.
        AppDriver.idle(200);
    }
}
