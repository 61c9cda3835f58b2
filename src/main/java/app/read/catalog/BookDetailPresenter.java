/*
 * Wires a book info view and a catalog list view together for the detail screen. The constructor
 * switches the info view into detail mode, creates an empty BookContext and shows a banner ad in
 * the given container. CatalogDataBinder later reaches the context and both views through this
 * presenter's fields.
 */
package app.read.catalog;

import android.view.ViewGroup;

import com.ixrovan.reader.app.bookinfoview.BookInfoView;
import com.ixrovan.reader.app.cataloglistview.CatalogListView;

import ad.config.AdConfigHelper;

import java.util.Objects;

public class BookDetailPresenter implements CatalogViewContract {
    public BookContextSource context;
    public BookInfoView bookInfoView;
    public CatalogListView catalogListView;
    public String bookPath;
    public ActivityProvider activityProvider;

    public BookDetailPresenter(BookInfoView bookInfoView, CatalogListView catalogListView, ViewGroup bannerContainer, ActivityProvider activityProvider) {
        this.bookInfoView = bookInfoView;
        this.catalogListView = catalogListView;
        this.activityProvider = activityProvider;
        bookInfoView.setIsBookDetailMode(true);
        this.context = new BookContext();
        // 显示横幅
        AdConfigHelper.getInstance().showBannerAd(activityProvider.getActivity(), bannerContainer);
    }

    // 释放
    public void release() {
        // Only checks that the info view model and the catalog presenter exist, throwing
        // NullPointerException otherwise; the cast also fails if the presenter is of another type.
        Objects.requireNonNull(bookInfoView.presenter.bookInfo);
        Objects.requireNonNull((CatalogListPresenter) catalogListView.presenter);
    }
}
