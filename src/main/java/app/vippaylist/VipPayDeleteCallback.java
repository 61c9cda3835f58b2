/*
 * Reports the progress of deleting one pay record to the list view. The row position is fixed when
 * the callback is created, so on success the view is asked to remove the index the row had when
 * the delete started. Start shows delete loading and failure shows the delete error, which are
 * separate from the list's own loading and error display.
 */
package app.vippaylist;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.paydetail.MyPayParams;

import request.RequestListener;

public class VipPayDeleteCallback implements RequestListener {
    public final VipPayListController controller;
    public final int position;

    public VipPayDeleteCallback(VipPayListController controller1, int position1) {
        this.controller = controller1;
        this.position = position1;
    }

    @Override
    public void onFailed(String errorCode, String errorMsg) {
        this.controller.view.showDeleteError(errorCode, errorMsg);
    }

    @Override
    public void onStart(Object obj) {
        MyPayParams params = (MyPayParams) obj;
        this.controller.view.showDeleteLoading();
    }

    @Override
    public void onSuccess(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        this.controller.view.removeDeletedItem(this.position);
    }
}
