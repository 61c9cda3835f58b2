package app.cover.detail;

import com.ixrovan.reader.business.http.cover.CoverIdParams;
import com.ixrovan.reader.business.http.cover.CoverResponse;

import request.RequestListener;

/**
 * 封面图详情回调。
 */
public class CoverSaveCallback implements RequestListener<CoverIdParams, CoverResponse> {
    public final String bookId;
    public final CoverDetailPresenter presenter;

    public CoverSaveCallback(CoverDetailPresenter presenter, String bookId) {
        this.presenter = presenter;
        this.bookId = bookId;
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showCoverDetailError(code, msg);
    }

    @Override
    public void onStart(CoverIdParams request) {
        presenter.view.showSaveLoading();
    }

    @Override
    public void onSuccess(CoverResponse response) {
        // my false, so BgImgDownloadListener writes the file path onto the shelf entry and
        // latest-read record of bookId.
        CoverDetailPresenter.downloadBgImg(presenter, CoverDetailPresenter.toCoverItem(presenter, response), bookId, false);
    }
}
