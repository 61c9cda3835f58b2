/*
 * Hosts a two-sided tab header over a view pager whose pages come from a TabPagerHolder. Tab
 * events are passed to every holder page and move the pager. Pager selection highlights the
 * matching tab, so each side follows the other. Its load callbacks do nothing.
 */
package app.bookshelf;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.imagelist.TabPagerHolder;
import app.scroll.ScrollListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.tabview.ImgViewTabView;

public class ShopMallPage extends BookShelfListener {
    public final View rootView;
    public final ImgViewTabView tabView;
    public final ViewPager viewPager;
    public final TabPagerHolder tabs;

    public ShopMallPage(BaseActivity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.shop_mall_view_layout, null);
        tabView = rootView.findViewById(R.id.tab_view);
        viewPager = rootView.findViewById(R.id.viewpager);
        tabs = new TabPagerHolder(activity);
        tabView.setHomeTabSelectListener(new ScrollListener() {
            @Override
            public void onScrolled(int position, int positionOffsetPixels ) {
                // The holder's page list may be null, so the loop is guarded. While scrolling,
                // each page receives onBookLongClick with the tab position.
                if (tabs.tabs != null) {
                    for (BookShelfListener page : tabs.tabs) {
                        page.onBookLongClick(position );
                    }
                }
            }

            @Override
            public void onScrollStopped(int position, int positionOffsetPixels) {
                // On stop, every page gets onBookClick first, and only then does the pager move.
                // For example, stopping on position 1 notifies all pages and then shows page 1.
                if (tabs.tabs != null) {
                    for (BookShelfListener page : tabs.tabs) {
                        page.onBookClick(position);
                    }
                }
                viewPager.setCurrentItem(position);
            }
        });
        // The pager takes its pages from the holder's adapter.
        viewPager.setAdapter(tabs.pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels ) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 map to a tab side; any other position leaves the tab
                // highlight unchanged.
                switch (position) {
                    case 0:
                        tabView.selectLeft();
                        break;
                    case 1:
                        tabView.selectRight();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public CharSequence getTitle() {
        return rootView.getResources().getString(R.string.home_book_shelf);
    }

    @Override
    public View getView() {
        return rootView;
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
    public void onBookClick(int position) {
    }

    @Override
    public void onBookLongClick(int position) {
    }
}
