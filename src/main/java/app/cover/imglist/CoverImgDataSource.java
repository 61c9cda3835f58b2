/*
 * Pages through cover image lists from the server, keeping the next page index in curPage and
 * bumping it only when a request succeeds. doRequest picks one of two HTTP helpers by the sign of
 * userId: a negative id queries the general list for a tab, and any other id queries that user's
 * own covers. Each helper's callbacks are forwarded to the matching caller listener, if one was
 * given; the other listener is never called. cancel stops both helpers, so one call covers
 * whichever request is in flight.
 */
package app.cover.imglist;

import reader.activity.listener.Cancelable;

import com.ixrovan.reader.business.http.cover.CoverListResponse;
import com.ixrovan.reader.business.http.cover.CoverTabIdParams;
import com.ixrovan.reader.business.http.cover.QueryCoverListHttpHelperImpl;
import com.ixrovan.reader.business.http.covermy.MyCoverParams;
import com.ixrovan.reader.business.http.covermy.QueryMyCoverListHttpHelperImpl;

import app.common.util.text.StringUtils;
import app.log.Logger;
import request.ActivityListener;
import request.RequestListener;

public class CoverImgDataSource implements Cancelable {

    /**
     * Page index sent with the next request; it is the int default 0 until a caller such as the
     * presenter's refresh sets it, and each successful response moves it forward by one.
     */
    public int curPage;

    public final QueryCoverListHttpHelperImpl coverListHttpHelper;
    public final QueryMyCoverListHttpHelperImpl myCoverListHttpHelper;

    public CoverImgDataSource(){

        super();

        this.coverListHttpHelper = new QueryCoverListHttpHelperImpl();
        this.myCoverListHttpHelper = new QueryMyCoverListHttpHelperImpl();

    }

    /**
     * Cancels both helpers rather than tracking which one was used, so it is correct whichever
     * branch of doRequest ran last.
     */
    @Override
    public void cancel() {
        coverListHttpHelper.cancel();
        myCoverListHttpHelper.cancel();
    }

    public final void doRequest(final long userId,
                   final String tabId,
                   final ActivityListener<MyCoverParams, CoverListResponse> myCoverListener,
                   final ActivityListener<CoverTabIdParams, CoverListResponse> coverListener ){

        Logger.debug("CoverImgViewDataImpl","doRequest");

        // The branch is chosen by sign alone: userId -1 goes to the general tab list with tabId
        // kept as a string, while 0 or any positive id goes to the user list.
        if( userId < 0 ) {

            CoverTabIdParams params = new CoverTabIdParams();
            // Reads curPage at call time, so two calls before the first reply both ask for the
            // same page.
            params.setCurPageIndex(this.curPage);
            params.setCoverTabId(tabId);

            this.coverListHttpHelper.request(

                    "https://readerapi.reader.example:9001/reader_api/query_cover_info_list",

                    params,
                    new RequestListener<CoverTabIdParams,CoverListResponse>() {

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {

                            Logger.debug("CoverImgViewDataImpl","doRequest | request failed.");

                            // Each listener is optional; a null listener just means that outcome
                            // is dropped after logging.
                            if( null != coverListener ){
                                coverListener.onFailed(errorCode,errorMsg);
                            }

                        }

                        @Override
                        public void onStart(CoverTabIdParams params) {

                            if( null != coverListener ){
                                coverListener.onStart(params);
                            }

                        }

                        @Override
                        public void onSuccess(CoverListResponse coverListResponse) {

                            // Incremented before the caller is notified, so a caller that requests
                            // again from its onSuccess already gets the next page; on failure the
                            // index stays put and a retry fetches the same page.
                            CoverImgDataSource.this.curPage++;

                            StringUtils.appendAndLog(
                                    StringUtils.newBuilder("doRequest | request success, so mCurPage + 1, mCurPage = "),
                                    CoverImgDataSource.this.curPage,
                                    "CoverImgViewDataImpl");

                            if( null != coverListener ){
                                coverListener.onSuccess(coverListResponse);
                            }

                        }
                    });

        } else {

            MyCoverParams params = new MyCoverParams();
            params.setCurPageIndex(this.curPage);
            // Long.parseLong throws NumberFormatException here, before any request is sent, if
            // tabId is null or not a decimal number.
            params.setCoverTabId(Long.parseLong(tabId));
            params.setUserId(userId);

            this.myCoverListHttpHelper.request(

                    "https://readerapi.reader.example:9001/reader_api/my_book_cover_list",

                    params,
                    new RequestListener<MyCoverParams,CoverListResponse>() {

                        @Override
                        public void onFailed(String errorCode, String errorMsg) {

                            Logger.debug("CoverImgViewDataImpl","doRequest | request failed.");

                            if( null != myCoverListener ){
                                myCoverListener.onFailed(errorCode,errorMsg);
                            }

                        }

                        @Override
                        public void onStart(MyCoverParams params) {

                            if( null != myCoverListener ){
                                myCoverListener.onStart(params);
                            }

                        }

                        @Override
                        public void onSuccess(CoverListResponse coverListResponse) {

                            // Same rule as the other branch: only success advances the page, for
                            // example from page 1 to 2.
                            CoverImgDataSource.this.curPage++;

                            StringUtils.appendAndLog(
                                    StringUtils.newBuilder("doRequest | request success, so mCurPage + 1, mCurPage = "),
                                    CoverImgDataSource.this.curPage,
                                    "CoverImgViewDataImpl");

                            if( null != myCoverListener ){
                                myCoverListener.onSuccess(coverListResponse);
                            }

                        }
                    });

        }

    }



}
