/*
 * Handles the cover detail request. Start shows cover-detail loading, and failure goes to
 * showCoverError. Success converts the response with toCoverItem and starts its download through
 * downloadCover with my set to false, so CoverDownloadListener later calls showBuyImgDownloaded
 * with the saved file's path.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.cover.CoverIdParams;
import com.ixrovan.reader.business.http.cover.CoverResponse;

import request.RequestListener;

/**
 * 封面详情Callback。
 */
public class CoverDetailCallback implements RequestListener<CoverIdParams, CoverResponse> {
    public final CoverDetailPresenter presenter;

    public CoverDetailCallback(CoverDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(CoverIdParams request) {
        presenter.view.showCoverDetailLoading();
    }

    @Override
    public void onSuccess(CoverResponse response) {
        CoverDetailPresenter.downloadCover(presenter, CoverDetailPresenter.toCoverItem(presenter, response), false);
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showCoverError(code, msg);
    }
}
