/*
 * Decorates another TabLayout listener, forwarding every callback to it first, then making the
 * selected tab's label bold and an unselected one normal. Reflection reads the tab's private
 * "view" field, then that view's "textView" field, sets the typeface and reassigns the tab text.
 * Any reflection or cast failure is caught and logged, so the wrapped listener has already run and
 * only the styling is skipped.
 */
package com.ixrovan.reader.app.activity.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.log.Logger;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * 类DefaultTabLayoutSelectedListener，功能和继承自OnTabSelectedListener,但是其设置到任何TabLayout上，都能将被选中的加粗显示，
 * 被取消选中的通常字体显示，如果需要自定义，只需要在onTabSelected和onTabUnselected里面重新实现一遍即可。如果不需要
 * 改变TabMenu的字体样式，succ不要使用本类。
 */
public class DefaultTabLayoutSelectedListener implements TabLayout.OnTabSelectedListener {

    private static final String TAG = "DefaultTabLayoutSelectedListener";
    /**
     * Must be non-null, since all three callbacks call it without a check.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener;

    public DefaultTabLayoutSelectedListener(TabLayout.OnTabSelectedListener listener) {
        this.mOnTabSelectedListener = listener;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselection only forwards and leaves the typeface unchanged.
        mOnTabSelectedListener.onTabReselected(tab);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mOnTabSelectedListener.onTabSelected(tab);

        //下面是使用反射对代码进行加粗处理
        try {
            // If either private field is absent, NoSuchFieldException is caught below and the
            // label keeps its current style.
            Field field = tab.getClass().getDeclaredField("view");
            field.setAccessible(true);
            View view = (View) field.get(tab);

            field = view.getClass().getDeclaredField("textView");
            field.setAccessible(true);
            Object textView = field.get(view);

            TextView textViewNew = (TextView) textView;
            textViewNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // The text is reassigned from tab.getText() after the typeface change, so the label is
            // laid out again with the new style.
            textViewNew.setText(tab.getText());
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onTabSelected", e);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        mOnTabSelectedListener.onTabUnselected(tab);

        //取消选中，则恢复普通字体
        try {
            //进行反射处理
            Field field = tab.getClass().getDeclaredField("view");
            field.setAccessible(true);
            View view = (View) field.get(tab);

            field = view.getClass().getDeclaredField("textView");
            field.setAccessible(true);
            Object textView = field.get(view);

            TextView textViewNew = (TextView) textView;
            // Mirrors onTabSelected with NORMAL, so a tab switch leaves exactly one bold label
            // when every tab goes through this listener.
            textViewNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViewNew.setText(tab.getText());
        } catch (Exception e) {
            Logger.errorWithThrowable(TAG, "onTabUnselected", e);
        }
    }

}
