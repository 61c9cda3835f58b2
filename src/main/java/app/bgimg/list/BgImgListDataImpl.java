/*
 * Fetches one page of background-image list data. A negative user id takes the tab-only query, and
 * any other id takes the per-user query. The shared curPage counter is sent as the page index and
 * goes up by one after each successful response from either query, so callers set it before a
 * request and it has moved on afterwards. Both HTTP helpers live as long as this object so that
 * cancel can stop whichever request is outstanding. Each outcome goes to the matching
 * ActivityListener, and a null listener simply drops it.
 */
package app.bgimg.list;

import reader.activity.listener.Cancelable;

import com.ixrovan.reader.business.http.bgimg.BgImgListResponse;
import com.ixrovan.reader.business.http.bgimg.BgImgTabIdParams;
import com.ixrovan.reader.business.http.bgimg.QueryBgImgListHttpHelperImpl;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgParams;
import com.ixrovan.reader.business.http.bgimgmy.QueryMyBgImgListHttpHelperImpl;

import app.log.Logger;
import request.ActivityListener;
import request.RequestListener;

public class BgImgListDataImpl implements Cancelable {

    /**
     * Carries the tab-only request, which is used when the user id is negative.
     */
    public final QueryBgImgListHttpHelperImpl helper = new QueryBgImgListHttpHelperImpl();
    public final QueryMyBgImgListHttpHelperImpl myHelper = new QueryMyBgImgListHttpHelperImpl();

    /**
     * Page index for the next request. It only advances on success, so after a failure the same
     * page is requested again. BgImgListPresenter.refresh resets it to 1.
     */
    public int curPage;

    @Override
    public void cancel() {
        // Both helpers are cancelled because doRequest may have started either one.
        helper.cancel();
        myHelper.cancel();
    }

    /**
     * Callers supply both listeners, but the sign of userId means only one of them is ever invoked
     * for a given call.
     */
    public final void doRequest(long userId, String bgImgTabId, final ActivityListener<MyBgImgParams, BgImgListResponse> myCallback, final ActivityListener<BgImgTabIdParams, BgImgListResponse> callback) {
        Logger.debug("BgImgViewDataImpl", "doRequest");

        // Example: -1 takes this branch, while 0 or any positive id goes to the per-user query
        // below.
        if (userId < 0) {
            // 无用户 ID 时的图像列表请求
            BgImgTabIdParams params = new BgImgTabIdParams();
            params.setCurPageIndex(curPage);
            params.setBgImgTabId(bgImgTabId);

            helper.request("https://api.example:9001/reader_api/query_bg_img_info_list", params, new RequestListener() {
                @Override
                public void onFailed(String code, String msg) {
                    Logger.debug("BgImgViewDataImpl","doRequest | request failed.");

                    if (callback != null) {
                        callback.onFailed(code, msg);
                    }
                }

                @Override
                public void onStart(Object obj) {
                    BgImgTabIdParams params = (BgImgTabIdParams) obj;
                    if (callback != null) {
                        callback.onStart(params);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    BgImgListResponse response = (BgImgListResponse) object;

                    // Incrementing before forwarding means that after a successful page 1 the
                    // counter already reads 2 when the caller is notified, so the next loadMore
                    // asks for page 2.
                    curPage++;
                    Logger.debug("BgImgViewDataImpl","doRequest | request success, so mCurPage + 1, mCurPage = " + curPage);

                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }
            });

        } else {
            // 按用户 ID 的图像列表请求
            MyBgImgParams params = new MyBgImgParams();
            params.setUserId(userId);
            params.setCurPageIndex(curPage);
            // The per-user query needs a numeric tab id, so a non-numeric bgImgTabId throws
            // NumberFormatException here before any request is sent. The tab-only branch passes
            // the string unchanged.
            params.setBgImgTabId(Long.parseLong(bgImgTabId));

            myHelper.request("https://api.example:9001/reader_api/my_book_bg_img_list", params, new RequestListener() {
                @Override
                public void onFailed(String code, String msg) {
                    Logger.debug("BgImgViewDataImpl","doRequest | request failed.");

                    if (myCallback != null) {
                        myCallback.onFailed(code, msg);
                    }
                }

                @Override
                public void onStart(Object obj) {
                    MyBgImgParams params = (MyBgImgParams) obj;
                    if (myCallback != null) {
                        myCallback.onStart(params);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    BgImgListResponse response = (BgImgListResponse) object;

                    curPage++;
                    Logger.debug("BgImgViewDataImpl","doRequest | request success, so mCurPage + 1, mCurPage = " + curPage);

                    if (myCallback != null) {
                        myCallback.onSuccess(response);
                    }
                }
            });
        }
    }
}
