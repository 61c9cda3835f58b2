/*
 * Shows a book's details and catalog for the path passed in the "book_path" intent extra, and also
 * asks the ad configuration helper for its global settings. setContentLayout builds a
 * BookDetailPresenter over the info view, the catalog list and the ad container. If a path is
 * present, it then routes catalog taps to showProgress and stores the path on the presenter. Each
 * onResume copies that path into the presenter's book context and queries the shelf database,
 * whose CatalogLoadCallback hands results to a CatalogDataBinder bound to the presenter. onDestroy
 * releases the presenter and empties the ad container.
 */
package com.ixrovan.reader.app.activity.bookdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import ad.config.AdConfigHelper;
import ad.config.FullScreenGlobalCallback;
import app.library.db.BookDatabaseManager;
import app.library.db.shelf.BookShelfBean;
import app.read.catalog.ActivityProvider;
import app.read.catalog.BookContext;
import app.read.catalog.BookContextSource;
import app.read.catalog.BookDetailPresenter;
import app.read.catalog.CatalogDataBinder;
import app.read.catalog.CatalogLoadCallback;
import app.read.catalog.CatalogViewContract;
import app.log.Logger;
import reader.model.CatalogEntry;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.bookinfoview.BookInfoView;
import com.ixrovan.reader.app.cataloglistview.CatalogListView;

public class BookDetailActivity extends BaseTitleActivity implements ActivityProvider {

  /**
   * The field is declared as CatalogViewContract, but onResume and onDestroy cast it to
   * BookDetailPresenter, so it must hold that type.
   */
  public CatalogViewContract presenter;

  public FrameLayout adParent;

  @Override
  public int getContentLayoutId() {
    return R.layout.book_detail_activity;
  }

  @Override
  public int getTitleResId() {
    return R.string.book_detail;
  }

  @Override
  public int getLeftLayoutId() {
    return R.layout.title_left_parent_back_view;
  }

  @Override
  public int getRightLayoutId() {
    return 0;
  }

  @Override
  public void onRightTitleClick(View leftView) {

  }

  @Override
  public int getBottomLayoutId() {
    return 0;
  }

  @Override
  public void setBottomView(View bottomView) {

  }

  @Override
  public void setContentLayout(View view) {
    AdConfigHelper helper = AdConfigHelper.getInstance();
    helper.requestGlobalConfig(new FullScreenGlobalCallback(helper, this));
    BookInfoView bookInfoView = findViewById(R.id.book_info_view);
    final CatalogListView catalogListView = findViewById(R.id.catalog_list_view);
    adParent = findViewById(R.id.ad_parent);
    // The presenter is created before the path check, so onResume and onDestroy always find a
    // non-null presenter even when the extra is missing.
    presenter = new BookDetailPresenter(bookInfoView, catalogListView, adParent, this);
    String bookPath = getIntent().getStringExtra("book_path");
    Logger.debug("BookDetailActivity", "initContentViews | bookPath = " + bookPath);
    // On an empty or missing path, no catalog click callback is set and the presenter's bookPath
    // is left unassigned.
    if (TextUtils.isEmpty(bookPath)) {
      Logger.error("BookDetailActivity", "initContentViews | because bookPath is null, so return.");
      return;
    }
    catalogListView.setCallback(
        new CatalogListView.ItemClickCallback() {
          @Override
          public void onItemClick(int position, CatalogEntry catalogEntry) {
            // A tap passes the book path and the entry's catalog index, narrowed to int, to the
            // info view presenter's showProgress.
            bookInfoView.presenter.view.showProgress(bookPath, (int) catalogEntry.getCatalogIndex());
          }
        });
    ((BookDetailPresenter) presenter).bookPath = bookPath;
  }

  @Override
  public BaseActivity getActivity() {
    return this;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ((BookDetailPresenter) presenter).release();
    adParent.removeAllViews();
  }

  @Override
  public String getPageTag() {
    return "BookDetailActivity";
  }

  @Override
  public void onResume() {
    super.onResume();
    BookDetailPresenter bookInfoPresenter = (BookDetailPresenter) this.presenter;
    String bookPath = bookInfoPresenter.bookPath;
    BookContextSource source = bookInfoPresenter.context;
    BaseActivity activity = bookInfoPresenter.activityProvider.getActivity();
    CatalogDataBinder callback = new CatalogDataBinder(bookInfoPresenter);
    // This cast requires the presenter's context to be a BookContext; any other BookContextSource
    // throws ClassCastException.
    BookContext bookContext = (BookContext) source;
    bookContext.bookPath = bookPath;
    // Look up the shelf entry for this book and bind its catalog data
    BookShelfBean bean = new BookShelfBean();
    bean.bookPath = bookPath;
    // The query runs on every resume, so catalog data is re-bound each time the page returns to
    // the foreground.
    BookDatabaseManager.instance.shelfDao.query(bean,
        new CatalogLoadCallback(bookContext, activity, callback));
  }
}
