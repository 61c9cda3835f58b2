/*
 * Sets up the book library screen. On construction it resets a scan-directory preference, reads
 * the last picked directory and builds a picker configuration rooted there. It then connects a
 * BookLibraryListener to the view and shows a banner ad in the given ViewGroup. The listener
 * afterwards writes the hasPicked and loading flags, and onDialogCancelled asks the view to load
 * its books again.
 */
package reader.activity.library;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.booklibraryview.BookLibraryView;

import ad.config.AdConfigHelper;
import app.picker.PickerConfig;
import app.settings.SettingManager;
import reader.library.LibraryStatus;

import java.util.Objects;

public class BookLibraryPresenter {

    public PickerConfig pickerOptions;

    /**
     * has picked
     */
    public boolean hasPicked;

    public BookLibraryCallback callback;

    public BookLibraryView libraryView;

    /**
     * Library status
     */
    public boolean loading;


    /**
     * bookLibraryCallback.getActivity() must return a non-null activity, because resources are
     * read from it. The first check throws NullPointerException if the LibraryStatus instance is
     * null.
     */
    public BookLibraryPresenter(BookLibraryView bookLibraryView, ViewGroup viewGroup, BookLibraryCallback bookLibraryCallback) {
        Objects.requireNonNull(LibraryStatus.getInstance());
        // The scan-directory flag is written as false every time a presenter is built.
        SettingManager.getInstance("Reader_PREFERENCE_v1").putBoolean("key_scan_dir", false);
        this.libraryView = bookLibraryView;
        this.callback = bookLibraryCallback;
        // A missing key yields the empty default, which leaves rootPath empty and skips
        // setLatestPath below.
        final String latestPath = SettingManager.getInstance("Reader_PREFERENCE_v1").getString("key_latest_pick_dir_path", "");

        PickerConfig pickerOptions = new PickerConfig();
        // The picker is opened for a result with request code 1000, with no checkboxes and no home
        // button.
        pickerOptions.activity = bookLibraryCallback.getActivity();
        pickerOptions.requestCode = 1000;
        pickerOptions.checkable = false;
        pickerOptions.rootPath = latestPath;
        pickerOptions.closeIcon = R.mipmap.back;
        // The title and the not-found text both use the same search_tip string.
        pickerOptions.title = bookLibraryCallback.getActivity().getResources().getString(R.string.search_tip);
        pickerOptions.notFoundText = bookLibraryCallback.getActivity().getResources().getString(R.string.search_tip);
        pickerOptions.emptyIcon = R.mipmap.default_empty;
        pickerOptions.showHomeButton = false;
        this.pickerOptions = pickerOptions;
        this.libraryView.setIsHideDelBtn(true);
        // The listener receives this presenter, which is how view events reach callback, hasPicked
        // and loading.
        this.libraryView.setBookLibraryViewCallback(new BookLibraryListener(this));
        // Only a non-empty stored path is reported to the callback.
        if (!TextUtils.isEmpty(latestPath)) {
            this.callback.setLatestPath(latestPath);
        }
        AdConfigHelper.getInstance().showBannerAd(bookLibraryCallback.getActivity(), viewGroup);
    }

    /**
     * The add-to-shelf progress dialog was cancelled: stop making catalogs for the rest of the batch.
     */
    public void onDialogCancelled() {
        // Its only action is libraryView.loadBooks(); hasPicked and loading are left unchanged.
        libraryView.loadBooks();
    }
}
