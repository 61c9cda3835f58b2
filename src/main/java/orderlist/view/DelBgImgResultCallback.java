/*
 * Updates the order list view for one background-image order deletion: it shows a deleting state
 * on start, removes the row on success and shows the delete error on failure.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimgmy.DelMyBgImgParams;

import request.RequestListener;

public class DelBgImgResultCallback implements RequestListener<DelMyBgImgParams, BaseResponse> {
    public final OrderListPresenter presenter;
    /**
     * Row index captured when the deletion was requested; onSuccess passes it to removeOrder
     * unchanged.
     */
    public final int position;

    public DelBgImgResultCallback(OrderListPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onStart(DelMyBgImgParams delMyBgImgParams) {
        presenter.view.showDeleting();
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        presenter.view.removeOrder(position);
    }

    @Override
    public void onFailed(String code, String msg) {
        presenter.view.showDeleteError(code, msg);
    }
}
