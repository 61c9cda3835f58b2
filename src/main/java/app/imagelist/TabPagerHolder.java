/*
 * Builds the two pager pages, a background-image view followed by a cover-image view, and a pager
 * adapter that serves them in that order.
 */
package app.imagelist;

import com.ixrovan.common.pageadapter.CommonPagerAdapter;
import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.bgimg.list.BgImgView;
import app.bookshelf.BookShelfListener;
import app.cover.imglist.CoverImgPageView;

public class TabPagerHolder {

    public List<BookShelfListener> tabs;// tab页面
    public CommonPagerAdapter<BookShelfListener> pagerAdapter;// pager适配器

    public TabPagerHolder(BaseActivity context) {
        this.tabs = new ArrayList<>();
        this.tabs.add(new BgImgView(context));
        this.tabs.add(new CoverImgPageView(context));
        CommonPagerAdapter adapter = new CommonPagerAdapter<BookShelfListener>();
        // The adapter is given the same list object rather than a copy, so later changes to tabs
        // show up in the pager.
        adapter.pages = this.tabs;
        this.pagerAdapter = adapter;
    }

}
