/*
 * Relays the three stages of a cover purchase request straight to the presenter's view: loading on
 * start, the whole BuyCoverResponse on success, and code with msg on failure. presenter.view is
 * dereferenced at every stage, so it must be set before the request starts.
 */
package app.cover.detail;

import com.ixrovan.reader.business.http.cover.BuyCoverParams;
import com.ixrovan.reader.business.http.cover.BuyCoverResponse;

import request.RequestListener;

public class BuyCoverCallback implements RequestListener<BuyCoverParams, BuyCoverResponse> {

    public final CoverDetailPresenter presenter;

    public BuyCoverCallback(CoverDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(BuyCoverParams request) {
        presenter.view.showBuyCoverLoading();
    }

    @Override
    public void onSuccess(BuyCoverResponse response) {
        presenter.view.showBuyCoverResult(response);
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showBuyCoverError(code, msg);
    }
}
