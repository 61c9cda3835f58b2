/*
 * Supplies a bookshelf listener whose view is the cover image layout, inflated once in the
 * constructor without a parent. The title is empty and the load and book click callbacks do
 * nothing, so getView is the only member here that does real work.
 */
package app.cover.imglist;

import android.view.LayoutInflater;
import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;

import app.bookshelf.BookShelfListener;

public class CoverImgPageView extends BookShelfListener {

    public final View rootView;

    public CoverImgPageView( BaseActivity activity ){

        super();
        // Inflated with a null parent, so whoever calls getView must attach the view to a
        // container.
        this.rootView =
                LayoutInflater
                        .from(activity)
                        .inflate(R.layout.cover_img_view_layout,null);

    }

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public View getView() {
        return this.rootView;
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

    @Override
    public void onBookClick(int bookIndex) {

    }

    @Override
    public void onBookLongClick(int bookIndex) {

    }

}
