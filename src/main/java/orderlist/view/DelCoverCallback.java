/*
 * Passes each event of a cover order deletion (start, success and failure) unchanged to the
 * wrapped ActivityListener, with no handling of its own.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.BaseResponse;
import com.ixrovan.reader.business.http.bgimgmy.DelMyBgImgParams;

import request.ActivityListener;
import request.RequestListener;

public class DelCoverCallback implements RequestListener<DelMyBgImgParams, BaseResponse> {
    public final ActivityListener callback;

    public DelCoverCallback(OrderListModel model, ActivityListener callback) {
        this.callback = callback;

    }

    @Override
    public void onStart(DelMyBgImgParams delMyBgImgParams) {
        callback.onStart(delMyBgImgParams);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        callback.onSuccess(baseResponse);
    }

    @Override
    public void onFailed(String code, String msg) {
        // Code and message reach the wrapped listener as received, without translation.
        callback.onFailed(code, msg);
    }

}
