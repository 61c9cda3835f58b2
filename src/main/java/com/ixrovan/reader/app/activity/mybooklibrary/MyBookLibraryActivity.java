/*
 * Shows the local book library and lets the user clear it or open the new-book and scan-directory
 * screens. setContentLayout connects the BookLibraryView to a BookLibraryPresenter and sets up a
 * confirm dialog for clearing. onResume updates the new-book red dot. When storage permission is
 * held, it also queues a LoadBookListTask on the library DAO's executor, and the results reach the
 * presenter through a MainThreadBookListCallback. Several handlers cast presenter back to
 * BookLibraryPresenter to reach its view and data source, so presenter must be that class.
 */
package com.ixrovan.reader.app.activity.mybooklibrary;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dialog2.ConfirmDialog;
import app.booklibrary.BookLibraryContract;
import app.booklibrary.BookLibraryData;
import app.booklibrary.BookLibraryDataImpl;
import app.booklibrary.BookLibraryListView;
import app.booklibrary.BookLibraryPresenter;
import app.booklibrary.BookListLoadCallback;
import lib.common.reader.app.page.booklibrary.LoadBookListTask;
import app.booklibrary.MainThreadBookListCallback;
import app.library.db.BookDatabaseManager;
import reader.library.LibraryStatus;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.booklibraryview.BookLibraryView;
import com.ixrovan.reader.app.activity.scandir.ScanDirActivity;

public class MyBookLibraryActivity extends BaseTitleActivity implements BookLibraryListView, View.OnClickListener {
    public FrameLayout adParent;
    public BookLibraryView bookLibraryView;
    public BookLibraryContract presenter;
    /**
     * Red dot inside the right title view, assigned in setRightView; onResume uses it without a
     * null check, so setRightView must have run before the first resume.
     */
    public View newBookRedPoint;
    public View clearBtn;
    public ConfirmDialog clearDialog;
    public static final int clearActionId = 0;

    @Override
    public String getPageTag() {
        return "MyBookLibraryActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.my_book_library;
    }

    @Override
    public void onRightTitleClick(View view) {
        // Without storage permission the click only requests it. The user must click again after
        // granting, because onPermissionGranted does nothing.
        if (!hasStoragePermissions()) {
            requestStoragePermission();
            return;
        }

        Intent newBookIntent = new Intent(this, NewBookActivity.class);
        startActivity(newBookIntent);
    }

    @Override
    public void setRightView(View view) {
        TextView rightText = view.findViewById(R.id.text);
        rightText.setText(R.string.new_book);
        newBookRedPoint = view.findViewById(R.id.red_point);
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        return R.layout.title_right_parent_tip_view;
    }

    @Override
    public void setBottomView(View view) {

    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setContentLayout(View view) {
        bookLibraryView = findViewById(R.id.book_library_view);
        clearBtn = findViewById(R.id.clear_book_library_btn);
        adParent = findViewById(R.id.ad_parent);

        // The presenter receives the library view, the ad container and this activity as its list
        // view; later code reaches the same view back through presenter.libraryView.
        presenter = new BookLibraryPresenter(bookLibraryView, adParent, this);
        clearBtn.setOnClickListener(this);
        clearDialog = new ConfirmDialog(this);
        clearDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Clearing is refused until storage permission is held, and confirming only
                // triggers the permission request.
                boolean hasPermission = hasStoragePermissions();
                if (!hasPermission) {
                    requestStoragePermission();
                    return;
                }

                BookLibraryView libraryView = ((BookLibraryPresenter) presenter).libraryView;
                // The rows are deleted from the database first, then the adapter is emptied and
                // redrawn so the list matches storage, and the empty state is shown last.
                BookDatabaseManager.instance.libraryDao.deleteAll();
                libraryView.bookAdapter.clearItems();
                libraryView.bookAdapter.notifyDataSetChanged();
                ToastUtils.showToast(MyBookLibraryActivity.this, R.string.clear_my_library_tips);
                bookLibraryView.showEmptyState();
            }

            @Override
            public void onCancel() {

            }
        };

        this.bookLibraryView.setEventCallback(new BookLibraryView.EventCallback() {
            @Override
            public void openScanDir() {
                startActivity(new Intent(MyBookLibraryActivity.this, ScanDirActivity.class));
            }
        });
    }

    @Override
    public void onPermissionGranted() {

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.my_book_library_activity;
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showLoading() {
        pageLoader.dismiss();
    }

    @Override
    public void hideLoading() {
        pageLoader.show();
    }

    @Override
    public void onLoadFailed() {
        pageLoader.dismiss();
    }

    @Override
    public void onLoadCompleted() {
        pageLoader.dismiss();
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // The listener is registered only on clearBtn, so any click here opens the clear
        // confirmation; the message is set after show is called.
        if (clearBtn != null) {
            clearDialog.show();
            clearDialog.messageText.setText(R.string.ask_clear_my_book_library);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        bookLibraryView.loadBooks();
        ((BookLibraryPresenter) presenter).libraryView.loadBooks();
        // Empties the ad container that was handed to the presenter.
        adParent.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        LibraryStatus libraryStatus = LibraryStatus.getInstance();
        // The red dot follows LibraryStatus.isNewBook on every resume: visible when true, gone
        // otherwise.
        if (libraryStatus.isNewBook()) {
            newBookRedPoint.setVisibility(View.VISIBLE);
        } else {
            newBookRedPoint.setVisibility(View.GONE);
        }

        // Without storage permission the list is not loaded, and only the red dot is updated.
        boolean hasPermission = hasStoragePermissions();
        if (!hasPermission) {
            return;
        }

        BookLibraryPresenter libraryPresenter = (BookLibraryPresenter) presenter;
        BookLibraryData libraryData = libraryPresenter.dataSource;
        // libraryPresenter.view is this activity, so getActivity here returns this screen.
        MainThreadBookListCallback loadCallback = new MainThreadBookListCallback(
                libraryPresenter.view.getActivity(), new BookListLoadCallback(libraryPresenter));
        // The cast requires the presenter's data source to be a BookLibraryDataImpl, because
        // LoadBookListTask takes that type.
        BookLibraryDataImpl libraryDataImpl = (BookLibraryDataImpl) libraryData;
        // onStart runs on the calling thread before the load task is queued on the book DAO.
        // Results come back through MainThreadBookListCallback, which wraps BookListLoadCallback.
        // hideLoading shows the page loader on this screen; onLoadCompleted dismisses it.
        libraryPresenter.view.hideLoading();
        BookDatabaseManager.instance.libraryDao.executor.execute(new LoadBookListTask(libraryDataImpl, loadCallback));
    }

    @Override
    public void showPermissionRejected() {
        // Once storage permission is refused, the screen closes after the base class has handled
        // the refusal.
        super.showPermissionRejected();
        finish();
    }
}
