/*
 * Displays a book as swipeable pages in a ViewPager, driven by a BookReadPresenter and its
 * ReadStateManager model. setContentLayout wires the views and callbacks, swaps the pager's
 * internal scroller, then builds the model's state: the book path and chapter index from the
 * intent, the catalog from a JSON file, user settings, the saved read position and a font level.
 * Each step is pushed to the control panel through the model's adapterListener before
 * loadCurrentPage runs. The presenter reports back through the ReadView methods, such as
 * showThreePages. onPageSelected keeps the neighbouring pages cached and records the position, and
 * handlePageScrollState rebuilds the adapter once scrolling stops. A wake lock taken during setup
 * is released in onDestroy, and onPause and onResume flip the presenter's instant flag that
 * setCurrentPage checks.
 */
package com.ixrovan.reader.app.activity.bookread;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import app.common.ui.widget.toast.util.ToastUtils;
import app.file.FileUtils;
import app.log.Logger;
import app.settings.SettingManager;
import app.settings2.AppUtils;
import ad.bridge.AdRouter;
import app.bookread.presenter.ClickZoneListener;
import app.bookread.presenter.BookReadPresenter;
import app.bookread.presenter.FontSizeTable;
import app.bookread.presenter.ReadListener;
import app.bookread.presenter.ReadPresenter;
import app.bookread.presenter.ReadStateManager;
import app.bookread.presenter.ReadView;
import app.reader.music.BgMusicManager;
import app.dialog2.MusicProtocolDialog;
import app.listener.popview.BookInfoLoader;
import app.listener.popview.CatalogWindow;
import app.listener.popview.ListenerBookPopView;
import app.listener.popview.ProgressWindow;
import app.listener.popview.SettingsWindow;
import app.reader.pager.scroll.PageScroller;
import app.library.db.BookDatabaseManager;
import app.library.db.shelf.BookShelfBean;
import app.reader.model.CatalogPosition;
import app.reader.model.ReaderSettings;
import app.reader.storage.StoragePaths;
import app.image.ImageLoader;
import app.image.glide.GlideImageLoader;
import reader.datastat.DataStatManager;
import reader.datastat.event.FilePathEvent;
import ad.config2.WakeLockHolder;
import reader.model.BookInfo;
import reader.model.BookInfoImpl;
import reader.model.CatalogEntry;
import reader.model.Page;
import reader.model.PageImpl;

import com.ixrovan.common.pageadapter.CommonPagerAdapter;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.BaseTitleActivity;
import com.ixrovan.reader.app.activity.bookread.transformer.DepthPageTransformer;
import com.ixrovan.reader.app.readctlview.ReadCtlView;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 阅读页
 */
public class BookReadActivity extends BaseTitleActivity implements ReadView, View.OnClickListener {
    /**
     * Used as the log tag and returned by getPageTag.
     */
    private static final String TAG = "BookReadActivity";

    /**
     * Its private scroller is replaced by reflection in setContentLayout.
     */
    public ViewPager viewPager;
    /**
     * handlePageScrollState replaces this adapter with a new one, so a reference held to an
     * earlier adapter stops matching what the pager shows.
     */
    public CommonPagerAdapter<ClickZoneListener> pagerAdapter;
    /**
     * Assigned a BookReadPresenter in setContentLayout; every use in this class casts it back to
     * that type.
     */
    public ReadPresenter presenter;

    /**
     * Pulses through alphaAnimator, and clicking it toggles readCtlView through clearPages.
     */
    public View listenerIconIv;

    public ReadCtlView readCtlView;
    public TextView titleView;
    /**
     * Loaded during setup and cancelled in onDestroy.
     */
    public Animation loadingAnimation;
    public ImageView loadingIv;

    public View backView;

    /**
     * Emptied in onDestroy.
     */
    public FrameLayout adParent;

    /**
     * Repeats forever, so onDestroy must cancel it.
     */
    public ObjectAnimator alphaAnimator;
    /**
     * The background is either a solid colour on bgDrawableIv1 or an image in bgDrawableIv2 inside
     * this group, and every switch sets one visible and the other invisible.
     */
    public Group bgImgGroup;
    public ImageView bgDrawableIv1;
    public ImageView bgDrawableIv2;
    public MusicProtocolDialog tipDialog;

    @Override
    public int getLeftLayoutId () {
        return R.layout.title_left_parent_back_view;
    }

    @Override
    public int getContentLayoutId () {
        return R.layout.book_read_activity;
    }

    @Override
    public int getBottomLayoutId () {
        return 0;
    }

    @Override
    public int getRightLayoutId () {
        return 0;
    }

    @Override
    public int getTitleResId () {
        return R.string.start_read_desc;
    }

    @Override
    public BaseActivity getActivity () {
        return this;
    }

    @Override
    public String getPageTag () {
        return TAG;
    }

    @Override
    public void setContentLayout (View contentView) {
        Logger.debug("WakeLockHelper", "lock");
        // Acquired once per setContentLayout and paired with the release in onDestroy; a second
        // acquire without a release would keep the lock held.
        WakeLockHolder.instance.wakeLock.acquire();
        tipDialog = new MusicProtocolDialog(this);
        bgDrawableIv1 = findViewById(R.id.bg_drawable_iv_1);
        bgImgGroup = findViewById(R.id.bg_img_group);
        bgDrawableIv2 = findViewById(R.id.bg_drawable_iv_2);
        loadingIv = findViewById(R.id.loading_iv);
        backView = findViewById(R.id.back);
        listenerIconIv = findViewById(R.id.listener_icon_iv);
        titleView = contentView.findViewById(R.id.title_content);
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_view);
        readCtlView = findViewById(R.id.read_ctl_view);
        viewPager = findViewById(R.id.viewpager);
        adParent = findViewById(R.id.ad_parent);

        // Fades the listening icon from full opacity to 0.1 and back over 2500 ms, looping until
        // cancelled.
        alphaAnimator = ObjectAnimator.ofFloat(listenerIconIv,
                "alpha", 1.0f, 0.1f, 1.0f);
        alphaAnimator.setDuration(2500);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.start();

        // 通过反射替换 ViewPager 默认的 Scroller
        PageScroller scroller = new PageScroller(this);
        ViewPager pager = viewPager;
        // Writes the PageScroller into ViewPager's private mScroller field; if the field lookup or
        // assignment throws, the error is logged and the pager keeps its own scroller.
        try {
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            declaredField.set(pager, scroller);
        } catch (Exception e) {
            Logger.errorWithThrowable("BookScroller", "[setScroller]", e);
        }

        //事件监听和设置
        backView.setOnClickListener(this);
        listenerIconIv.setOnClickListener(this);
        // Picking a colour shows the solid-colour view and hides the image group, matching
        // setChapterIndex.
        readCtlView.setReadSettingsCallback(new BookReadSettingsListener(this) {
            @Override
            public void onBgColorSelected (int col) {
                bgDrawableIv1.setVisibility(View.VISIBLE);
                bgImgGroup.setVisibility(View.INVISIBLE);
                bgDrawableIv1.setBackgroundColor(col);
            }
        });
        readCtlView.setListenerBookCallback(new ListenerPopCallback(this));
        // All three progress actions stop listening playback first and then jump to the chosen
        // chapter, narrowing its long catalog index to int.
        readCtlView.setReadProgressCallback(new ProgressWindow.ProgressListener () {
            @Override
            public void onPrev (CatalogEntry catalogEntry) {

                readCtlView.listenerBookPresenter.stopPlayback();
                ((BookReadPresenter) presenter).changeChapter((int)catalogEntry.getCatalogIndex());
            }

            @Override
            public void onNext (CatalogEntry catalogEntry) {
                readCtlView.listenerBookPresenter.stopPlayback();
                ((BookReadPresenter) presenter).changeChapter((int)catalogEntry.getCatalogIndex());
            }
            @Override
            public void onSeek (CatalogEntry catalogEntry) {
                readCtlView.listenerBookPresenter.stopPlayback();
                ((BookReadPresenter) presenter).changeChapter((int)catalogEntry.getCatalogIndex());
            }
        });
        readCtlView.setReadCatalogCallback(new BookReadCatalogListener(this));
        pagerAdapter = new CommonPagerAdapter<> ();
        // With cacheItems set, the adapter is asked to keep its page views rather than rebuild
        // them.
        pagerAdapter.cacheItems = true;
        viewPager.setAdapter(pagerAdapter);

        // The presenter gets the same ViewPager, so the transformer set on presenter.pager applies
        // to viewPager.
        BookReadPresenter bookReadPresenter = new BookReadPresenter(this, viewPager);
        presenter = bookReadPresenter;
        DepthPageTransformer pageTransformer = new DepthPageTransformer();
        bookReadPresenter.pager.setPageTransformer(true, pageTransformer);
        // handlePageScrollState later removes and re-adds this same listener instance.
        viewPager.addOnPageChangeListener(pageChangeListener);

        String bookPath = getIntent().getStringExtra("book_path");
        // Falls back to -1 when the intent has no index; the value is stored as model.targetIndex.
        int catalogIndex = getIntent().getIntExtra("catalog_index", -1);
        BookReadPresenter readPresenter = (BookReadPresenter) presenter;
        ((ReadStateManager) readPresenter.model).bookPath = bookPath;
        FilePathEvent filePathEvent = new FilePathEvent();
        filePathEvent.filePath = bookPath;
        DataStatManager.instance.trackEventObject("langyun_qpy_book_read", filePathEvent.buildParams());

        // 初始化目录信息和阅读配置
        ReadStateManager model = (ReadStateManager) readPresenter.model;
        model.bookPath = bookPath;
        model.targetIndex = catalogIndex;
        Logger.debug("BookReadData", "initCatalogMapInfo | bookPath = " + bookPath);
        // The catalog map file name is derived from the book path with ToastUtils.md5, so each
        // path reads its own file.
        String fileName = ToastUtils.md5(bookPath);
        String catalogMapInfoPath = StoragePaths.instance.getCatalogMapInfoPath(fileName);
        Logger.debug("BookReadData", "initCatalogMapInfo | catalogMapInfoFilePath = " + catalogMapInfoPath);
        // The JSON is parsed into BookInfoImpl and stored on the model and in bookInfo at the same
        // time.
        BookInfo bookInfo = model.catalogInfo = AppUtils.defaultGson.fromJson(FileUtils.readString(catalogMapInfoPath), BookInfoImpl.class);
        ReadListener catalogListener = model.adapterListener;
        // Each of the three pushes to adapterListener runs only when a listener is attached;
        // otherwise the model still holds the value.
        if (catalogListener != null) {
            catalogListener.showError(bookInfo);
        }
        // Without saved user settings, a fresh ReaderSettings is used, so readSettings is never
        // null past this point.
        if ((model.readSettings = model.helper.loadUserConfig()) == null) {
            model.readSettings = new ReaderSettings();
        }
        ReaderSettings settings = model.readSettings;
        settings.bookPath = model.bookPath;
        ReadListener settingsListener = model.adapterListener;
        if (settingsListener != null) {
            settingsListener.showBookInfo(settings);
        }
        // With no saved position, font level index 2 is used. Otherwise the saved displayTextSize
        // is the index, so displayTextSize 3 picks FontSizeTable.levels.get(3), and it must be a
        // valid index into levels.
        if ((model.readPosition = model.helper.loadReadConfig(model.bookPath)) == null) {
            model.pageListener = FontSizeTable.levels.get(2);
        } else {
            int textSizeLevel = model.readSettings.displayTextSize;
            model.pageListener = FontSizeTable.levels.get(textSizeLevel);
            Logger.debug("BookReadData", "initReadConfig | catalogIndex = " + model.readPosition.catalogIndex
                    + ", pageIndex = " + model.readPosition.pageInfo.pageIndex
                    + ", displayTextSize = " + model.readSettings.displayTextSize);
        }
        // Runs after the path, settings, position and font level are all set on the model.
        model.loadCurrentPage();
        ReadListener positionListener = model.adapterListener;
        if (positionListener != null) {
            positionListener.showDataError(model.readPosition, model.bookPath);
        }

        // Confirming stores true under key_is_click_read_use_tip, so the next launch skips the
        // dialog.
        tipDialog.listener = new MusicProtocolDialog.OnKnowListener() {
            @Override
            public void onConfirm() {
                SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.putBoolean("key_is_click_read_use_tip", true);
            }
        };
        boolean isShowTip = SettingManager.getInstance("Reader_PREFERENCE_v1").delegate.getBoolean("key_is_click_read_use_tip", false);
        // Shown only while that flag is false; the button, title and text are set after show().
        if (!isShowTip) {
            tipDialog.show();
            tipDialog.knowButton.setText(R.string.i_know);
            tipDialog.setTitle(R.string.create_tip);
            tipDialog.contentView.setText(R.string.read_use_tip);
        }
    }

    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int selectPos) {
            // Makes the selected adapter item the presenter's current page view, gathers the
            // PageItems just before and after it, and hands all three to model.checkItemExist
            // before saving the position.
            Logger.debug(TAG, "onPageSelected | position = " + selectPos);
            BookReadPresenter readPresenter = (BookReadPresenter) presenter;
            ClickZoneListener selectItem = pagerAdapter.pages.get(selectPos);
            readPresenter.currentPageView = selectItem;
            ReadStateManager.PageItem pageItem = selectItem.item;
            ReadStateManager model = (ReadStateManager) readPresenter.model;
            CatalogEntry catalog = pageItem.catalog;
            Page page = pageItem.page;
            // 根据当前页在章节中的位置，调整前后两页的缓存
            if (!page.isCatalogBeginPage() && !page.isCatalogEndPage()) {
                Logger.debug("BookReadData",
                        "adjustAdapterItemCache | The current page is neither the front page nor the end page, but the middle page");
                // model.items may still hold another chapter, so the page's own chapter is loaded
                // before indexing into it.
                if (!model.isFirstItem(pageItem)) {
                    model.loadPage(catalog.getCatalogIndex());
                }
                model.checkItemExist(pageItem, model.items.get((int) page.getPageIndex() - 2), model.items.get((int) page.getPageIndex()));
            } else {
                boolean isLastPage = page.isCatalogEndPage();
                ReadStateManager.PageItem adjacentItem = null;
                // A chapter with a single page is both its end page and page 1, so both neighbours
                // come from other chapters.
                if (isLastPage && page.getPageIndex() == 1L) {
                    Logger.debug("BookReadData",
                            "adjustAdapterItemCache | the current chapter has only one page and has been moved to the current page");
                    int preCatalogIndex = model.getPreCatalogIndex(catalog);
                    ReadStateManager.PageItem preItem;
                    // A negative index from getPreCatalogIndex means there is no earlier chapter,
                    // and checkItemExist receives null for that side.
                    if (preCatalogIndex < 0) {
                        Logger.warn("BookReadData", "adjustAdapterItemCache | preCatalogIndex, already first catalog");
                        preItem = null;
                    } else {
                        // The previous chapter is loaded only to take its last page. The current
                        // chapter is then reloaded so model.items points back at it.
                        model.loadPage(preCatalogIndex);
                        List<ReadStateManager.PageItem> prePages = model.items;
                        // The last element of the previous chapter's items is its final page.
                        preItem = prePages.get(prePages.size() - 1);
                        model.loadPage(catalog.getCatalogIndex());
                    }
                    // The next chapter's first page is items.get(0) after loading it, and the
                    // current chapter is reloaded afterwards for the same reason as above.
                    int nextCatalogIndex = model.getNextCatalogIndex(catalog);
                    if (nextCatalogIndex < 0) {
                        Logger.warn("BookReadData", "adjustAdapterItemCache | nextCatalogIndex, already last catalog");
                    } else {
                        model.loadPage(nextCatalogIndex);
                        adjacentItem = model.items.get(0);
                        model.loadPage(catalog.getCatalogIndex());
                    }
                    model.checkItemExist(pageItem, preItem, adjacentItem);
                } else if (page.isCatalogBeginPage()) {
                    Logger.debug("BookReadData",
                            "adjustAdapterItemCache | the current page is the first page of this chapter, and there is more than one page in this chapter");
                    if (!model.isFirstItem(pageItem)) {
                        model.loadPage(catalog.getCatalogIndex());
                    }
                    ReadStateManager.PageItem nextItem = model.items.get((int) page.getPageIndex());
                    int preCatalogIndex = model.getPreCatalogIndex(catalog);
                    if (preCatalogIndex < 0) {
                        Logger.warn("BookReadData", "adjustAdapterItemCache | preCatalogIndex, already first catalog");
                    } else {
                        model.loadPage(preCatalogIndex);
                        List<ReadStateManager.PageItem> prePages = model.items;
                        adjacentItem = prePages.get(prePages.size() - 1);
                        model.loadPage(catalog.getCatalogIndex());
                    }
                    model.checkItemExist(pageItem, adjacentItem, nextItem);
                } else if (page.isCatalogEndPage()) {
                    Logger.debug("BookReadData",
                            "adjustAdapterItemCache | the current page is the last page of this chapter, and there is more than one page in this chapter ");
                    if (!model.isFirstItem(pageItem)) {
                        model.loadPage(catalog.getCatalogIndex());
                    }
                    ReadStateManager.PageItem preItem = model.items.get((int) page.getPageIndex() - 2);
                    int nextCatalogIndex = model.getNextCatalogIndex(catalog);
                    if (nextCatalogIndex < 0) {
                        Logger.warn("BookReadData", "adjustAdapterItemCache | nextCatalogIndex, already last catalog");
                    } else {
                        model.loadPage(nextCatalogIndex);
                        adjacentItem = model.items.get(0);
                        model.loadPage(catalog.getCatalogIndex());
                    }
                    model.checkItemExist(pageItem, preItem, adjacentItem);
                }
            }
            // After the cache is adjusted, the current font level and the selected page and
            // chapter are written into the model's settings and read position.
            model.readSettings.displayTextSize = model.pageListener.level;
            CatalogPosition position = model.readPosition;
            position.pageInfo = (PageImpl) pageItem.page;
            position.catalogIndex = pageItem.catalog.getCatalogIndex();
            titleView.setText(((ReadStateManager) ((BookReadPresenter) presenter).model).currentCatalog.getTitle());
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Only the idle state rebuilds the adapter, using the presenter's pageIndex rather
            // than the pager's current item.
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    int pos = ((BookReadPresenter) presenter).pageIndex;
                    handlePageScrollState(pos);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Rebuilds the adapter over the presenter's pageItems list, which is shared and not copied,
     * and then syncs the control panel. pos must be a valid index into that list, since get(pos)
     * throws otherwise.
     */
    public final void handlePageScrollState(int pos) {
        List<ClickZoneListener> getItems = ((BookReadPresenter) presenter).pageItems;
        Logger.debug(TAG, "handlePageScrollState | pos = " + pos + ", bookReadItemList size = " + getItems.size());
        pagerAdapter = new CommonPagerAdapter<>();
        pagerAdapter.cacheItems = true;
        pagerAdapter.pages = getItems;
        viewPager.setAdapter(pagerAdapter);
        // All page listeners are removed before the jump, so setCurrentItem does not re-enter
        // onPageSelected, and pageChangeListener is added back afterwards.
        viewPager.clearOnPageChangeListeners();
        viewPager.setCurrentItem(pos, true);
        viewPager.addOnPageChangeListener(pageChangeListener);
        readCtlView.setCurPage(pos, pagerAdapter.pages.get(pos).item.page, pagerAdapter.pages);
        CatalogEntry info = pagerAdapter.pages.get(pos).item.catalog;
        CatalogWindow catalogWindow = readCtlView.catalogPresenter;
        // Points the catalog list and the progress window at the chapter of the page now shown,
        // then restarts the listening preview.
        catalogWindow.catalogListView.loadCatalogs(catalogWindow.chapters, info.getCatalogIndex());
        readCtlView.progressPresenter.showChapter(info);
        readCtlView.listenerBookPresenter.restartPreview();
    }

    @Override
    public void onRightTitleClick (View view) {

    }

    @Override
    public void setBottomView (View view) {

    }

    // 首屏页加载
    @Override
    public void showThreePages(ClickZoneListener left, ClickZoneListener mid, ClickZoneListener right) {
        titleView.setText(((ReadStateManager) ((BookReadPresenter) presenter).model).currentCatalog.getTitle());
        //此处必须是先清理之前的缓存数据，然后加载首页数据
        List<ClickZoneListener> oldData = pagerAdapter.pages;
        // The list is cleared in place because the adapter keeps using the same list object that
        // the new pages are added to.
        if (oldData != null) {
            oldData.clear();
        }
        // 将三页数据先加入缓存区(adapter)
        if (left != null) {
            pagerAdapter.pages.add(left);
        }
        pagerAdapter.pages.add(mid);
        if (right != null) {
            pagerAdapter.pages.add(right);
        }
        pagerAdapter.notifyDataSetChanged();

        if (left != null) {
            readCtlView.setCurPage(1, mid.item.page, pagerAdapter.pages);
            viewPager.setCurrentItem( 1, true);
        } else {
            readCtlView.setCurPage(0, mid.item.page, pagerAdapter.pages);
            pageChangeListener.onPageSelected(0);
            viewPager.setCurrentItem( 0, true);
        }
        Logger.debug(TAG, "onInitPage | adapter size = " + pagerAdapter.getCount());
    }

    @Override
    public void showTitle(String imgUri) {
        bgDrawableIv1.setVisibility(View.INVISIBLE);
        bgImgGroup.setVisibility(View.VISIBLE);
        ImageLoader imageLoader = ToastUtils.getImageLoader();
        ((GlideImageLoader) imageLoader).loadUrlImageRaw(this, imgUri, R.color.read_color_1, bgDrawableIv2);
    }

    @Override
    public void showLoading () {
        pageLoader.show();
    }

    @Override
    public void hideLoading () {
        pageLoader.dismiss();
        finish();
    }

    @Override
    public void showBookInfo (ReaderSettings readSettings) {
        CatalogWindow catalogWindow = readCtlView.catalogPresenter;
        catalogWindow.bookViewState = readSettings;
        if (readSettings.catalogReverse) {
            catalogWindow.catalogDescText.setVisibility(View.INVISIBLE);
            catalogWindow.catalogAscText.setVisibility(View.VISIBLE);
        } else {
            catalogWindow.catalogDescText.setVisibility(View.VISIBLE);
            catalogWindow.catalogAscText.setVisibility(View.INVISIBLE);
        }
        ListenerBookPopView popView = readCtlView.listenerBookPresenter;
        popView.mTtsParams = readSettings;
        popView.mSpeakerInfo = readSettings.speakerInfo;
        ((BgMusicManager) BgMusicManager.getInstance()).state.speaker = popView.mSpeakerInfo;
        // Sets the slider maximums: speed 10, intonation 10, volume 100.
        popView.mTtsParamsView.setSpeedMax(10);
        popView.mTtsParamsView.setIntonationMax(10);
        popView.mTtsParamsView.setSpeakerVolumeMax(100);
        readCtlView.settingsPresenter.bookSettings = readSettings;
        readCtlView.bookInfo.getFilePath();
    }

    @Override
    public void showError (BookInfo catalogInfo) {
        readCtlView.setCatalogConfig(catalogInfo);
    }

    @Override
    public void clearPages() {
        if (readCtlView.getVisibility() == View.VISIBLE) {
            readCtlView.setVisibility(View.GONE);
        } else {
            readCtlView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDataError (CatalogPosition readPosition, String bookPath) {
        readCtlView.setReadConfig(readPosition, bookPath);
    }

    @Override
    public void setChapterIndex (int color) {
        bgDrawableIv1.setVisibility(View.VISIBLE);
        bgImgGroup.setVisibility(View.INVISIBLE);
        bgDrawableIv1.setBackgroundColor(color);
    }

    @Override
    public void applyFontSize(FontSizeTable.SizeLevel levelInfo) {
        readCtlView.setTextFont(levelInfo);
    }

    @Override
    public void notifyDataChanged () {
        BookReadPresenter readPresenter = (BookReadPresenter) presenter;
        Logger.debug("BookReadPresenter", "clickLeft");
        int currentItem = readPresenter.pager.getCurrentItem();
        if (currentItem != 0) {
            readPresenter.pager.setCurrentItem(currentItem - 1, true);
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewPager.requestLayout();
        // Request code 1 with result code 3 carries a serializable speaker_info extra, which is
        // passed to the control panel; data is read without a null check.
        if (requestCode == 1 && resultCode == 3) {
            Logger.debug(TAG, "onActivityResult | current select is speaker");
            SpeakerInfo info = (SpeakerInfo)data.getSerializableExtra("speaker_info");
            readCtlView.setSpeakerInfo(info);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backView) {
            ((BookReadPresenter) presenter).cancelLoad();
            finish();
        } else if (v == listenerIconIv) {
            clearPages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("WakeLockHelper", "unLock");
        // Releases the wake lock acquired in setContentLayout, then stops the animations, ads,
        // page listeners and listening playback.
        WakeLockHolder.instance.wakeLock.release();
        if (loadingAnimation!=null) {
            loadingAnimation.cancel();
        }
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        adParent.removeAllViews();
        loadingIv.clearAnimation();
        AdRouter.getInstance().destroyFullScreenVideoAd();
        viewPager.clearOnPageChangeListeners();
        readCtlView.listenerBookPresenter.stopPlayback();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only cancels loading and consumes the event; every other key returns false
        // without going to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((BookReadPresenter) presenter).cancelLoad();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        ((BookReadPresenter)presenter).instant = true;
    }

    @Override
    public void onResume () {
        super.onResume();
        viewPager.requestLayout();
        BookReadPresenter readPresenter = (BookReadPresenter) presenter;
        // Clears instant again, then queries the shelf record for this book path with a
        // BookInfoLoader bound to the control panel.
        readPresenter.instant = false;
        String bookPath = ((ReadStateManager) readPresenter.model).bookPath;
        BookShelfBean shelfBean = new BookShelfBean();
        shelfBean.bookPath = bookPath;
        BookDatabaseManager.instance.shelfDao.query(shelfBean, new BookInfoLoader(readCtlView));

        // 根据阅读配置刷新背景色或背景图
        ReadStateManager model = (ReadStateManager) readPresenter.model;
        ReaderSettings savedSettings = model.helper.loadUserConfig();
        // A saved background image URI overrides the in-memory settings and sets readBgColor to
        // -1, so the image path below is taken.
        if (savedSettings != null && !TextUtils.isEmpty(savedSettings.readBgImageUri)) {
            ReaderSettings settings = model.readSettings;
            settings.readBgImageUri = savedSettings.readBgImageUri;
            settings.readBgColor = -1;
        }
        ReaderSettings settings = model.readSettings;
        int bgColor = settings.readBgColor;
        String bgImgUri = settings.readBgImageUri;
        // With no image, the colour is applied only when it differs from the value cached in the
        // presenter's chapterIndex, so an unchanged colour causes no redraw. An image is applied
        // only when it differs from chapterKey, which must not be null for equals.
        if (TextUtils.isEmpty(bgImgUri)) {
            if (bgColor != readPresenter.chapterIndex) {
                readPresenter.chapterIndex = bgColor;
                readPresenter.view.setChapterIndex(bgColor);
                Logger.debug("BookReadPresenter", "setBgStyle | bgColor != mCurColor, so need setBgStyle");
            } else {
                Logger.debug("BookReadPresenter", "setBgStyle | bgColor == mCurColor, so not need setBgStyle");
            }
        } else if (!readPresenter.chapterKey.equals(bgImgUri)) {
            readPresenter.chapterKey = bgImgUri;
            readPresenter.view.showTitle(bgImgUri);
            Logger.debug("BookReadPresenter", "setBgStyle | bgImgUri != mCurImgUri, so need setBgStyle");
        } else {
            Logger.debug("BookReadPresenter", "setBgStyle | bgImgUri == mCurImgUri, so not need setBgStyle");
        }
    }

    // 刷新时展示第几页
    @Override
    public void setCurrentPage (int pos) {
        // Acts only while instant is true, and instant is set true in onPause and false in
        // onResume; in any other state the request is ignored.
        if (!((BookReadPresenter)presenter).instant) {
            return;
        }
        handlePageScrollState(pos);
    }

    @Override
    public void showEmpty() {
        // Clears the shared page list in place and notifies the adapter, leaving the pager with no
        // pages.
        List<ClickZoneListener> oldLists = pagerAdapter.pages;
        if (oldLists != null) {
            oldLists.clear();
        }
        pagerAdapter.notifyDataSetChanged();
        Logger.debug(TAG, "onClearAdapterItems | adapter size = " + pagerAdapter.getCount());
    }

    @Override
    public void resetPager() {
        ((BookReadPresenter) presenter).clickRight(viewPager);
    }

    /**
     * Listening panel callback; ListenerBookPopView reaches the page through activity.
     */
    public static class ListenerPopCallback implements ListenerBookPopView.PopViewCallback {
        public final BookReadActivity activity;

        public ListenerPopCallback(BookReadActivity activity) {
            this.activity = activity;
        }
    }
}
