/*
 * Callbacks for a screen that shows image tabs, shows an empty state and opens a book.
 */
package app.imagelist;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface ImgListView {

    void showTabs(List<TabPage> list);

    void onEmpty();

    BaseActivity getActivity();

    void openBook(String filePath, String imgId);
}
