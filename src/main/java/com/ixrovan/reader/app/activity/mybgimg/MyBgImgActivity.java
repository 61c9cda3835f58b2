/*
 * A titled screen that shows the my_bg_img_activity layout and closes itself when no user is
 * logged in. Its right-hand title action opens OrderListActivity with the is_bg_mode extra set to
 * true, and that screen reads the extra to list background-image orders instead of cover orders.
 */
package com.ixrovan.reader.app.activity.mybgimg;

import android.content.Intent;
import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.orderlist.OrderListActivity;

/**
 * Screen for the user's background images. The title bar's right action opens the order list in
 * background-image mode.
 */
public class MyBgImgActivity extends BaseTitleActivity {

    @Override
    public String getPageTag() {
        return "MyBgImgActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.my_bg;
    }

    @Override
    public void onRightTitleClick(View view) {
        // When checkLogin returns false the click does nothing further, so no order list is
        // opened.
        boolean login = checkLogin();
        if (!login) {
            return;
        }

        Intent orderListIntent = new Intent(this, OrderListActivity.class);
        // OrderListActivity reads this flag with a default of true, so setting true here and
        // leaving the extra out give the same mode.
        orderListIntent.putExtra("is_bg_mode", true);
        startActivity(orderListIntent);
    }

    @Override
    public int getLeftLayoutId() {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getRightLayoutId() {
        return R.layout.img_order_right_view;
    }

    @Override
    public void setBottomView(View view) {

    }

    @Override
    public int getBottomLayoutId() {
        return 0;
    }

    @Override
    public void setContentLayout(View view) {
        boolean isLogined = checkLogin();
        if (!isLogined) {
            finish();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.my_bg_img_activity;
    }
}
