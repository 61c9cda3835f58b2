/*
 * Screen contract the book library presenter and its callbacks drive: loading indicator, list
 * refresh, load outcome and hosting activity.
 */
package app.booklibrary;

import com.ixrovan.reader.app.activity.BaseActivity;

/**
 * 书库
 */
public interface BookLibraryListView {

    void onLoadCompleted();

    void showLoading();

    void hideLoading();

    BaseActivity getActivity();

    void onLoadFailed();

    void refreshList();
}
