/*
 * Fetches the list of cover tab types once and turns each entry into a TabPage for the image list
 * view. requestTabTypes sends an empty BaseParams through the tab type helper, with the callbacks
 * chained CoverTabTypeCallback to ActivityListener to the inner listener here. Start, failure and
 * success each drive one view method. The built pages are kept in items and handed to the view
 * together.
 */
package app.cover.imglist;

import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.bgimg.BgImgDetailInfo;
import com.ixrovan.reader.business.http.cover.CoverTabTypeListResponse;

import app.imagelist.ImgListView;
import app.imagelist.TabPage;
import request.ActivityListener;
import request.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class CoverImgListLoader {

    public final int tabPosition;
    /**
     * Not set by this class; every TabPage built on success copies whatever it holds at that
     * moment, null unless a caller assigned it.
     */
    public String tabId;

    /**
     * Stays null until the first successful response, then holds the pages last shown.
     */
    public List<TabPage> items;

    public final CoverTabTypeDataSource dataSource;
    public final ImgListView view;

    public CoverImgListLoader(int position,ImgListView imgListView){
        super();
        this.tabPosition = position ;
        this.dataSource = new CoverTabTypeDataSource();
        this.view = imgListView;
    }

    public void requestTabTypes(){

        // Goes straight through the data source's helper, so cancelling that data source stops
        // this request.
        this.dataSource.httpHelper.request(
                "https://readerapi.reader.example:9001/reader_api/query_cover_type_list",
                new BaseParams(),
                new CoverTabTypeCallback(
                        this.dataSource,
                        new ActivityListener<BaseParams, CoverTabTypeListResponse>(
                                this.view.getActivity(),
                                new RequestListener<BaseParams, CoverTabTypeListResponse>() {

                                    @Override
                                    public void onFailed(String errorCode, String errorMsg) {

                                        // Failure hands the raw error code and message to the
                                        // view's openBook.
                                        CoverImgListLoader.this.view.openBook(errorCode,errorMsg);

                                    }

                                    @Override
                                    public void onStart(BaseParams params) {

                                        // The view is put into its empty state as soon as the
                                        // request starts, before any tab data exists.
                                        CoverImgListLoader.this.view.onEmpty();

                                    }

                                    @Override
                                    public void onSuccess(CoverTabTypeListResponse coverTypeListResponse) {

                                        List<BgImgDetailInfo> coverImgInfos = coverTypeListResponse.getCoverDetailInfos();
                                        // A fresh list replaces any earlier one, so a second call
                                        // rebuilds the tabs rather than adding to them.
                                        CoverImgListLoader.this.items = new ArrayList<>();
                                        for( BgImgDetailInfo info : coverImgInfos ){
                                            // Every page gets the same tabPosition given to this
                                            // loader and false for the flag.
                                            TabPage tabPage = new TabPage(
                                                    CoverImgListLoader.this.view.getActivity(),
                                                    info,
                                                    false,
                                                    CoverImgListLoader.this.tabPosition);
                                            tabPage.bookPath = CoverImgListLoader.this.tabId;
                                            CoverImgListLoader.this.items.add(tabPage);
                                        }
                                        CoverImgListLoader.this.view.showTabs(CoverImgListLoader.this.items);

                                    }
                                }
                        )
                )
        );

    }

}
