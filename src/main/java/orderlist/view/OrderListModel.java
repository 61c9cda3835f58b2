/*
 * Fetches pages of the logged-in user's background-image or cover orders and owns the HTTP helpers
 * for listing and deleting them. curPage is shared state: each list request sends it as the page
 * index, and it goes up by one only after a successful response. Callers therefore reset it to 1
 * to refresh, as ActivityRefresher does, and leave it alone to fetch the next page. Both loaders
 * first check for a logged-in user and report a not-logged-in error through the listener without
 * sending a request.
 */
package orderlist.view;

import com.ixrovan.reader.business.http.bgimgmy.DelMyBgImgOrderHttpHelpImpl;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgOrderListResponse;
import com.ixrovan.reader.business.http.bgimgmy.MyIdParams;
import com.ixrovan.reader.business.http.bgimgmy.QueryMyBgImgOrderListHttpHelperImpl;
import com.ixrovan.reader.business.http.covermy.DelMyCoverOrderHttpHelpImpl;
import com.ixrovan.reader.business.http.covermy.MyCoverOrderListResponse;
import com.ixrovan.reader.business.http.covermy.QueryMyCoverOrderListHttpHelperImpl;
import com.ixrovan.reader.business.http.login.UserInfoManager;

import app.error.AppException;
import app.error.ErrorCodes;
import reader.activity.listener.Cancelable;
import request.ActivityListener;
import request.RequestListener;

public class OrderListModel implements Cancelable {
    /**
     * There is one helper per kind of request, and cancel() stops all four.
     */
    public final QueryMyBgImgOrderListHttpHelperImpl bgImgListHelper = new QueryMyBgImgOrderListHttpHelperImpl();

    public final QueryMyCoverOrderListHttpHelperImpl coverListHelper = new QueryMyCoverOrderListHttpHelperImpl();
    public final DelMyBgImgOrderHttpHelpImpl delBgImgHelper = new DelMyBgImgOrderHttpHelpImpl();
    public final DelMyCoverOrderHttpHelpImpl delCoverHelper = new DelMyCoverOrderHttpHelpImpl();

    /**
     * Page index for the next list request, starting at 1. Both order kinds share it, so switching
     * kinds without a reset carries the count over.
     */
    public int curPage = 1;

    @Override
    public void cancel() {
        bgImgListHelper.cancel();
        delBgImgHelper.cancel();
        coverListHelper.cancel();
        delCoverHelper.cancel();
    }

    public final void loadBgImgOrders(final ActivityListener<MyIdParams, MyBgImgOrderListResponse> listener) {
        // With no user, onFailed is called at once, onStart never fires and curPage stays
        // unchanged.
        if (UserInfoManager.getUserInfo() == null) {
            AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
            listener.onFailed(error.code, error.message);
            return;
        }
        MyIdParams params = new MyIdParams();
        params.setUserId(UserInfoManager.getUserInfo().getUserId());
        // After pages 1 and 2 have loaded, curPage is 3, so this request asks for page 3.
        params.setCurPageIndex(curPage);
        bgImgListHelper.request("https://api.reader.example:9001/reader_api/my_bg_img_order_list", params,
                new RequestListener<MyIdParams, MyBgImgOrderListResponse>() {
            @Override
            public void onFailed(String code, String msg) {
                listener.onFailed(code, msg);
            }

            @Override
            public void onStart(MyIdParams params) {
                listener.onStart(params);
            }

            @Override
            public void onSuccess(MyBgImgOrderListResponse response) {
                // Only success advances the page, so after a failure the next call asks for the
                // same page again; the first success takes curPage from 1 to 2.
                curPage++;
                listener.onSuccess(response);
            }
        });
    }

    /**
     * Same flow as loadBgImgOrders, but with the cover endpoint, helper and response type.
     */
    public final void loadCoverOrders(final ActivityListener<MyIdParams, MyCoverOrderListResponse> listener) {
        if (UserInfoManager.getUserInfo() == null) {
            AppException error = ErrorCodes.USER_NOT_LOGGED_IN;
            listener.onFailed(error.code, error.message);
            return;
        }
        MyIdParams params = new MyIdParams();
        params.setUserId(UserInfoManager.getUserInfo().getUserId());
        params.setCurPageIndex(curPage);
        coverListHelper.request("https://api.reader.example:9001/reader_api/my_cover_order_list", params,
                new RequestListener<MyIdParams, MyCoverOrderListResponse>() {
            @Override
            public void onFailed(String code, String msg) {
                listener.onFailed(code, msg);
            }

            @Override
            public void onStart(MyIdParams params) {
                listener.onStart(params);
            }

            @Override
            public void onSuccess(MyCoverOrderListResponse response) {
                // Only success advances the page, so a failed request is retried at the same
                // index.
                curPage++;
                listener.onSuccess(response);
            }
        });
    }
}
