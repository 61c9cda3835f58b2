/*
 * Shows the bookshelf as a pull-to-refresh list whose rows each hold up to four books, backed by a
 * BookShelfModel that is given this page. Reloads all go through presenter.queryAll: at
 * construction, on pull-down, after a delete or clear confirmation, and after a load error.
 * setBooks replaces the adapter's rows and ends the refresh spinner. Deleting is a two-step
 * exchange: showDeleteDialog stashes the position and book in the presenter, and the confirm
 * handler later reads them back. The add button appends a placeholder row, and the clear button
 * empties both the shelf and library DAOs after confirmation.
 */
package app.bookshelf;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.adapter.ItemAdapter;
import app.dialog2.ConfirmDialog;
import app.library.db.BookDatabaseManager;
import app.library.db.shelf.BookShelfBean;
import app.log.Logger;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.bookdetail.BookDetailActivity;
import com.ixrovan.reader.app.activity.mybooklibrary.MyBookLibraryActivity;

import java.util.List;
import java.util.Objects;

public class BookShelfPage extends BookShelfListener implements BookShelfView, View.OnClickListener {

    public ConfirmDialog clearDialog;
    public ConfirmDialog addDialog;

    public PullToRefreshListView refreshList;

    public ImageView addButton;
    public View clearButton;

    public BaseActivity activity;

    public ItemAdapter bookAdapter;

    public BookShelfModel presenter;

    public View rootView;

    public BookShelfPage(BaseActivity activity) {
        this.activity = activity;
        // Inflated with no parent, so the view is attached only where getView's caller places it.
        rootView = LayoutInflater.from(activity).inflate(R.layout.book_shelf_view_layout, null);
        refreshList = rootView.findViewById(R.id.pull_to_refresh_listview);

        addButton = rootView.findViewById( R.id.add_book_shelf_iv);
        clearButton = rootView.findViewById( R.id.clear_book_shelf);
        bookAdapter = new ItemAdapter(activity, 1);
        refreshList.setAdapter(bookAdapter);
        addDialog = new ConfirmDialog(activity);
        clearDialog = new ConfirmDialog(activity);
        addButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // Only pull-down is enabled, so onPullUpToRefresh never fires. Scrolling is blocked while
        // a refresh runs.
        refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshList.setScrollingWhileRefreshingEnabled(false);
        ILoadingLayout headerLayout = refreshList.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(activity.getResources().getString(R.string.down_pull_label));
        headerLayout.setRefreshingLabel(activity.getResources().getString(R.string.refreshing_label));
        headerLayout.setReleaseLabel(activity.getResources().getString(R.string.release_label));
        // The model is created after every view and dialog exists, because it receives this page
        // and the queryAll at the end of the constructor may update the list.
        presenter = new BookShelfModel(this);
        refreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Logger.debug("BookShelfView", "onPullDownToRefresh");
                presenter.queryAll();
            }
        });
        addDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // presenter.count and presenter.leftover were set by showDeleteDialog just before
                // this dialog was shown. The item at that position is cast to a row of four book
                // slots.
                BookShelfListAdapter result = (BookShelfListAdapter) bookAdapter.getItem(presenter.count);
                BookShelfBean first = ((BookShelfListAdapter.BookShelfRow) result.data).first;
                BookShelfBean second = ((BookShelfListAdapter.BookShelfRow) result.data).second;
                BookShelfBean third = ((BookShelfListAdapter.BookShelfRow) result.data).third;
                BookShelfBean fourth = ((BookShelfListAdapter.BookShelfRow) result.data).fourth;
                // Slots are checked in order from first to fourth, and only the first slot whose
                // bookPath equals the stashed book's path is deleted and nulled. Example: slots
                // with paths a, b, c and a null fourth, with stashed path b. The first slot fails,
                // the second matches, so b is deleted and second becomes null. Null slots, and a
                // stashed book with an empty path, delete nothing.
                if (first != null && !TextUtils.isEmpty(presenter.leftover.bookPath)
                        && presenter.leftover.bookPath.equals(first.bookPath)) {
                    presenter.delete(presenter.leftover);
                    ((BookShelfListAdapter.BookShelfRow) result.data).first = null;
                } else if (second != null && !TextUtils.isEmpty(presenter.leftover.bookPath)
                        && presenter.leftover.bookPath.equals(second.bookPath)) {
                    presenter.delete(presenter.leftover);
                    ((BookShelfListAdapter.BookShelfRow) result.data).second = null;
                } else if (third != null && !TextUtils.isEmpty(presenter.leftover.bookPath)
                        && presenter.leftover.bookPath.equals(third.bookPath)) {
                    presenter.delete(presenter.leftover);
                    ((BookShelfListAdapter.BookShelfRow) result.data).third = null;
                } else if (fourth != null && !TextUtils.isEmpty(presenter.leftover.bookPath)
                        && presenter.leftover.bookPath.equals(fourth.bookPath)) {
                    presenter.delete(presenter.leftover);
                    ((BookShelfListAdapter.BookShelfRow) result.data).fourth = null;
                }
                // Requeries whether or not a slot matched, so the list is reloaded even when
                // nothing was deleted.
                presenter.queryAll();
            }

            @Override
            public void onCancel() {
            }
        };
        clearDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ((BookDatabaseManager) presenter.dataSource.dataSource).shelfDao.deleteAll();
                ((BookDatabaseManager) presenter.dataSource.dataSource).libraryDao.deleteAll();
                presenter.queryAll();
            }

            @Override
            public void onCancel() {
            }
        };
        // Initial load when the page is built.
        presenter.queryAll();
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public CharSequence getTitle() {
        return activity.getResources().getString(R.string.home_book_shelf);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void onLoadStart() {
        // Cancels the model's data source work. HomePagesController.stopPages calls this on every
        // page.
        presenter.dataSource.cancel();
    }

    @Override
    public void onLoadError() {
        // A load error simply triggers another full query.
        presenter.queryAll();
    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void onBookClick(int position) {
        // Only position 0 makes the inner ListView lay itself out again; other positions do
        // nothing.
        if (position == 0) {
            ListView view = refreshList.getRefreshableView();
            view.requestLayout();
        }
    }

    @Override
    public void onBookLongClick(int position) {
    }

    public void onClick(View v) {
        if (v == addButton) {
            BookShelfModel presenter = this.presenter;
            // Builds a placeholder row of four blank books, bound to the model's listener, and
            // hands it to that same listener's addBookItem.
            BookShelfListAdapter child = new BookShelfListAdapter(
                    new BookShelfListAdapter.BookShelfRow(
                            new BookShelfBean(),
                            new BookShelfBean(),
                            new BookShelfBean(),
                            new BookShelfBean()), presenter.listener);
            presenter.listener.addBookItem(child);
        } else if (v == clearButton) {
            clearDialog.show();
            clearDialog.messageText.setText(R.string.clear_book_shelf_tip);
        }
    }

    @Override
    public void setBooks(List<BookShelfListAdapter> books) {
        // Replaces all rows, then ends the pull-to-refresh animation so the header collapses.
        bookAdapter.clearItems();
        bookAdapter.addItems(books);
        refreshList.onRefreshComplete();
    }

    @Override
    public void clearBooks() {
    }

    @Override
    public void showDeleteDialog(int position, BookShelfBean book) {
        // Stores the pending delete target in the model for the confirm handler set up in the
        // constructor. A second call before confirming overwrites it.
        presenter.count = position;
        presenter.leftover = book;
        addDialog.show();
        addDialog.messageText.setText(R.string.del_book_shelf_tip);
    }

    @Override
    public void addBookItem(BookShelfListAdapter bRow) {
        ItemAdapter bookAdapter = this.bookAdapter;
        Objects.requireNonNull(bookAdapter);
        // Duplicates are skipped by the list's contains check, but the adapter is notified either
        // way.
        if (!bookAdapter.items.contains(bRow)) {
            bookAdapter.items.add(bRow);
        }
        bookAdapter.notifyDataSetChanged();
    }

    @Override
    public void openBook(int position, BookShelfBean book) {
        // A missing book or an empty path opens the library screen. Otherwise the detail screen
        // receives the path under the key book_path.
        if (book == null || TextUtils.isEmpty(book.bookPath)) {
            activity.startActivity(MyBookLibraryActivity.class);
        } else {
            Intent intent = new Intent(activity, BookDetailActivity.class);
            intent.putExtra("book_path", book.bookPath);
            activity.startActivity(intent);
        }
    }
}
