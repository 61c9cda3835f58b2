/*
 * Gives ViewPager pages a depth effect: pages at or left of the current position slide normally,
 * the page coming in from the right fades out, cancels the pager's horizontal shift and shrinks
 * toward 75% size, and pages more than one width away are hidden.
 */
package com.ixrovan.reader.app.activity.bookread.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 景深类型的过渡效果。
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1) { // [-Infinity,-1)
            // 滑出屏幕
            page.setAlpha(0);

        } else if (position <= 0) { // [-1,0]
            // 使用默认的滑动效果
            page.setAlpha(1);
            // Resets what the (0,1] branch set, so a page dragged back to the left is drawn at
            // full size and in place.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);

        } else if (position <= 1) { // (0,1]
            // 使 View 淡出
            page.setAlpha(1 - position);
            // 抵消默认的 ViewPager 滑动过程
            page.setTranslationX(pageWidth * -position);
            // 缩放 View，其最小尺寸为原始尺寸的 75%
            float scaleFactor = 0.75f + (1 - 0.75f) * (1 - Math.abs(position));
            // The scale runs linearly from 1 at position 0 down to 0.75 at position 1; at 0.5 it
            // is 0.75 + 0.25 * 0.5 = 0.875.
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // 滑出屏幕
            page.setAlpha(0);
        }
    }
}
