/*
 * Handles the background-image detail request. Start hides the progress indicator, and failure
 * passes code and msg to showBgImgFailure. Success converts the response with toBgImgItem and
 * starts its download through downloadCover with my set to true, so CoverDownloadListener reports
 * the outcome.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimg.BgImgIdParams;
import com.ixrovan.reader.business.http.bgimg.BgImgResponse;

import request.RequestListener;

/**
 * 查询背景图详情回调。
 */
public class BgImgDetailCallback implements RequestListener<BgImgIdParams, BgImgResponse> {
    public final CoverDetailPresenter presenter;

    public BgImgDetailCallback(CoverDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showBgImgFailure(code, msg);
    }

    @Override
    public void onStart(BgImgIdParams request) {
        presenter.view.hideProgress();
    }

    @Override
    public void onSuccess(BgImgResponse response) {
        CoverDetailPresenter.downloadCover(presenter, CoverDetailPresenter.toBgImgItem(presenter, response), true);
    }
}
