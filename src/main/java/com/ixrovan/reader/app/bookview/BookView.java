/*
 * Shows one book as either an empty placeholder or a title with a cover image, switching between
 * the two child groups according to the title passed to setBookInfo.
 */
package com.ixrovan.reader.app.bookview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ui.widget.toast.util.ToastUtils;
import app.image.glide.GlideImageLoader;

import com.ixrovan.reader.R;

public class BookView extends FrameLayout {

    public Context context;
    public View emptyParent;
    public View okParent;
    public ImageView coverView;
    public TextView titleView;

    public BookView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View rootView = inflater.inflate(R.layout.book_view, this, true);

        emptyParent = rootView.findViewById(R.id.book_view_empty_parent);
        okParent = rootView.findViewById(R.id.book_view_ok_parent);
        coverView = rootView.findViewById(R.id.book_img_ok_iv);
        titleView = rootView.findViewById(R.id.book_tv_ok_tv);
    }

    public void setBookInfo(String title, String url) {

        // An empty or null title shows the placeholder and skips the title and cover updates.
        if (TextUtils.isEmpty(title)) {
            emptyParent.setVisibility(VISIBLE);
            okParent.setVisibility(GONE);
            return;
        }

        // Everything from the last dot on is removed: "novel.epub" becomes "novel" and "a.b.txt"
        // becomes "a.b", while ".txt" leaves an empty title that is still shown.
        int fileTypeIndex = title.lastIndexOf(".");
        if (fileTypeIndex != -1) {
            title = title.substring(0, fileTypeIndex);
        }

        titleView.setText(title);
        emptyParent.setVisibility(GONE);
        okParent.setVisibility(VISIBLE);
        // Both branches load into coverView with book_default_img as the default; a missing URL is
        // passed as an empty string. The context must be an Activity for the cast.
        if (TextUtils.isEmpty(url)) {
            ((GlideImageLoader) ToastUtils.getImageLoader()).loadUrlImageRaw((Activity) context, "", R.mipmap.book_default_img, coverView);
        } else {
            ((GlideImageLoader) ToastUtils.getImageLoader()).loadUrlImageRaw((Activity) context, url, R.mipmap.book_default_img, coverView);
        }
    }
}
