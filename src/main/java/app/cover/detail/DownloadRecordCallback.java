/*
 * Finishes the book-cover path started in BgImgDownloadListener. If the book's latest-read record
 * exists, it sets the downloaded file's absolute path as that record's cover and updates it. Then,
 * whether or not a record was found, it requests an increment of the cover's download count and
 * signals onCoverDownloadDone. List results are ignored.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.cover.CoverIdParams;

import app.library.db.ResultCallback;
import app.reader.bean.LatestReadBean;

import java.util.List;

/**
 * 下载记录。
 */
public class DownloadRecordCallback implements ResultCallback {

    public final BgImgDownloadListener.DownloadState downloadState;

    public DownloadRecordCallback(BgImgDownloadListener.DownloadState downloadState) {
        this.downloadState = downloadState;
    }


    @Override
    public void onLoaded(Object object) {
        LatestReadBean latestRead = (LatestReadBean) object;
        if (latestRead != null) {
            latestRead.bookCoverImgUri = downloadState.file.getAbsolutePath();
            downloadState.repository.update(latestRead);
        }

        // 加一个使用次数。
        CoverDetailPresenter presenter = downloadState.owner.presenter;
        // imgId is parsed as a long, for example "42" becomes 42. A non-numeric id throws
        // NumberFormatException before the count request and the done signal.
        long coverId = Long.parseLong(downloadState.owner.item.imgId);
        CoverIdParams params = new CoverIdParams();
        params.setCoverId(coverId);
        params.setCurPageIndex(1);
        presenter.addCoverDownloadTimesHttp.request("https://api.example:9001/reader_api/add_cover_download_times", params,
                new CoverDownloadTimesCallback(presenter));
        // Sent right after the count request is issued, not after its response.
        downloadState.owner.presenter.view.onCoverDownloadDone();
    }

    @Override
    public void onListLoaded(List list) {
    }
}
