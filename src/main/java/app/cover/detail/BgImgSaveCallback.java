/*
 * Handles a background-image detail request: start shows background loading and failure shows the
 * background error. Success converts the response with toBgImgItem and downloads it through
 * downloadBgImg with a null bookId and my set to true. BgImgDownloadListener then applies the file
 * as the reading background.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimg.BgImgIdParams;
import com.ixrovan.reader.business.http.bgimg.BgImgResponse;

import request.RequestListener;

/**
 * 根据背景图ID查询背景图详情的Callback。
 */
public class BgImgSaveCallback implements RequestListener<BgImgIdParams, BgImgResponse> {

    public final CoverDetailPresenter presenter;

    public BgImgSaveCallback(CoverDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showBgImgError(code, msg);
    }

    @Override
    public void onStart(BgImgIdParams request) {
        presenter.view.showBgImgLoading();
    }

    @Override
    public void onSuccess(BgImgResponse response) {
        CoverDetailPresenter.downloadBgImg(presenter, CoverDetailPresenter.toBgImgItem(presenter, response), null, true);
    }
}
