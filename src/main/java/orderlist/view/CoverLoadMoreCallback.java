/*
 * Reports a cover order page fetched after the first to the presenter's view, showing loading on
 * start and the error code and message on failure.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.bgimgmy.MyIdParams;
import com.ixrovan.reader.business.http.covermy.MyCoverOrderListResponse;

import request.RequestListener;

public class CoverLoadMoreCallback implements RequestListener<MyIdParams, MyCoverOrderListResponse> {
    public final OrderListPresenter presenter;

    public CoverLoadMoreCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showLoadError(code, msg);
    }

    @Override
    public void onStart(MyIdParams params) {
        presenter.view.showLoading();
    }

    @Override
    public void onSuccess(MyCoverOrderListResponse coverOrderListResponse) {
        // Appends instead of replacing, so rows from earlier pages stay; each entry of getData()
        // becomes one adapter row.
        presenter.view.appendOrders(presenter.convertCoverOrders(coverOrderListResponse.getData()));
    }
}
