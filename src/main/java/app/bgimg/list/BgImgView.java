/*
 * A BookShelfListener whose view is bg_img_view_layout, inflated once in the constructor with no
 * parent and returned by getView. Its title is empty, and all of its click and load callbacks do
 * nothing.
 */
package app.bgimg.list;

import android.view.LayoutInflater;
import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;

import app.bookshelf.BookShelfListener;

public class BgImgView extends BookShelfListener {

    public final View mView;

    public BgImgView(final BaseActivity activity) {
        mView = LayoutInflater.from(activity).inflate(R.layout.bg_img_view_layout, null);
    }

    @Override
    public View getView() {
        return mView;
    }

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public void onBookClick(int i) {
    }

    @Override
    public void onBookLongClick(int i) {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadFinish() {
    }

    @Override
    public void onLoadError() {
    }
}
