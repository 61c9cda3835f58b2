/*
 * Receives save outcomes forwarded by NewBookCallbackAdapter and supplies its activity for the
 * banner ad.
 */
package app.booklibrary;

import com.ixrovan.reader.app.activity.BaseActivity;

/**
 * 保存新建书籍的显示层
 */
public interface NewBookView {

    void showSaveError(String msg);

    void showEmptyContent();

    void showEmptyTitle();

    BaseActivity getActivity();

    void dismissLoading();

    void onSaveSuccess();
}
