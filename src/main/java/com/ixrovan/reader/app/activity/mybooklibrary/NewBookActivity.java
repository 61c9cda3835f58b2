package com.ixrovan.reader.app.activity.mybooklibrary;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import lib.common.base.executor.AppExecutors;
import app.task2.NameRunnable;
import app.dialog2.ConfirmDialog;
import app.booklibrary.MainThreadNewBookCallback;
import app.booklibrary.NewBookCallbackAdapter;
import app.booklibrary.NewBookContract;
import lib.common.reader.app.page.booklibrary.NewBookDataImpl;
import app.booklibrary.NewBookPresenter;
import lib.common.reader.app.page.booklibrary.NewBookSaveCallback;
import app.booklibrary.NewBookView;
import app.booklibrary.SaveNewBookTask;
import reader.datastat.DataStatManager;
import reader.datastat.event.TitleContentEvent;
import c.c.a.n.o.o.b_2;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;

/**
 * Form for writing a new book with a title and content. After the user confirms, saving runs on a
 * background executor.
 */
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
    public void setLeftView(View view) {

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
        boolean isLogined = checkLogin();
        // A user who is not logged in is sent back at once. The return keeps the views, dialog and
        // listeners from being set up.
        if (!isLogined) {
            finish();
            return;
        }


        final View saveNewBookBtn = findViewById(R.id.save_new_book_btn);
        this.adParent = (FrameLayout) findViewById(R.id.ad_parent);
        this.titleEdit = (EditText) findViewById(R.id.title_et);
        this.contentEdit = (EditText) findViewById(R.id.content_et);
        this.confirmDialog = new ConfirmDialog(this);

        // The user cannot cancel the loader while a save is running.
        pageLoader.setCancelable(false);


        this.presenter = new NewBookPresenter(this, adParent);
        saveNewBookBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.show();
                confirmDialog.messageText.setText(R.string.confirm_save_new_book_tip);
            }
        });

        this.confirmDialog.listener = new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Title and content are copied into the presenter data as entered, with no
                // emptiness check here. Empty values are reported later through showEmptyTitle or
                // showEmptyContent.
                String title = titleEdit.getText().toString();
                String content = contentEdit.getText().toString();
                NewBookPresenter newBookPresenter = (NewBookPresenter) presenter;
                ((NewBookDataImpl) newBookPresenter.data).title = title;
                ((NewBookDataImpl) newBookPresenter.data).content = content;

                // Title and content are sent as an analytics event before the save starts.
                TitleContentEvent titleContentEvent = new TitleContentEvent();
                titleContentEvent.title = title;
                titleContentEvent.content = content;
                DataStatManager.instance.trackEventObject("langyun_qpy_new_book", titleContentEvent.buildParams());

                NewBookSaveCallback saveCallback = new MainThreadNewBookCallback(newBookPresenter,
                        newBookPresenter.view.getActivity(), new NewBookCallbackAdapter(newBookPresenter));
                NewBookDataImpl bookData = (NewBookDataImpl) newBookPresenter.data;
                // onStart runs on the UI thread. The save runs on the background executor under
                // the name "[save]", and its results return through MainThreadNewBookCallback.
                saveCallback.onStart();
                AppExecutors.background.execute(new NameRunnable(new SaveNewBookTask(bookData, saveCallback), "[save]"));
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
        // Only a fixed failure string is shown. errorMsg is not displayed.
        pageLoader.dismiss();
        b_2.n0(this, R.string.save_new_book_failed);
    }

    @Override
    public void showEmptyTitle() {
        b_2.o0(this, R.string.new_book_title_is_empty, true);
        pageLoader.dismiss();
    }

    @Override
    public void showEmptyContent() {
        b_2.o0(this, R.string.new_book_content_is_empty, true);
        pageLoader.dismiss();
    }

    @Override
    public void onSaveSuccess() {
        pageLoader.dismiss();
        b_2.n0(this, R.string.save_new_book_success);
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }
}
