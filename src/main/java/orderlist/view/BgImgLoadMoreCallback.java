/*
 * Reports a background-image order page fetched after the first to the presenter's view, showing
 * loading on start and the error code and message on failure.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.bgimgmy.MyBgImgOrderListResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyIdParams;

import request.RequestListener;

public class BgImgLoadMoreCallback implements RequestListener<MyIdParams, MyBgImgOrderListResponse> {
    public final OrderListPresenter presenter;

    public BgImgLoadMoreCallback(OrderListPresenter presenter) {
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
    public void onSuccess(MyBgImgOrderListResponse bgImgOrderListResponse) {
        // Appends instead of replacing, so rows from earlier pages stay; each entry of getData()
        // becomes one adapter row.
        presenter.view.appendOrders(presenter.convertBgImgOrders ( bgImgOrderListResponse.getData() ) );
    }
}
