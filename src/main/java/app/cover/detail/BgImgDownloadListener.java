/*
 * Applies a downloaded image in one of two ways, chosen by my. With my true, it stores the file as
 * the reading background in the user config, sets the background color to white, requests an
 * increment of the image's download count and signals onBgImgDownloadDone. Otherwise it writes the
 * file path as the cover of the shelf entry whose bookPath equals bookId. It then queries that
 * book's latest-read record and hands the file, the record repository and this listener to
 * DownloadRecordCallback, which finishes the cover path.
 */
package app.cover.detail;

import android.graphics.Color;

import com.ixrovan.reader.business.http.bgimg.BgImgIdParams;

import app.imagelist.ImageInfo;
import app.library.db.BookDatabaseManager;
import app.library.db.ResultCallback;
import app.library.db.shelf.BookShelfBean;
import app.library.db.shelf.BookShelfDao;
import app.reader.bean.LatestReadBean;
import app.reader.bean.LatestReadRepository;
import app.reader.download.DownloadListener;
import app.reader.model.ReaderSettings;

import java.io.File;
import java.util.List;

/**
 * 封面图下载监听。
 */
public class BgImgDownloadListener implements DownloadListener {

    public final CoverDetailPresenter presenter;
    /**
     * True selects the reading-background path and false the book-cover path; bookId is read only
     * on the false path.
     */
    public final boolean my;
    public final ImageInfo item;
    public final String bookId;

    public BgImgDownloadListener(CoverDetailPresenter presenter, boolean my, ImageInfo item, String bookId) {
        this.presenter = presenter;
        this.my = my;
        this.item = item;
        this.bookId = bookId;
    }

    @Override
    public void onProgress(File file, long progress, long max) {

    }

    @Override
    public void onDownloadComplete(File file, String code, String msg) {
        // Passes code and msg on through an error method of the view: showBgImgError in my mode
        // and showCoverDetailError otherwise.
        if (my) {
            presenter.view.showBgImgError(code, msg);
        } else {
            presenter.view.showCoverDetailError(code, msg);
        }
    }

    @Override
    public void onFileExists(File file) {
        if (my) {
            ReaderSettings settings = presenter.downloadRecords.loadUserConfig();
            // A missing saved config is replaced by a default ReaderSettings, so the background
            // path is still stored.
            if (settings == null) {
                settings = new ReaderSettings();
            }
            settings.readBgImageUri = file.getAbsolutePath();
            settings.readBgColor = Color.WHITE;
            presenter.downloadRecords.saveUserConfig(settings);

            // 加一个使用次数。
            long bgImgId = Long.parseLong(item.imgId);
            BgImgIdParams params = new BgImgIdParams();
            params.setBgImgId(bgImgId);
            params.setCurPageIndex(1);
            presenter.addBgImgDownloadTimesHttp.request("https://api.example:9001/reader_api/add_bg_img_download_times", params,
                    new BgImgDownloadTimesCallback(presenter));
            // The done signal goes out right after the count request is sent, without waiting for
            // its response.
            presenter.view.onBgImgDownloadDone();
        } else {
            BookDatabaseManager manager = ((BookDatabaseManager) null).instance;
            final BookShelfDao shelfDao = manager.shelfDao;
            final LatestReadRepository recordDao = manager.recordDao;

            BookShelfBean shelfQuery = new BookShelfBean();
            shelfQuery.bookPath = bookId;
            shelfDao.query(shelfQuery, new ResultCallback() {
                @Override
                public void onLoaded(Object object) {
                    BookShelfBean shelf = (BookShelfBean) object;
                    shelf.bookCoverImgUri = file.getAbsolutePath();
                    shelfDao.update(shelf);

                    LatestReadBean recordQuery = new LatestReadBean();
                    recordQuery.bookPath = bookId;
                    // The record query is issued only after the shelf update. DownloadState
                    // carries the file and the record repository, and this listener so that the
                    // callback can reach item and presenter.
                    recordDao.query(recordQuery, new DownloadRecordCallback(new BgImgDownloadListener.DownloadState(file, recordDao, BgImgDownloadListener.this)));
                }


                @Override
                public void onListLoaded(List list) {

                }
            });
        }
    }


    @Override
    public void onDownloadFailed(File file) {

    }

    /**
     * Immutable bundle handed from the shelf-query callback to DownloadRecordCallback, holding
     * everything it needs to finish the cover path.
     */
    static class DownloadState {
        final File file;
        final LatestReadRepository repository;
        final BgImgDownloadListener owner;

        DownloadState(File file, LatestReadRepository repository, BgImgDownloadListener owner) {
            this.file = file;
            this.repository = repository;
            this.owner = owner;
        }
    }
}
