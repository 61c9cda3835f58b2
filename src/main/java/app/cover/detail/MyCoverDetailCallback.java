/*
 * Relays the "my cover" detail request to the view. Start uses showCoverLoading, success passes
 * the raw MyCoverImgResponse to showMyCoverResult, and failure goes to showMyCoverError.
 * DetailViewDelegate issues this request after showBuyImgDownloaded, and only while a user is
 * logged in.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.covermy.MyCoverImgIdParams;
import com.ixrovan.reader.business.http.covermy.MyCoverImgResponse;

import request.RequestListener;

/**
 * 查询我的封面详情回调。
 */
public class MyCoverDetailCallback implements RequestListener<MyCoverImgIdParams, MyCoverImgResponse> {
    public final CoverDetailPresenter presenter;

    public MyCoverDetailCallback(CoverDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(MyCoverImgIdParams request) {
        presenter.view.showCoverLoading();
    }

    @Override
    public void onSuccess(MyCoverImgResponse response) {
        presenter.view.showMyCoverResult(response);
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showMyCoverError(code, msg);
    }
}
