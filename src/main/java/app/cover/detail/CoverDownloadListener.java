package app.cover.detail;

import app.imagelist.ImageInfo;
import app.reader.download.DownloadListener;

import java.io.File;

/**
 * 封面下载监听。
 */
public class CoverDownloadListener implements DownloadListener {

    /**
     * Handles downloads started by downloadCover; it only notifies the view and stores nothing.
     */
    public final CoverDetailPresenter presenter;
    public final boolean my;
    public final ImageInfo item;

    public CoverDownloadListener(CoverDetailPresenter presenter, boolean my, ImageInfo item) {
        this.presenter = presenter;
        this.my = my;
        this.item = item;
    }

    @Override
    public void onProgress(File file, long progress, long max) {

    }

    @Override
    public void onDownloadComplete(File file, String code, String msg) {
        // my selects the background-image messages; otherwise the cover messages are used.
        if (my) {
            presenter.view.showBgImgFailure(code, msg);
        } else {
            presenter.view.showCoverError(code, msg);
        }
    }

    @Override
    public void onFileExists(File file) {
        // Both branches pass the item together with the file's absolute path.
        if (my) {
            presenter.view.showMyImgDownloaded(item, file.getAbsolutePath());
        } else {
            presenter.view.showBuyImgDownloaded(item, file.getAbsolutePath());
        }
    }

    @Override
    public void onDownloadFailed(File file) {

    }
}
