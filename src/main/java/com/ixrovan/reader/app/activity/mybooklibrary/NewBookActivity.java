/*
 * Lets a logged-in user type a title and content and save them as a new book. The save button
 * opens a confirmation dialog. Confirming copies both texts into the NewBookPresenter's
 * NewBookParams, records an analytics event with them, and runs a SaveNewBookTask on the disk I/O
 * executor with an ActivityNewBookCallback. Each result method of the view (empty title, empty
 * content, error, success) dismisses the page loader and shows a toast.
 */
package com.ixrovan.reader.app.activity.mybooklibrary;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.app.reader.service.executor.AppExecutors;
import app.task2.NameRunnable;
import app.dialog2.ConfirmDialog;
import app.booklibrary.ActivityNewBookCallback;
import app.booklibrary.NewBookCallbackAdapter;
import app.booklibrary.NewBookContract;
import app.booklibrary.NewBookParams;
import app.booklibrary.NewBookPresenter;
import app.booklibrary.NewBookCallback;
import app.booklibrary.NewBookView;
import app.booklibrary.SaveNewBookTask;
import reader.datastat.DataStatManager;
import reader.datastat.event.TitleContentEvent;
import app.common.ui.widget.toast.util.ToastUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;

public class NewBookActivity extends BaseTitleActivity implements NewBookView {
    public EditText titleEdit;
    public EditText contentEdit;
    public NewBookContract presenter;
    public FrameLayout adParent;
    public ConfirmDialog confirmDialog;

    @Override
    public String getPageTag() {
        return "NewBookActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.new_book;
    }

    @Override
    public void onRightTitleClick(View view) {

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
    public void setBottomView(View view) {

    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setContentLayout(View view) {
        // If no user is logged in, the screen closes at once, and the return skips all view setup,
        // so none of the fields are assigned in that case.
        boolean isLogined = checkLogin();
        if (!isLogined) {
            finish();
            return;
        }


        final View saveNewBookBtn = findViewById(R.id.save_new_book_btn);
        this.adParent = findViewById(R.id.ad_parent);
        this.titleEdit = findViewById(R.id.title_et);
        this.contentEdit = findViewById(R.id.content_et);
        this.confirmDialog = new ConfirmDialog(this);

        // The user cannot cancel the loader, so it stays visible until a result method dismisses
        // it.
        pageLoader.setCancelable(false);


        // The presenter keeps this view and the ad container; the confirm handler later casts it
        // back to NewBookPresenter to reach its bookParams and view.
        this.presenter = new NewBookPresenter(this, adParent);
        saveNewBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's message is set after show, each time the button is pressed.
                confirmDialog.show();
                confirmDialog.messageText.setText(R.string.confirm_save_new_book_tip);
            }
        });

        this.confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The texts are used exactly as typed, with no trimming or checks here.
                // showEmptyTitle and showEmptyContent are the view's ways to report empty values.
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                NewBookPresenter newBookPresenter = (NewBookPresenter) presenter;
                ((NewBookParams) newBookPresenter.bookParams).title = title;
                ((NewBookParams) newBookPresenter.bookParams).content = content;

                // The event carries the same title and content that go into the save parameters.
                TitleContentEvent titleContentEvent = new TitleContentEvent();
                titleContentEvent.title = title;
                titleContentEvent.content = content;
                DataStatManager.instance.trackEventObject("langyun_qpy_new_book", titleContentEvent.buildParams());

                // ActivityNewBookCallback gets the presenter, this activity through
                // view.getActivity, and a NewBookCallbackAdapter bound to the presenter.
                NewBookCallback saveCallback = new ActivityNewBookCallback(newBookPresenter,
                        newBookPresenter.view.getActivity(), new NewBookCallbackAdapter(newBookPresenter));
                NewBookParams bookData = (NewBookParams) newBookPresenter.bookParams;
                // onStart runs on the UI thread. The save runs on the background executor under
                // the name "[save]", and its results return through MainThreadNewBookCallback.
                // dismissLoading shows the page loader on this screen; the outcome dismisses it.
                saveCallback.dismissLoading();
                AppExecutors.DISK_IO.execute(new NameRunnable(new SaveNewBookTask(bookData, saveCallback), "[save]"));
            }

            @Override
            public void onCancel() {

            }
        };
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.new_book_activity;
    }

    @Override
    public void dismissLoading() {
        pageLoader.show();
    }

    @Override
    public void showSaveError(String errorMsg) {
        // errorMsg is not shown; the toast always uses the fixed save-failed string.
        pageLoader.dismiss();
        ToastUtils.showToast(this, R.string.save_new_book_failed);
    }

    @Override
    public void showEmptyTitle() {
        // These two empty-input toasts pass true as a third argument, unlike the error and success
        // toasts.
        ToastUtils.showToast(this, R.string.new_book_title_is_empty, true);
        pageLoader.dismiss();
    }

    @Override
    public void showEmptyContent() {
        ToastUtils.showToast(this, R.string.new_book_content_is_empty, true);
        pageLoader.dismiss();
    }

    @Override
    public void onSaveSuccess() {
        pageLoader.dismiss();
        // The screen stays open after a successful save; only the loader is dismissed and a toast
        // is shown.
        ToastUtils.showToast(this, R.string.save_new_book_success);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
