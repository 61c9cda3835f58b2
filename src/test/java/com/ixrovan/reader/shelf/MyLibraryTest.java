/*
 * Walks a registered user through writing books, listing and deleting them in the library, and
 * putting one on the home shelf. Activities are driven through their controllers, so the test can
 * pause, resume or destroy them as switching screens would. Each time the library is resumed, its
 * list is expected to show the changes. Saves, loads and shelving finish after the click returns,
 * so the test polls for adapter counts, toasts or shelf slots with time limits.
 */
package com.ixrovan.reader.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.acct.Accounts;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.activity.mybooklibrary.MyBookLibraryActivity;
import com.ixrovan.reader.app.activity.mybooklibrary.NewBookActivity;
import com.ixrovan.reader.business.http.login.UserInfoManager;
import com.ixrovan.reader.testing.AppDriver;
import com.ixrovan.reader.testing.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.bookshelf.BookShelfPage;
import app.bookshelf2.BookLibraryAdapter;
import app.library.db.library.BookLibraryBean;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyLibraryTest {

    /** A logged-in user writes two books (empty title or content refused), sees them newest first, deletes one, shelves the other. */
    @Test
    public void writesListsDeletesAndShelvesABook() throws Exception {
        // The server, storage access and a started home are needed before registering.
        StubServer.start();
        Shelf.allowStorage();
        ActivityController<HomeActivity> homeC = AppDriver.startToHome();
        HomeActivity home = homeC.get();
        // Writing a book needs a user: register through the app, which logs the new user in.
        Accounts.register(home, Accounts.freshNumber(), "secret1");
        // Registering also logs the user in, which writing a book needs.
        assertNotNull(UserInfoManager.getUserInfo());

        // Home is paused while the library sits on top of it; it is resumed only once the library
        // has been destroyed.
        homeC.pause();
        Accounts.myPage(home).bookLibraryParent.performClick();
        // Shelf.next builds the controller for the activity that home's last intent named.
        ActivityController<MyBookLibraryActivity> libraryC = Shelf.next(home, MyBookLibraryActivity.class);
        MyBookLibraryActivity library = libraryC.get();
        // Before any book is written the library shows its empty group, with no rows.
        AppDriver.waitFor(() -> library.bookLibraryView.emptyGroup.getVisibility() == View.VISIBLE, 5000);
        assertEquals(0, library.bookLibraryView.bookAdapter.getCount());

        library.findViewById(R.id.title_right_parent).performClick();
        ActivityController<NewBookActivity> writeC = Shelf.next(library, NewBookActivity.class);
        NewBookActivity write = writeC.get();
        // An empty title is refused, and so is content made only of spaces, so blank content
        // counts as empty.
        save(write, "", "Some content.");
        assertEquals(write.getString(R.string.new_book_title_is_empty), ShadowToast.getTextOfLatestToast());
        save(write, "Morning", "   ");
        assertEquals(write.getString(R.string.new_book_content_is_empty), ShadowToast.getTextOfLatestToast());
        save(write, "Morning", "The sun came up over the quiet town.");
        assertEquals(write.getString(R.string.save_new_book_success), ShadowToast.getTextOfLatestToast());
        // The slash in this title is checked below: the saved file must land beside the first
        // book, not in a subfolder.
        save(write, "Evening/Dusk", "The lamps were lit one by one.");
        assertEquals(write.getString(R.string.save_new_book_success), ShadowToast.getTextOfLatestToast());
        // Tearing down the writing screen lets the library be resumed the way it would be on
        // returning.
        writeC.pause().stop().destroy();

        // Back on my library: the books written, newest first, each in its own file.
        libraryC.pause().resume();
        AppDriver.waitFor(() -> library.bookLibraryView.bookAdapter.getCount() == 2, 5000);
        assertEquals(2, library.bookLibraryView.bookAdapter.getCount());
        // Index 0 is the evening book, saved last, because the list runs newest first.
        BookLibraryBean evening = book(library, 0);
        BookLibraryBean morning = book(library, 1);
        // Saved names start with the title followed by an underscore; the rest of the name is not
        // checked.
        assertTrue(evening.bookName, evening.bookName.startsWith("Evening_"));
        assertTrue(morning.bookName, morning.bookName.startsWith("Morning_"));
        // a slash in a title is no folder: the book lies beside the others
        assertEquals(new File(morning.bookPath).getParent(), new File(evening.bookPath).getParent());
        // The file holds exactly the typed content, read back as UTF-8.
        assertEquals("The sun came up over the quiet town.",
                new String(Files.readAllBytes(new File(morning.bookPath).toPath()), StandardCharsets.UTF_8));
        ListView rows = library.bookLibraryView.listView.getRefreshableView();
        assertTrue(AppDriver.visibleTexts(Shelf.row(rows, 0)).contains(evening.bookName));

        // Delete the newest after confirming; the file stays unless the box is ticked.
        Shelf.row(rows, 0).findViewById(R.id.delete_book_shelf_iv).performClick();
        assertTrue(library.bookLibraryView.deleteBookDialog.isShowing());
        // Confirming without ticking the box removes the row but keeps the book's file.
        library.bookLibraryView.deleteBookDialog.okButton.performClick();
        assertEquals(library.getString(R.string.already_delete_tip), ShadowToast.getTextOfLatestToast());
        assertEquals(1, library.bookLibraryView.bookAdapter.getCount());
        // The current item object is kept so the wait below can tell when the resume has put a new
        // item in the list.
        Object shown = library.bookLibraryView.bookAdapter.getItem(0);
        libraryC.pause().resume();
        AppDriver.waitFor(() -> library.bookLibraryView.bookAdapter.getItem(0) != shown, 5000);
        assertEquals(1, library.bookLibraryView.bookAdapter.getCount());
        // After reloading, the morning book is the only entry left.
        assertEquals(morning.bookPath, book(library, 0).bookPath);
        // The evening book's file is still on disk, since the box was not ticked.
        assertTrue(new File(evening.bookPath).isFile());

        // Put the other on the shelf; it shows there.
        Shelf.row(rows, 0).findViewById(R.id.add_book_shelf_iv).performClick();
        library.bookLibraryView.addBookDialog.okButton.performClick();
        String added = library.getString(R.string.already_add_my_book_shelf);
        // Shelving finishes after the click returns, so the test waits up to 10 s for the toast.
        AppDriver.waitFor(() -> added.equals(ShadowToast.getTextOfLatestToast()), 10000);
        libraryC.pause().stop().destroy();
        // Resuming home after the library is destroyed gives the shelf a chance to show the added
        // book.
        homeC.resume();
        BookShelfPage shelf = Shelf.shelf(home);
        // slotOf gives null until the book has a place on the shelf.
        AppDriver.waitFor(() -> Shelf.slotOf(shelf, morning.bookPath) != null, 10000);
        assertFalse(Shelf.slotOf(shelf, morning.bookPath) == null);
    }

    /** Fills the form, taps save and confirms, then waits for the save's answer. */
    private static void save(NewBookActivity write, String title, String content) {
        // A refused save also passes the confirm dialog first, as the message check below shows;
        // validation comes after confirming.
        write.titleEdit.setText(title);
        write.contentEdit.setText(content);
        // The count taken before the tap lets the wait end on this save's own toast, whether the
        // save is refused or accepted.
        int toasts = ShadowToast.shownToastCount();
        write.findViewById(R.id.save_new_book_btn).performClick();
        assertEquals(write.getString(R.string.confirm_save_new_book_tip), write.confirmDialog.messageText.getText().toString());
        write.confirmDialog.okButton.performClick();
        AppDriver.waitFor(() -> ShadowToast.shownToastCount() > toasts, 5000);
    }

    private static BookLibraryBean book(MyBookLibraryActivity library, int i) {
        // Unwraps an adapter item: its data is a BookItem whose bookInfo describes the book. Any
        // other kind of item in the row makes the cast fail.
        return ((BookLibraryAdapter.BookItem) ((BookLibraryAdapter) library.bookLibraryView.bookAdapter.getItem(i)).data).bookInfo;
    }
}
