/*
 * Shows the books found for the library in a list, with an empty placeholder, and serves as the
 * view that a BookLibraryPresenter calls back into. When the presenter reports a book through
 * updateItem or removeItem, the book and its position are stored on the presenter and a confirm
 * dialog opens; confirming adds the stored book through presenter.addBookShelf. Most other
 * presenter callbacks go on to libraryViewCallback, so setBookLibraryViewCallback must be called
 * before the presenter reports anything. Clicks on the empty placeholder go to the optional
 * eventCallback.
 */
package com.ixrovan.reader.app.booklibraryview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;

import app.library.db.library.BookLibraryBean;
import app.dialog2.ConfirmDialog;
import app.dialog2.DeleteConfirmDialog;
import app.bookshelf2.BookLibraryAdapter;
import app.bookshelf2.BookLibraryData;
import app.bookshelf2.BookLibraryPresenter;
import app.bookshelf2.BookLibraryPresenterContract;
import app.bookshelf2.BookLibraryView2;
import app.adapter.AdapterItem;
import app.adapter.ItemAdapter;
import app.search.FileSearcher;

import java.util.List;

public class BookLibraryView extends FrameLayout
        implements BookLibraryView2, View.OnClickListener {
    public final ConfirmDialog addBookDialog;
    public final DeleteConfirmDialog deleteBookDialog;

    public final BaseActivity activity;
    public final PullToRefreshListView listView;
    public final Group emptyGroup;

    public final View emptyIconView;
    public final View emptyTextView;

    public final ItemAdapter bookAdapter;

    public final BookLibraryPresenterContract presenter;
    public EventCallback eventCallback;

    public BookLibraryView2 libraryViewCallback;

    public BookLibraryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;

        final LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout is added to this view, so rootView is this
        // FrameLayout and the lookups below search its new children.
        final View rootView = inflater.inflate(R.layout.book_library_view, this, true);
        listView = rootView.findViewById(R.id.pull_to_refresh_listview);

        emptyGroup = rootView.findViewById(R.id.empty_group);
        emptyIconView = rootView.findViewById(R.id.empty_iv);
        emptyTextView = rootView.findViewById(R.id.empty_tv);

        bookAdapter = new ItemAdapter(context, 1);
        // Pull-to-refresh is turned off, so the widget acts as a plain list.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setAdapter(bookAdapter);

        // Every later cast of presenter to BookLibraryPresenter relies on this concrete type.
        presenter = new BookLibraryPresenter(this);

        addBookDialog = new ConfirmDialog(context);
        deleteBookDialog = new DeleteConfirmDialog(context);

        // Confirming adds only presenter.currentBookInfo, wrapped in a one-element array, so
        // updateItem has to store the book before the dialog is shown.
        addBookDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                ((BookLibraryPresenter) presenter).addBookShelf(
                        new BookLibraryBean[]{((BookLibraryPresenter) presenter).currentBookInfo});
            }

            @Override
            public void onCancel() { }
        };

        deleteBookDialog.listener = new DeleteCallback(this, context);

        emptyIconView.setOnClickListener(this);
        emptyTextView.setOnClickListener(this);
    }

    /**
     * Answer of the delete dialog: DeleteConfirmDialog removes presenter.currentBookInfo through
     * view and toasts on context.
     */
    public static class DeleteCallback implements DeleteConfirmDialog.DeleteConfirmListener {
        public final BookLibraryView view;
        public final Context context;

        public DeleteCallback(BookLibraryView view, Context context) {
            this.view = view;
            this.context = context;
        }
    }

    public interface EventCallback {
        /**
         * Called when the empty placeholder is clicked; opens the directory scan screen.
         */
        void openScanDir();
    }

    @Override
    public void showLoading() {
        // A toast appears before the call goes on, so the user sees it even when
        // libraryViewCallback shows its own loading UI.
        app.common.ui.widget.toast.util.ToastUtils.showToast(activity, R.string.already_add_my_book_shelf);
        libraryViewCallback.showLoading();
    }

    @Override
    public void hideLoading() {
        libraryViewCallback.hideLoading();
    }

    @Override
    public void updateItem(int position, BookLibraryBean item) {
        ((BookLibraryPresenter) presenter).currentBookInfo = item;
        ((BookLibraryPresenter) presenter).index = position;
        // The item and position have just been stored on the presenter, which is where the confirm
        // listener reads the book to add.
        addBookDialog.show();
        addBookDialog.messageText.setText(R.string.a_add_to_book_shelf);
    }

    @Override
    public void setAdapter(BookLibraryAdapter item) {
        // A null item is not added to the list, but it is still passed to libraryViewCallback
        // below.
        if (item != null) {
            // The contains check, which uses equals, stops duplicates, so an item reported twice
            // shows up as one row.
            if (!bookAdapter.items.contains(item)) {
                bookAdapter.items.add(item);
            }
            bookAdapter.notifyDataSetChanged();
        }
        libraryViewCallback.setAdapter(item);
    }

    @Override
    public void showBooks(List<BookLibraryBean> books) {
        // The test uses the adapter count rather than books, so the placeholder appears whenever
        // the list holds no rows, whatever books contains; nothing here hides it again.
        if (bookAdapter.getCount() == 0) {
            showEmptyState();
        }
        libraryViewCallback.showBooks(books);
    }

    @Override
    public void showEmpty() {
        libraryViewCallback.showEmpty();
    }

    @Override
    public void removeItem(int position, BookLibraryBean item) {
        ((BookLibraryPresenter) presenter).currentBookInfo = item;
        ((BookLibraryPresenter) presenter).index = position;
        // The same store-then-show order as updateItem, so the delete listener finds the chosen
        // book on the presenter.
        deleteBookDialog.show();
        deleteBookDialog.messageText.setText(R.string.delete_book_library);
    }

    public void loadBooks() {
        ((BookLibraryPresenter) presenter).cancelAdd();
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public void updateProgress(int index, int whole) {
        libraryViewCallback.updateProgress(index, whole);
    }

    /**
     * 添加所有选择的书到书架
     */
    public void deleteSelectedBooks() {
        // The array has one slot per adapter row and keeps row order; three rows give a
        // three-element array. Each row must be a BookLibraryAdapter whose data is a BookItem, or
        // the casts throw ClassCastException. An empty list passes an empty array to addBookShelf.
        final BookLibraryBean[] books = new BookLibraryBean[bookAdapter.items.size()];

        int i = 0;
        for (AdapterItem adapterItem : bookAdapter.items) {
            books[i] = ((BookLibraryAdapter.BookItem) ((BookLibraryAdapter) adapterItem).data).bookInfo;
            i++;
        }
        ((BookLibraryPresenter) presenter).addBookShelf(books);
    }

    public void setBookLibraryViewCallback(BookLibraryView2 libraryViewCallback) {
        this.libraryViewCallback = libraryViewCallback;
    }

    public void setEventCallback(EventCallback eventCallback) {
        this.eventCallback = eventCallback;
    }

    /**
     * The flag is stored on the presenter's running field as given.
     */
    public void setIsHideDelBtn(boolean isHideDelBtn) {
        ((BookLibraryPresenter) presenter).running = isHideDelBtn;
    }

    public void showEmptyState() {
        // Each visibility is changed only when it differs, and showEmptyState and hideEmptyState
        // always leave the list and the placeholder in opposite states.
        if (emptyGroup.getVisibility() != VISIBLE) {
            emptyGroup.setVisibility(VISIBLE);
        }
        if (listView.getVisibility() == VISIBLE) {
            listView.setVisibility(GONE);
        }
    }

    public void hideEmptyState() {
        if (emptyGroup.getVisibility() == VISIBLE) {
            emptyGroup.setVisibility(GONE);
        }
        if (listView.getVisibility() != VISIBLE) {
            listView.setVisibility(VISIBLE);
        }
    }

    /**
     * true selects BookLibraryData.bookExtensions and false selects textExtensions; the casts
     * assume the presenter's model is BookLibraryData and its scanner is a FileSearcher.
     */
    public void setIsSearchMediaSuffix(boolean media) {
        ((FileSearcher) ((BookLibraryData) ((BookLibraryPresenter) presenter).model).scanner).setFileSuffix(media ? BookLibraryData.bookExtensions : BookLibraryData.textExtensions);
    }

    @Override
    public void onClick(View v) {
        // Only the two placeholder views have this listener, and openScanDir is skipped when no
        // eventCallback has been set.
        if (v == emptyIconView || v == emptyTextView) {
            if (eventCallback != null) {
                eventCallback.openScanDir();
            }
        }
    }

    @Override
    public void onError(String errorInfo) {
        libraryViewCallback.onError(errorInfo);
    }
}
