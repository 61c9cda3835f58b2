/*
 * Relays the three stages of a background-image purchase request straight to the presenter's view:
 * loading on start, the whole BuyBgImgResponse on success, and code with msg on failure.
 * presenter.view is dereferenced at every stage, so it must be set before the request starts.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.bgimg.BuyBgImgParams;
import com.ixrovan.reader.business.http.bgimg.BuyBgImgResponse;

import request.RequestListener;

public class BuyBgImgCallback implements RequestListener<BuyBgImgParams, BuyBgImgResponse> {


    public final CoverDetailPresenter presenter;

    public BuyBgImgCallback(CoverDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(BuyBgImgParams request) {
        presenter.view.showBuyBgImgLoading();
    }

    @Override
    public void onSuccess(BuyBgImgResponse response) {
        presenter.view.showBuyBgImgResult(response);
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showBuyBgImgError(code, msg);
    }
}
