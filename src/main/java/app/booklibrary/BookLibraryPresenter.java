/*
 * Sets up the book library screen: resets a library preference flag, links the BookLibraryView to
 * this presenter via BookLibraryViewCallback, and shows a banner ad in the layout.
 */
package app.booklibrary;

import android.view.ViewGroup;

import com.ixrovan.reader.app.booklibraryview.BookLibraryView;

import app.settings.SettingManager;
import reader.library.LibraryStatus;
import ad.config.AdConfigHelper;

import java.util.Objects;

/**
 * 书库交互层的实现
 */
public class BookLibraryPresenter implements BookLibraryContract {

    /**
     * Last list size applied by BookListLoadCallback; 0 before any load or after an empty one.
     */
    public int bookCount;
    public BookLibraryView libraryView;
    public BookLibraryListView view;
    public BookLibraryData dataSource;

    public BookLibraryPresenter(BookLibraryView libraryView, ViewGroup layout, BookLibraryListView view) {
        Objects.requireNonNull(LibraryStatus.getInstance());
        SettingManager.getInstance("Reader_PREFERENCE_v1").putBoolean("key_my_library", false);

        this.libraryView = libraryView;
        this.view = view;
        dataSource = new BookLibraryDataImpl();

        libraryView.setIsHideDelBtn(false);
        // Must follow the view assignment, because the callback reads presenter.view whenever it
        // is invoked.
        this.libraryView.setBookLibraryViewCallback(new BookLibraryViewCallback(this));

        AdConfigHelper.getInstance().showBannerAd(view.getActivity(), layout);  // 设置书库的banner广告
    }
}
