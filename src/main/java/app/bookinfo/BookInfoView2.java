/*
 * Display operations a book detail screen implements; each show method takes a ready-formatted
 * string, and getActivity supplies the hosting BaseActivity.
 */
package app.bookinfo;

import com.ixrovan.reader.app.activity.BaseActivity;

public interface BookInfoView2 {

    void showDetail(String name, String value);

    void setLoading(boolean value);

    void showToast(String message);

    void showProgress(String message, int progress);

    BaseActivity getActivity();

    void showTitle(String title);

    void showCover(String path);

    void showIntroduction(String introduction);

    void showAuthor(String author);

    void showSize(String size);

    void showPath(String path);
}
