/*
 * Requests the list of background-image tab types and shows one TabPage per returned entry. The
 * request goes through the data object's helper with an empty BaseParams, wrapped in a
 * BgImgTabTypeCallback around an ActivityListener tied to the view's activity. When the request
 * starts the view's onEmpty runs. A failure passes the code and message to openBook, and a success
 * rebuilds items and passes them to showTabs.
 */
package app.bgimg.list;

import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.bgimg.BgImgDetailInfo;
import com.ixrovan.reader.business.http.bgimg.BgImgTabTypeListResponse;

import app.imagelist.ImgListView;
import app.imagelist.TabPage;
import request.ActivityListener;
import request.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class BgImgTabPresenter {

    public final int index;
    public final ImgListView view;
    public final BgImgTabTypeDataImpl dataImpl;

    public List<TabPage> items;

    public BgImgTabPresenter(int index, ImgListView view) {
        this.index = index;
        this.dataImpl = new BgImgTabTypeDataImpl();
        this.view = view;
    }

    public void requestTabTypes() {
        dataImpl.helper.request("https://api.example:9001/reader_api/query_bg_img_type_list", new BaseParams(), new BgImgTabTypeCallback(dataImpl, new ActivityListener(view.getActivity(), new RequestListener() {
            @Override
            public void onFailed(String code, String msg) {
                view.openBook(code, msg);
            }

            @Override
            public void onStart(Object obj) {
                BaseParams params = (BaseParams) obj;
                view.onEmpty();
            }

            @Override
            public void onSuccess(Object object) {
                List<BgImgDetailInfo> bgImgDetailInfos = ((BgImgTabTypeListResponse) object).getBgImgDetailInfos();

                // A fresh list replaces items on each success, so TabPages from an earlier
                // response are not kept. Every page gets this presenter's index and the flag true.
                items = new ArrayList<>();
                for (BgImgDetailInfo info : bgImgDetailInfos) {
                    items.add(new TabPage(view.getActivity(), info, true, index));
                }
                view.showTabs(items);
            }
        })));
    }

}
