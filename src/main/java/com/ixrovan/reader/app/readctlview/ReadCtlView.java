/*
 * Hosts the reading control bar: a ReadTabView plus four popup windows (catalog, progress, listen,
 * settings) that it creates and fills through their public fields. When the tab bar stops
 * scrolling on position 0 to 3, the matching window opens dimmed over this view. Owners inject
 * book data, the current page, speaker and font state, and listeners through the setters.
 * setCatalogConfig must come before setReadConfig, because setReadConfig reads the stored
 * bookInfo. Progress-window events are wrapped so that each chapter jump also reloads the catalog
 * list at the new chapter.
 */
package com.ixrovan.reader.app.readctlview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.model.BookInfo;
import reader.model.CatalogEntry;
import reader.model.CatalogEntryImpl;
import reader.model.Page;
import app.log.Logger;
import app.reader.download.FilePathCodec;
import app.library.db.BookDatabaseManager;
import app.library.db.shelf.BookShelfBean;
import app.reader.model.CatalogPosition;
import app.listener.popview.BookInfoLoader;
import app.listener.popview.CatalogWindow;
import app.listener.popview.ListenerBookPopView;
import app.listener.popview.ProgressWindow;
import app.listener.popview.SettingsWindow;
import app.reader.music.BgMusicManager;
import app.bookread.presenter.ClickZoneListener;
import app.bookread.presenter.FontSizeTable;
import app.bookread.presenter.FontSizeTable.SizeLevel;
import app.scroll.ScrollListener;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.tabview.ReadTabView;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReadCtlView extends FrameLayout {
    public ReadTabView readTabView;

    public CatalogWindow catalogPresenter;
    public ProgressWindow progressPresenter;
    public ListenerBookPopView listenerBookPresenter;
    public SettingsWindow settingsPresenter;

    public BookInfo bookInfo;

    public ReadCtlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.read_ctl_view, this, true);

        readTabView = view.findViewById(R.id.read_tab_view);
        catalogPresenter = new CatalogWindow(context);
        progressPresenter = new ProgressWindow(context);
        listenerBookPresenter = new ListenerBookPopView(context);
        settingsPresenter = new SettingsWindow(context);

        ScrollListener scrollListener = new ScrollListener() {
            @Override
            public void onScrolled(int pos, int scrollX) {

            }

            @Override
            public void onScrollStopped(int pos, int scrollX) {
                // Positions map in tab order to catalog, progress, listen and settings; any other
                // position opens nothing.
                if (pos == 0) {
                    catalogPresenter.showDimmed(ReadCtlView.this);
                } else if (pos == 1) {
                    progressPresenter.showDimmed(ReadCtlView.this);
                } else if (pos == 2) {
                    listenerBookPresenter.showDimmed(ReadCtlView.this);
                } else if (pos == 3) {
                    settingsPresenter.showDimmed(ReadCtlView.this);
                }
            }
        };

        readTabView.setHomeTabSelectListener(scrollListener);
    }

    /**
     * 设置目录配置
     * @param bookInfo 书籍阅读信息 - 目录结构
     */
    public void setCatalogConfig(BookInfo bookInfo) {
        // bookInfo is kept for setReadConfig, which builds the catalog list from the same map that
        // the progress window receives here.
        this.bookInfo = bookInfo;
        this.progressPresenter.chapterMap = bookInfo.getCatalogMap();
    }

    /**
     * listener 子控件模块回调
     */
    public void setListenerBookCallback(ListenerBookPopView.PopViewCallback callback) {
        this.listenerBookPresenter.mPopViewCallback = callback;
    }

    /**
     * 设置书籍阅读目录回调
     * @param listener 回调
     */
    public void setReadCatalogCallback(CatalogWindow.CatalogListener listener) {
        this.catalogPresenter.listener = listener;
    }

    /**
     * 设置书籍阅读进度回调
     */
    public void setReadProgressCallback(ProgressWindow.ProgressListener listener) {
        // Each event first goes to the caller's listener. The catalog list is then reloaded with
        // the stored chapters and the new chapter's catalog index, so the catalog stays on the
        // chapter chosen in the progress window.
        ProgressWindow.ProgressListener proxyListener = new ProgressWindow.ProgressListener() {
            @Override
            public void onPrev(CatalogEntry textChapter) {
                listener.onPrev(textChapter);
                CatalogWindow catalogWindow = ReadCtlView.this.catalogPresenter;
                catalogWindow.catalogListView.loadCatalogs(catalogWindow.chapters, textChapter.getCatalogIndex());
            }

            @Override
            public void onSeek(CatalogEntry textChapter) {
                listener.onSeek(textChapter);
                CatalogWindow catalogWindow = ReadCtlView.this.catalogPresenter;
                catalogWindow.catalogListView.loadCatalogs(catalogWindow.chapters, textChapter.getCatalogIndex());
            }

            @Override
            public void onNext(CatalogEntry textChapter) {
                listener.onNext(textChapter);
                CatalogWindow catalogWindow = ReadCtlView.this.catalogPresenter;
                catalogWindow.catalogListView.loadCatalogs(catalogWindow.chapters, textChapter.getCatalogIndex());
            }
        };
        this.progressPresenter.listener = proxyListener;
    }

    /**
     * 设置书籍阅读设置回调
     * @param listener 回调
     */
    public void setReadSettingsCallback(SettingsWindow.SettingsListener listener) {
        this.settingsPresenter.listener = listener;
    }

    /**
     * 设置当前页
     * @param pageIndex 页码
     * @param contentSource 内容
     * @param bookReadItemList 阅读项列表
     */
    public void setCurPage(int pageIndex, Page contentSource, List<ClickZoneListener> bookReadItemList) {
        ListenerBookPopView popView = this.listenerBookPresenter;
        // bookReadItemList is dereferenced for this log, so it must not be null.
        Logger.debug("ListenerBookPopView", "setCurPage | index = " + pageIndex + ", bookReadItemList size = " + bookReadItemList.size());
        popView.contentSource = contentSource;
        popView.mIndex = pageIndex;
        popView.mBookReadItemList = bookReadItemList;
    }

    /**
     * 设置初始化当前章节，与当前进度
     * @param readState 当前阅读状态信息
     * @param bookPath 图书路径
     */
    public void setReadConfig(CatalogPosition readState, String bookPath) {
        // Both windows get the same CatalogPosition object, so they share one reading position.
        this.progressPresenter.readState = readState;
        this.catalogPresenter.readSettings = readState;

        ArrayList<CatalogEntry> chapterList = new ArrayList<>();
        // Only the values are kept, in the map's entrySet iteration order; this throws a
        // NullPointerException if setCatalogConfig has not supplied bookInfo yet.
        for (Map.Entry<Long, CatalogEntryImpl> chapterEntry : bookInfo.getCatalogMap().entrySet()) {
            chapterList.add(chapterEntry.getValue());
        }
        CatalogWindow catalogWindow = this.catalogPresenter;
        catalogWindow.chapters = chapterList;
        // The chapter count fills the book_catalog_count format string; for example, 120 chapters
        // format the string with 120.
        catalogWindow.catalogCountText.setText(String.format(catalogWindow.context.getString(R.string.book_catalog_count), chapterList.size()));
        // With reversed order configured, the list is filled back to front. readState.catalogIndex
        // marks the current chapter either way.
        if (catalogWindow.bookViewState.catalogReverse) {
            catalogWindow.catalogListView.loadCatalogsReversed(catalogWindow.chapters, catalogWindow.readSettings.catalogIndex);
        } else {
            catalogWindow.catalogListView.loadCatalogs(catalogWindow.chapters, catalogWindow.readSettings.catalogIndex);
        }

        BookShelfBean bookShelfBean = new BookShelfBean();
        // The shelf row is looked up by bookPath, and BookInfoLoader receives the result for this
        // view.
        bookShelfBean.bookPath = bookPath;

        BookDatabaseManager.instance.shelfDao.query(bookShelfBean, new BookInfoLoader(ReadCtlView.this));
    }

    /**
     * 恢复语音合成播放状态
     * @param selectedSpeaker 播音员信息
     */
    public void setSpeakerInfo(SpeakerInfo selectedSpeaker) {
        ListenerBookPopView popView = this.listenerBookPresenter;
        // The speaker label changes only for a non-null speaker, showing its name without the file
        // extension. A null speaker is still stored below.
        if (selectedSpeaker != null) {
            popView.mSpeakerTextView.setText(FilePathCodec.stripExtension(selectedSpeaker.getSpeakerName()));
        }
        // The same speaker goes to the pop view, its TTS params and the shared BgMusicManager
        // state, so all three agree before restartPreview applies it.
        popView.mSpeakerInfo = selectedSpeaker;
        popView.mTtsParams.speakerInfo = selectedSpeaker;
        ((BgMusicManager) BgMusicManager.getInstance()).state.speaker = selectedSpeaker;
        popView.restartPreview();
    }

    /**
     * 适配恢复上次的字体大小
     * @param textSizeLevel 字体大小信息
     */
    public void setTextFont(SizeLevel textSizeLevel) {
        SettingsWindow settingsWindow = this.settingsPresenter;
        // The bar covers indices 0 to size-1 of FontSizeTable.levels; with 7 levels, max is 6. Max
        // is set before progress because SeekBar clamps progress to the current max.
        int maxLevel = FontSizeTable.levels.size() - 1;
        settingsWindow.textSizeBar.setMax(maxLevel);
        settingsWindow.textSizeBar.setProgress(textSizeLevel.level);
        // The preview is restarted so it runs again with the restored setting.
        this.listenerBookPresenter.restartPreview();
    }
}
