/*
 * A titled screen for cover images that closes itself when no user is logged in. Otherwise it
 * passes an optional book path from the launching intent to the CoverImgView. Its right-hand title
 * action opens OrderListActivity with is_bg_mode set to false, so that screen lists cover orders.
 */
package com.ixrovan.reader.app.activity.mycoverimg;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.orderlist.OrderListActivity;
import com.ixrovan.reader.app.imgview.coverimg.CoverImgView;

/**
 * Screen for the user's cover images. The title bar's right action opens the order list in cover
 * mode.
 */
public class MyCoverImgActivity extends BaseTitleActivity {

    @Override
    public String getPageTag() {
        return "MyCoverImgActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.my_cover;
    }

    @Override
    public void onRightTitleClick(View view) {
        // Without a login the click does nothing further.
        boolean login = checkLogin();
        if (!login) {
            return;
        }

        Intent orderListIntent = new Intent(this, OrderListActivity.class);
        // False must be set explicitly, because OrderListActivity defaults the flag to true, which
        // lists background-image orders.
        orderListIntent.putExtra("is_bg_mode", false);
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
            return;
        }


        // A missing or empty book_path extra leaves the view without a path, because
        // TextUtils.isEmpty treats null and empty the same.
        String bookPath = getIntent().getStringExtra("book_path");
        CoverImgView coverImgView = findViewById(R.id.cover_img_view);
        if (!TextUtils.isEmpty(bookPath)) {
            coverImgView.setBookPath(bookPath);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.my_cover_img_activity;
    }
}
