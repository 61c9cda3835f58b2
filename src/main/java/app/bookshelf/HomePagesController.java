/*
 * Builds the home screen's pages in a fixed order (bookshelf, latest read, shop mall, my page) and
 * hands that same list to a pager adapter. It also starts a request for the global full-screen ad
 * config. stopPages calls onLoadStart on every page.
 */
package app.bookshelf;

import ad.config.AdConfigHelper;
import ad.config.FullScreenGlobalCallback;
import app.latestread.LatestReadView;
import app.navigation.FastClickHelper;

import com.ixrovan.common.pageadapter.CommonPagerAdapter;
import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HomePagesController {

    public List<BookShelfListener> pages;

    public CommonPagerAdapter<BookShelfListener> pagerAdapter;

    public FastClickHelper fastClickHelper = new FastClickHelper();

    public HomePagesController(BaseActivity activity) {
        pages = new ArrayList<>();
        pages.add(new BookShelfPage(activity));
        pages.add(new LatestReadView(activity));
        pages.add(new ShopMallPage(activity));
        pages.add(new MyPage(activity));
        List<BookShelfListener> pages = this.pages;
        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter<>();
        // The adapter gets the field's list itself, not a copy, so it shows the pages in the order
        // they were added above.
        pagerAdapter.pages = pages;
        this.pagerAdapter = pagerAdapter;
        AdConfigHelper adConfigHelper = AdConfigHelper.getInstance();
        adConfigHelper.requestGlobalConfig(new FullScreenGlobalCallback(adConfigHelper, activity));
    }

    public void stopPages() {
        if (this.pages != null) {
            List<BookShelfListener> pages = this.pages;
            for (final BookShelfListener page : pages) {
                page.onLoadStart();
            }
        }
    }
}
