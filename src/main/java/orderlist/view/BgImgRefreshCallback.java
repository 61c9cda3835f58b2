/*
 * Handles the first-page background-image order request that ActivityRefresher starts, and reports
 * loading and failures to the presenter's view.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.bgimgmy.MyBgImgOrderListResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyIdParams;

import request.RequestListener;

public class BgImgRefreshCallback implements RequestListener<MyIdParams, MyBgImgOrderListResponse> {
    public final OrderListPresenter presenter;

    public BgImgRefreshCallback(OrderListPresenter presenter) {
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
    public void onSuccess(MyBgImgOrderListResponse response) {
        // setOrders replaces every row, which matches a refresh where curPage was reset to 1;
        // later pages go through appendOrders instead.
        presenter.view.setOrders(presenter.convertBgImgOrders(response.getData()));
    }
}
