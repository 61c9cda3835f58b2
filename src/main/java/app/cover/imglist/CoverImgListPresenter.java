/*
 * Turns paged cover list responses into rows for a PageView. refresh resets the page to 1 and
 * replaces the view's items, while loadMore asks for the page the data source holds next and
 * appends. Both pass two listeners to CoverImgDataSource.doRequest, which uses the user list one
 * when userId is zero or more and the tab list one when it is negative; both failure paths call
 * onLoadFailed. toCoverImgItems packs the returned covers two per row so the view gets one adapter
 * per pair. The page counter lives in the shared data source, so refresh and loadMore calls
 * interleave on one index.
 */
package app.cover.imglist;

import com.ixrovan.reader.business.http.cover.CoverListResponse;
import com.ixrovan.reader.business.http.cover.CoverTabIdParams;
import com.ixrovan.reader.business.http.covermy.MyCoverImgInfo;
import com.ixrovan.reader.business.http.covermy.MyCoverParams;

import app.common.util.text.StringUtils;
import app.imagelist.ImageInfo;
import app.imagelist.ImageItemAdapter;
import app.imagelist.PageView;
import request.ActivityListener;
import request.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class CoverImgListPresenter {

    public final int tabIndex;
    public final CoverImgDataSource dataSource;
    public final PageView view;

    public CoverImgListPresenter(int tabIndex, PageView pageView ){

        super();
        this.tabIndex = tabIndex;
        this.dataSource = new CoverImgDataSource();
        this.view = pageView;

    }

    /**
     * Uses the data source's current page without changing it; the page only advances when the
     * response succeeds.
     */
    public void loadMore(final long userId, final String tabId ){

        StringUtils.appendAndLog(new StringBuilder().append("loadMoreCoverImgList | mCurPage = "),
                this.dataSource.curPage, "CoverImgViewDataImpl");

        // Both listeners are built because the data source decides by userId which one fires; they
        // behave the same here.
        this.dataSource.doRequest(
                userId, tabId,
                new ActivityListener<MyCoverParams,CoverListResponse>(
                        this.view.getActivity(),
                        new RequestListener<MyCoverParams,CoverListResponse>(){


                            @Override
                            public void onFailed(String errorCode, String errorMsg) {

                                CoverImgListPresenter.this.view.onLoadFailed();

                            }

                            // Nothing is shown at the start of a load more, unlike refresh, which
                            // calls onAttach.
                            @Override
                            public void onStart(MyCoverParams params) {

                            }

                            @Override
                            public void onSuccess(CoverListResponse coverListResponse) {

                                // New rows are added after the existing ones, so calling this
                                // twice for the same page would show those covers twice.
                                CoverImgListPresenter.this.view.appendMore(
                                        toCoverImgItems(CoverImgListPresenter.this, coverListResponse.getData()));

                            }
                        }
                ),
                new ActivityListener<CoverTabIdParams, CoverListResponse>(
                        this.view.getActivity(),
                        new RequestListener<CoverTabIdParams,CoverListResponse>() {

                            @Override
                            public void onFailed(String errorCode, String errorMsg) {

                                CoverImgListPresenter.this.view.onLoadFailed();

                            }

                            @Override
                            public void onStart(CoverTabIdParams params) {

                            }

                            @Override
                            public void onSuccess(CoverListResponse coverListResponse) {

                                CoverImgListPresenter.this.view.appendMore(
                                        toCoverImgItems(CoverImgListPresenter.this, coverListResponse.getData()));

                            }
                        }
                )
        );

    }

    /**
     * Always restarts from page 1, dropping any paging done by earlier loadMore calls.
     */
    public void refresh(final long userId, final String tabId) {

        // Set before doRequest reads it; a successful reply then moves it to 2, ready for the
        // first loadMore.
        this.dataSource.curPage = 1;
        StringUtils.appendAndLog(StringUtils.newBuilder("refresh | mCurPage = "),
                this.dataSource.curPage, "CoverImgViewDataImpl");

        this.dataSource.doRequest(
                userId, tabId,
                new ActivityListener<MyCoverParams,CoverListResponse>(
                        this.view.getActivity(),
                new RequestListener<MyCoverParams,CoverListResponse>(){

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        CoverImgListPresenter.this.view.onLoadFailed();

                    }

                    @Override
                    public void onStart(MyCoverParams params) {
                        // The view is told a load began only on refresh.
                        CoverImgListPresenter.this.view.onAttach();
                    }

                    @Override
                    public void onSuccess(CoverListResponse coverListResponse) {

                        // The whole list is swapped for this page, as refresh starts over.
                        CoverImgListPresenter.this.view.replaceItems(
                                toCoverImgItems(CoverImgListPresenter.this, coverListResponse.getData()));

                    }

        }),new ActivityListener<CoverTabIdParams, CoverListResponse>(
                this.view.getActivity(),
                new RequestListener<CoverTabIdParams,CoverListResponse>() {

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {

                        CoverImgListPresenter.this.view.onLoadFailed();

                    }

                    @Override
                    public void onStart(CoverTabIdParams params) {
                        CoverImgListPresenter.this.view.onAttach();
                    }

                    @Override
                    public void onSuccess(CoverListResponse coverListResponse) {

                        CoverImgListPresenter.this.view.replaceItems(
                                toCoverImgItems(CoverImgListPresenter.this, coverListResponse.getData()));

                    }
                }

        )
        );

    }

    /**
     * Requires a non-null list whose elements are all MyCoverImgInfo: size throws
     * NullPointerException on null and the casts throw ClassCastException on other types. Results
     * are pairs in order, for example 5 covers give rows (0,1), (2,3) and (4,null).
     */
    public static List toCoverImgItems(CoverImgListPresenter presenter, List myCoverImgList){

        List<ImageItemAdapter> items = new ArrayList<>();

        int itemSize = myCoverImgList.size();
        // An empty list skips the loop and returns an empty result.
        if( itemSize > 0 ){

            for( int i = 0 ; i < itemSize ; i++ ){

                MyCoverImgInfo info = (MyCoverImgInfo) myCoverImgList.get(i);

                ImageInfo imageInfo_1 = new ImageInfo();
                imageInfo_1.useTimes = info.getDownloadTimes() ;
                imageInfo_1.coverUrl = info.getFileMd5();
                imageInfo_1.bookId = info.getFileSize();
                // A cover id of 0 means none is set, so the record's own id becomes the image id
                // instead, for example id 42 gives "42".
                if( info.getCoverId() == 0 ){
                    imageInfo_1.imgId = String.valueOf(info.getId());
                }else {
                    imageInfo_1.imgId = String.valueOf(info.getCoverId());
                }
                imageInfo_1.price = info.getCoverCoinNumber();
                imageInfo_1.title = info.getCoverName();
                imageInfo_1.url = info.getCoverImgUri();
                info.getTimestamp();

                // A second cover exists, so this row holds two; otherwise the else branch makes a
                // one-cover row.
                if( ( i + 1 ) < itemSize ){

                    MyCoverImgInfo info_ = (MyCoverImgInfo) myCoverImgList.get(i+1);

                    ImageInfo imageInfo_2 = new ImageInfo();
                    imageInfo_2.useTimes = info_.getDownloadTimes() ;
                    imageInfo_2.coverUrl = info_.getFileMd5();
                    imageInfo_2.bookId = info_.getFileSize();
                    if( info_.getCoverId() == 0 ){
                        imageInfo_2.imgId = String.valueOf(info_.getId());
                    }else {
                        imageInfo_2.imgId = String.valueOf(info_.getCoverId());
                    }
                    imageInfo_2.price = info_.getCoverCoinNumber() ;
                    imageInfo_2.title = info_.getCoverName();
                    imageInfo_2.url = info_.getCoverImgUri();
                    info_.getTimestamp();

                    items.add(new ImageItemAdapter(
                            presenter.tabIndex,
                            presenter.view.getActivity(),
                            new ImageItemAdapter.ItemPair(
                                    imageInfo_1,
                                    imageInfo_2
                            ),presenter.view));

                    // With 4 covers, i runs 0 then 2; at i=2 the partner is the last index 3, so
                    // the loop breaks. Otherwise i is advanced past the partner here, and the
                    // loop's own i++ moves it to the next unpaired cover.
                    if( (i+1) == (itemSize-1) ){
                        break;//两两一组，但最后一组不需要循环到最后
                    }else {
                        i = i + 1 ;
                    }

                }else {
                    // Only reached for the last cover of an odd-sized list, which gets a null
                    // partner.
                    items.add(new ImageItemAdapter(
                            presenter.tabIndex,
                            presenter.view.getActivity(),
                            new ImageItemAdapter.ItemPair(
                                    imageInfo_1,
                                    null
                            ),presenter.view));
                }

            }

        }

        return items ;

    }

}
