package com.ixrovan.reader.shop;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.app.activity.home.HomeActivity;
import com.ixrovan.reader.app.imgview.bgimg.BgImgView;
import com.ixrovan.reader.app.imgview.coverimg.CoverImgView;
import com.ixrovan.reader.testing.AppDriver;

import java.lang.reflect.Field;

import app.bookshelf.ShopMallPage;

/** Steps on the shop screens shared by the shop tests. */
final class Shop {
    private Shop() {
    }

    static ShopMallPage page(HomeActivity home) {
        return (ShopMallPage) home.pagerManager.pages.get(2);
    }

    static BgImgView backgrounds(HomeActivity home) {
        return (BgImgView) page(home).tabs.tabs.get(0).getView();
    }

    static CoverImgView covers(HomeActivity home) {
        return (CoverImgView) page(home).tabs.tabs.get(1).getView();
    }

    /** The row the list view shows for an adapter position (laid out on screen). */
    static View row(PullToRefreshListView list, int position) {
        ListView lv = list.getRefreshableView();
        AppDriver.idle(50);
        return lv.getChildAt(position + lv.getHeaderViewsCount() - lv.getFirstVisiblePosition());
    }

    /**
     * Ends a pull the way the library does when the finger is released past the threshold: it
     * calls the screen's OnRefreshListener2 for the end pulled from.
     */
    @SuppressWarnings("unchecked")
    static void pull(PullToRefreshListView list, boolean fromEnd) throws Exception {
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list);
        if (fromEnd) {
            listener.onPullUpToRefresh(list);
        } else {
            listener.onPullDownToRefresh(list);
        }
    }
}
