/*
 * Callbacks a presenter uses to drive one image list page: open an item, add or replace rows,
 * report failure.
 */
package app.imagelist;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface PageView {
    void openDetail(ImageInfo item);
    void appendMore(List<ImageItemAdapter> items);
    void replaceItems(List<ImageItemAdapter> items);
    void onLoadFailed();
    void onAttach();
    BaseActivity getActivity();
}
