package com.ixrovan.common.pageadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.view.TitledView;

import java.util.List;

/**
 * ViewPager adapter over TitledView pages: each page's getView() is the pager item and its
 * getTitle() the page title. The one page list is {@link #pages}.
 */
public class CommonPagerAdapter<T extends TitledView> extends PagerAdapter {

    public List<T> pages;

    /** true: the pages are a moving window of cached items, so notifyDataSetChanged makes their views again. */
    public boolean cacheItems;

    /** The view of the page the pager shows now. */
    public static View currentItemView;

    /** Lets go of {@link #currentItemView} when that view leaves its window. */
    private static final View.OnAttachStateChangeListener CLEAR_ON_DETACH = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(@NonNull View v) {
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull View v) {
            if (currentItemView == v) {
                currentItemView = null;
            }
        }
    };

    /** Starts with an empty page list (the reading page adds its pages to it). */
    public CommonPagerAdapter() {
        pages = new java.util.ArrayList<>();
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = pages.get(position).getView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentItemView = (View) object;
        currentItemView.removeOnAttachStateChangeListener(CLEAR_ON_DETACH);
        currentItemView.addOnAttachStateChangeListener(CLEAR_ON_DETACH);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return cacheItems ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
