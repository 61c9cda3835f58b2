/*
 * Handles the first-page cover order request that ActivityRefresher starts, and reports loading
 * and failures to the presenter's view.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.bgimgmy.MyIdParams;
import com.ixrovan.reader.business.http.covermy.MyCoverOrderListResponse;

import request.RequestListener;

public class CoverRefreshCallback implements RequestListener<MyIdParams, MyCoverOrderListResponse> {

    public final OrderListPresenter presenter;

    public CoverRefreshCallback(OrderListPresenter presenter) {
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
    public void onSuccess(MyCoverOrderListResponse response) {
        // setOrders replaces every row, which matches a refresh where curPage was reset to 1;
        // later pages go through appendOrders instead.
        presenter.view.setOrders(presenter.convertCoverOrders(response.getData()));
    }
}
