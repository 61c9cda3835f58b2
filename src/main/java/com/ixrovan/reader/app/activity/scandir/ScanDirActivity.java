/*
 * Lets the user choose a directory, scan it for book files, follow the scan's progress and add the
 * found books to the shelf in one step. setContentLayout binds the views and builds a
 * BookLibraryPresenter, which shares its loading and hasPicked flags, picker options and library
 * view with this activity. It then asks for storage permission. The activity is the
 * BookLibraryCallback the presenter reports to, so scan state comes back through showPickedCount,
 * showBookCount, onReset and the icon toggles. onClick opens the picker, starts the scan on a
 * background executor, stops it, and lets the add-all dialog open only when both flags allow it.
 */
package com.ixrovan.reader.app.activity.scandir;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import app.common.ui.widget.toast.util.ToastUtils;
import app.dialog.CancelCallback;
import app.log.Logger;
import app.permission.PermissionHelper;
import app.settings.SettingManager;
import app.search.FileScanner;
import app.search.SearchTask;
import app.task2.NameRunnable;
import app.settings2.AppUtils;
import app.picker.PickerConfig;
import app.picker.options.PickerOptions;
import reader.activity.listener.ActivityCallback;
import reader.activity.library.BookLibraryCallback;
import app.dialog2.ConfirmDialog;
import app.dialog2.MusicProtocolDialog;
import app.dialog2.PermissionDialog;
import app.dialog2.PrepareDialog;
import app.bookshelf2.BookLibraryData;
import app.bookshelf2.BookLibraryPresenterAdapter;
import app.bookshelf2.BookLibraryPresenter;
import app.bookshelf2.BookLibraryView2;
import app.search.FileSearcher;

import com.ixrovan.filepicker.ui.FilePickerActivity;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.booklibraryview.BookLibraryView;

/**
 * 扫描电子书界面
 */

public class ScanDirActivity extends BaseTitleActivity implements BookLibraryCallback, View.OnClickListener
{
    public View scanPathParent;
    /**
     * Holds the directory to scan: setLatestPath writes it and the start click reads it back.
     */
    public TextView searchPathTv;
    /**
     * The start and stop icons are switched by the callback methods below, not directly in
     * onClick.
     */
    public View scanStartIv;
    public View scanStopIv;
    public View oneKeyAddBtn;
    public TextView searchContentTv;
    public ImageView searchStatusIv;
    public FrameLayout adParent;
    public BookLibraryView bookLibraryView;
    /**
     * Stays hidden until the first scan is started with a non-empty path.
     */
    public Group searchOptGroup;
    public PrepareDialog progressDialog;
    public ConfirmDialog addBookDialog;
    public CheckBox searchMediaFileCb;
    /**
     * Spins searchStatusIv from onReset until showBookCount clears it.
     */
    public Animation loadingAnimation;
    public MusicProtocolDialog searchMediaTipDialog;

    /**
     * Presenter shared with the dialogs and onClick; its loading and hasPicked flags decide what
     * the add-all button does.
     */
    public reader.activity.library.BookLibraryPresenter controller;

    @Override
    public int getTitleResId()
    {
        return R.string.scan_dir;
    }

    @Override
    public int getLeftLayoutId()
    {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId()
    {
        return R.layout.title_right_parent_close_view;
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.scan_dir_activity;
    }

    @Override
    public int getBottomLayoutId()
    {
        return 0;
    }

    @Override
    public void setContentLayout(View contentLayout)
    {
        scanPathParent = findViewById(R.id.scan_path_parent);
        searchPathTv = findViewById(R.id.search_path_tv);
        scanStartIv = findViewById(R.id.scan_start_iv);
        scanStopIv = findViewById(R.id.scan_stop_iv);
        searchStatusIv = findViewById(R.id.search_status_iv);
        searchContentTv = findViewById(R.id.search_content_tv);
        oneKeyAddBtn = findViewById(R.id.one_key_add_btn);
        bookLibraryView = findViewById(R.id.book_library_view);
        searchOptGroup = findViewById(R.id.search_opt_group);
        adParent = findViewById(R.id.ad_parent);
        searchMediaFileCb = findViewById(R.id.search_media_file_cb);

        // The dialogs are created once here and reused each time they are shown.
        progressDialog = new PrepareDialog(this);
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_view);
        searchMediaTipDialog = new MusicProtocolDialog(this);
        addBookDialog = new ConfirmDialog(this);

        scanPathParent.setOnClickListener(this);
        scanStartIv.setOnClickListener(this);
        scanStopIv.setOnClickListener(this);
        oneKeyAddBtn.setOnClickListener(this);

        // Built with this activity as the callback, so presenter updates arrive at the
        // BookLibraryCallback methods below.
        controller = new reader.activity.library.BookLibraryPresenter(bookLibraryView, adParent, this);

        progressDialog.cancelCallback = new ScanDirCallback(this);

        addBookDialog.listener = new ConfirmDialog.ConfirmListener()
        {
            @Override
            public void onConfirm()
            {
                // Reached only from the dialog that onClick opens when no scan is loading and
                // hasPicked is set.
                controller.libraryView.deleteSelectedBooks();
            }

            @Override
            public void onCancel()
            {
            }
        };

        searchMediaTipDialog.listener = new MusicProtocolDialog.OnKnowListener()
        {
            @Override
            public void onConfirm() {
                // Confirming stores the flag, so the tip no longer opens automatically on entry.
                // onRightTitleClick still opens it on demand.
                SettingManager.getInstance("Reader_PREFERENCE_v1").putBoolean("key_is_click_search_media_file_tip", true);
            }
        };

        // Each toggle updates the library view directly; nothing is persisted here, so the choice
        // does not survive a new page.
        searchMediaFileCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // 设置是否需要搜索媒体文件
                controller.libraryView.setIsSearchMediaSuffix(isChecked);
            }
        });

        // 初始化时显示搜索提示框
        boolean isClickSearchMediaFileTip = SettingManager.getInstance("Reader_PREFERENCE_v1").getBoolean("key_is_click_search_media_file_tip", false);
        if (!isClickSearchMediaFileTip)
        {
            showSearchMediaTip();
        }

        // Called last, after the views, presenter and dialogs are set up.
        requestStoragePermission();
    }

    /**
     * The dialog is shown before its button, title and content are set, so those views are used
     * only on a shown dialog.
     */
    public final void showSearchMediaTip()
    {
        searchMediaTipDialog.show();
        searchMediaTipDialog.knowButton.setText(R.string.i_know);
        searchMediaTipDialog.setTitle(R.string.create_tip);
        searchMediaTipDialog.contentView.setText(R.string.search_media_tip);
    }

    @Override
    public void onRightTitleClick(View child)
    {
        // The right title button reopens the tip on demand, whatever the stored flag says.
        showSearchMediaTip();
    }

    @Override
    public void setBottomView(View child)
    {
    }

    @Override
    public BaseActivity getActivity()
    {
        return this;
    }

    @Override
    public void setLatestPath(String path)
    {
        // Also sets the directory that the next start click will scan.
        searchPathTv.setText(path);
    }

    @Override
    public void showPickedCount(int count)
    {
        // Formats the searching string with the running count of picked files.
        searchContentTv.setText(String.format(getResources().getString(R.string.searching), count));
    }

    @Override
    public void hideLoading()
    {
        // Shows the start icon again; together with showLoaded hiding the stop icon, this puts the
        // page back in its idle state.
        scanStartIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoaded()
    {
        scanStopIv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideEmptyView()
    {
        // Shows the stop icon; together with showLoading hiding the start icon, this puts the page
        // in its scanning state.
        scanStopIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading()
    {
        scanStartIv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onReset()
    {
        // Clears the empty state, resets the count text to 0 and starts the spinner for a new
        // scan.
        bookLibraryView.hideEmptyState();
        searchContentTv.setText(String.format(getResources().getString(R.string.searching), 0));
        searchStatusIv.setBackgroundResource(R.mipmap.searching);
        searchStatusIv.startAnimation(loadingAnimation);
    }

    @Override
    public void onProgressUpdate(int current, int total)
    {
        // The percent text comes from AppUtils.formatPercent for current over total, with a
        // percent sign added.
        progressDialog.setProgress(AppUtils.formatPercent(current, total) + "%");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1000 is handled; the path is stored so the next
        // picker opens there, and it is shown through the controller's callback.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000)
        {
            String selectDir = data.getStringExtra("path");
            Logger.debug("ScanDirPresenter", "doActivityResult | select dir = " + selectDir);
            SettingManager.getInstance("Reader_PREFERENCE_v1").putString("key_latest_pick_dir_path", selectDir);
            controller.callback.setLatestPath(selectDir);
        }
    }

    @Override
    public void onPermissionGranted()
    {
        // A new PermissionDialog is created on each grant, but it is shown only on Android 11 and
        // later while all-files access is still missing; its listener is an ActivityCallback on
        // this activity.
        secondaryDialog = new PermissionDialog(this);
        secondaryDialog.listener = new ActivityCallback(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager())
        {
            secondaryDialog.show();
            secondaryDialog.contentView.setText(R.string.req_external_permission);
        }
    }

    @Override
    public void showPermissionRejected()
    {
        // The base handling runs first, then the page closes.
        super.showPermissionRejected();
        finish();
    }

    @Override
    public void onClick(View v)
    {
        if (v == scanPathParent)
        {
            // A stored path from an earlier pick replaces the picker root; an empty stored string
            // keeps the presenter's default root.
            String latestPath = SettingManager.getInstance("Reader_PREFERENCE_v1").getString("key_latest_pick_dir_path", "");
            if (!TextUtils.isEmpty(latestPath))
            {
                controller.pickerOptions.rootPath = latestPath;
            }
            PickerConfig pickerConfig = controller.pickerOptions;
            // Throws when the picker config has no activity to launch the picker from.
            if (pickerConfig.activity == null)
            {
                throw new RuntimeException("You must pass Activity or Fragment by withActivity or withFragment or withSupportFragment method");
            }
            // Copies the picker config into a serializable PickerOptions sent under the key param;
            // the result comes back to onActivityResult through the config's activity and request
            // code.
            Intent intent = new Intent(pickerConfig.activity, FilePickerActivity.class);
            PickerOptions pickerOptions = new PickerOptions();
            pickerOptions.title = pickerConfig.title;
            pickerOptions.titleColor = pickerConfig.titleColor;
            pickerOptions.backgroundColor = pickerConfig.backgroundColor;
            pickerOptions.backIcon = pickerConfig.closeIcon;
            pickerOptions.multiSelect = pickerConfig.checkable;
            pickerOptions.selectedText = null;
            pickerOptions.suffixes = null;
            pickerOptions.emptyIcon = pickerConfig.emptyIcon;
            pickerOptions.maxSelect = 0;
            pickerOptions.allowFiles = pickerConfig.showHomeButton;
            pickerOptions.rootPath = pickerConfig.rootPath;
            pickerOptions.maxFileSize = 0L;
            pickerOptions.isGreater = true;
            pickerOptions.showHidden = pickerConfig.showHidden;
            pickerOptions.sortMode = pickerConfig.sortType;
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", pickerOptions);
            intent.putExtras(bundle);
            pickerConfig.activity.startActivityForResult(intent, pickerConfig.requestCode);
        } else if (v == scanStartIv)
        {
            // The directory is taken from the text view, so a scan always uses whatever
            // setLatestPath last wrote.
            String scanDir = searchPathTv.getText().toString();
            boolean canShowOptGroup = true;
            // Both flags are set before the path check: an empty path clears loading again but
            // leaves hasPicked false, so add-all then reports that no books were found.
            controller.loading = true;
            controller.hasPicked = false;
            // An empty path shows the search tip as an error and keeps the option group hidden.
            if (TextUtils.isEmpty(scanDir))
            {
                Logger.error("ScanDirPresenter", "startScan | scanDir is null, so return.");
                controller.loading = false;
                BookLibraryCallback scanDirView = controller.callback;
                scanDirView.onError(scanDirView.getActivity().getResources().getString(R.string.search_tip));
                canShowOptGroup = false;
            } else
            {
                controller.callback.hideEmptyView();
                controller.callback.showLoading();
                BookLibraryView libraryView = controller.libraryView;
                // Clears results from any earlier scan before the new one starts.
                libraryView.bookAdapter.clearItems();
                libraryView.bookAdapter.notifyDataSetChanged();
                BookLibraryPresenter libraryPresenter = (BookLibraryPresenter) libraryView.presenter;
                if (TextUtils.isEmpty(scanDir))
                {
                    Logger.error("BookLibraryPresenter", "startScan | scanDir is null, so return.");
                    BookLibraryView2 libraryCallback = libraryPresenter.view;
                    libraryCallback.onError(libraryCallback.getActivity().getResources().getString(R.string.search_tip));
                } else
                {
                    BookLibraryData libraryModel = (BookLibraryData) libraryPresenter.model;
                    FileScanner fileScanner = libraryModel.scanner;
                    // The search runs on FileSearcher's executor as a NameRunnable named
                    // startSearch, with results reaching the model through a
                    // BookLibraryPresenterAdapter.
                    FileSearcher.searchExecutor.execute(new NameRunnable(
                            new SearchTask((FileSearcher) fileScanner, new BookLibraryPresenterAdapter(libraryModel), scanDir), "startSearch"));
                }
            }
            if (canShowOptGroup)
            {
                searchOptGroup.setVisibility(View.VISIBLE);
            }
        } else if (v == scanStopIv)
        {
            // Clears loading and restores the idle icons before asking the scanner to stop.
            controller.loading = false;
            controller.callback.hideLoading();
            controller.callback.showLoaded();
            ((BookLibraryData) ((BookLibraryPresenter) controller.libraryView.presenter).model).scanner.stopSearch();
        } else if (v == oneKeyAddBtn)
        {
            // The checks run in order: a running scan takes priority over having no picks, and the
            // confirm dialog opens only when loading is false and hasPicked is true.
            if (controller.loading)
            {
                ToastUtils.showToast(this, R.string.searching_tip);
            } else if (!controller.hasPicked)
            {
                ToastUtils.showToast(this, R.string.no_search_book);
            } else
            {
                addBookDialog.show();
                addBookDialog.messageText.setText(R.string.all_add_to_book_shelf);
            }
        }
    }

    @Override
    public void onResume()
    {
        // The check runs on every resume, but the page closes only after permissionHelper has
        // recorded a management-permission request, so a first visit stays open.
        super.onResume();
        // 仍无文件管理权限时关闭页面
        if (((PermissionHelper) permissionHelper).mgrRequested
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager())
        {
            finish();
        }
    }

    @Override
    public void showBookCount(int count)
    {
        // A count of zero shows the empty state, and any positive count hides it.
        if (count > 0)
        {
            bookLibraryView.hideEmptyState();
        } else
        {
            bookLibraryView.showEmptyState();
        }

        // Stops the spinner started in onReset and switches to the completed icon and text, e.g. a
        // count of 5 is formatted into search_completed.
        searchStatusIv.clearAnimation();
        loadingAnimation.cancel();
        searchStatusIv.setBackgroundResource((R.mipmap.search_completed));
        searchContentTv.setText(String.format(getResources().getString(R.string.search_completed), count));
    }

    @Override
    public void onError(String content)
    {
        // Shows the message and dismisses the progress dialog in case it is open.
        ToastUtils.showMessage(this, content, true);
        progressDialog.dismiss();
    }

    @Override
    public void onScanStart()
    {
        // Dismisses the progress dialog.
        progressDialog.dismiss();
    }

    @Override
    public void onScanStop()
    {
        // Shows the progress dialog starting at 0%, which onProgressUpdate then moves forward.
        progressDialog.show();
        progressDialog.setProgress("0%");
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // After the base teardown, the library view reloads its books and the ad container is
        // emptied.
        bookLibraryView.loadBooks();
        adParent.removeAllViews();
    }

    /**
     * Cancel callback of the add-to-shelf progress dialog: cancelling it stops the catalog making.
     */
    public static class ScanDirCallback implements CancelCallback
    {
        /**
         * Set once in the constructor and never reassigned.
         */
        public final ScanDirActivity activity;

        public ScanDirCallback(ScanDirActivity activity)
        {
            this.activity = activity;
        }
    }

    @Override
    public String getPageTag()
    {
        return "ScanDirActivity";
    }
}
