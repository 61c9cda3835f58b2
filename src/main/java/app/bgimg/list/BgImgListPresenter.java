/*
 * Turns background-image list pages into two-per-row grid items for a PageView. refresh resets the
 * data object's page counter to 1 and replaces the view's items, while loadMore requests whatever
 * page the counter now holds and appends the result. Both methods build one callback for each
 * request kind and hand both to doRequest, which uses only one of them depending on the user id.
 * convertToItems maps each response entry to an ImageInfo and packs the entries in pairs into
 * ImageItemAdapter rows.
 */
package app.bgimg.list;

import app.imagelist.ImageInfo;
import app.imagelist.ImageItemAdapter;
import app.imagelist.PageView;
import app.log.Logger;

import com.ixrovan.reader.business.http.bgimg.BgImgListResponse;
import com.ixrovan.reader.business.http.bgimg.BgImgTabIdParams;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgInfo;
import com.ixrovan.reader.business.http.bgimgmy.MyBgImgParams;

import request.ActivityListener;
import request.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class BgImgListPresenter {

    public final int index;
    public final PageView view;
    public final BgImgListDataImpl dataImpl;

    public BgImgListPresenter(int index, PageView view) {
        this.index = index;
        this.dataImpl = new BgImgListDataImpl();
        this.view = view;
    }

    /**
     * Every entry is cast to MyBgImgInfo whichever query produced the response. The presenter
     * supplies the index, activity and view given to each adapter. Example: 5 entries give rows
     * (0,1), (2,3) and (4, null), which is 3 adapters, and an empty list returns an empty result.
     */
    public static List convertToItems(BgImgListPresenter presenter, List bgImgInfoLists) {
        List items = new ArrayList<>();

        final int size = bgImgInfoLists.size();
        if (size <= 0) {
            return items;
        }

        // On entry to each pass, i points at the left entry of the row. Pairing advances it onto
        // the right entry, and the i++ at the bottom moves it past that entry.
        int i = 0;
        while (true) {
            MyBgImgInfo data = (MyBgImgInfo) bgImgInfoLists.get(i);
            ImageInfo left = new ImageInfo();
            left.useTimes = data.getDownloadTimes();
            // The right-hand branch below repeats this field mapping line for line, so a change
            // here must be made there too.
            left.coverUrl = data.getFileMd5();
            left.bookId = data.getFileSize();
            // When getBgImgId is 0 the entry's own id is used instead. Example: bgImgId 0 and id
            // 42 give imgId "42".
            if (data.getBgImgId() == 0) {
                left.imgId = String.valueOf(data.getId());
            } else {
                left.imgId = String.valueOf(data.getBgImgId());
            }

            left.price = data.getBgImgCoinNumber();
            left.title = data.getBgImgName();
            left.url = data.getBgImgUri();
            data.getTimestamp();

            if ((i + 1) < size) {
                data = (MyBgImgInfo) bgImgInfoLists.get(++i);
                ImageInfo right = new ImageInfo();
                right.useTimes = data.getDownloadTimes();
                right.coverUrl = data.getFileMd5();
                right.bookId = data.getFileSize();
                if (data.getBgImgId() == 0) {
                    right.imgId = String.valueOf(data.getId());
                } else {
                    right.imgId = String.valueOf(data.getBgImgId());
                }
                right.price = data.getBgImgCoinNumber();
                right.title = data.getBgImgName();
                right.url = data.getBgImgUri();
                data.getTimestamp();

                items.add(new ImageItemAdapter(presenter.index, presenter.view.getActivity(), new ImageItemAdapter.ItemPair(left, right), presenter.view));
                // Stops when the right entry was the last one. Example: size 4 pairs (2,3), i is
                // 3, and the loop ends.
                if (i == size - 1) {
                    break;
                }
            } else {
                // An odd count leaves the last entry alone, so the final row has a null right
                // side.
                items.add(new ImageItemAdapter(presenter.index, presenter.view.getActivity(), new ImageItemAdapter.ItemPair(left, null), presenter.view));
                break;
            }

            i++;
        }

        return items;
    }

    /**
     * Does not touch curPage. It relies on the value doRequest left after the last success, so it
     * should follow a successful refresh. The start callbacks here only cast their argument, and
     * any failure goes to view.onLoadFailed.
     */
    public void loadMore(long userId, String bgImgTabId) {
        ActivityListener<MyBgImgParams, BgImgListResponse> myCallback = new ActivityListener<MyBgImgParams, BgImgListResponse>(view.getActivity(), new RequestListener() {

            @Override
            public void onFailed(String s, String s1) {
                view.onLoadFailed();
            }

            @Override
            public void onStart(Object o) {
                MyBgImgParams params = (MyBgImgParams) o;
            }

            @Override
            public void onSuccess(Object object) {
                BgImgListResponse response = (BgImgListResponse) object;
                view.appendMore(BgImgListPresenter.convertToItems(BgImgListPresenter.this, response.getData()));
            }
        });
        ActivityListener<BgImgTabIdParams, BgImgListResponse> callback = new ActivityListener<BgImgTabIdParams, BgImgListResponse>(view.getActivity(), new RequestListener() {

            @Override
            public void onFailed(String s, String s1) {
                view.onLoadFailed();
            }

            @Override
            public void onStart(Object o) {
                BgImgTabIdParams params = (BgImgTabIdParams) o;
            }

            @Override
            public void onSuccess(Object object) {
                BgImgListResponse response = (BgImgListResponse) object;
                view.appendMore(BgImgListPresenter.convertToItems(BgImgListPresenter.this, response.getData()));
            }
        });
        Logger.debug("BgImgViewDataImpl", "loadMoreBgImgList | mCurPage = " + dataImpl.curPage);
        dataImpl.doRequest(userId, bgImgTabId, myCallback, callback);
    }

    public void refresh(long userId, String bgImgTabId) {
        ActivityListener<MyBgImgParams, BgImgListResponse> myCallback = new ActivityListener<MyBgImgParams, BgImgListResponse>(view.getActivity(), new RequestListener() {

            @Override
            public void onFailed(String s, String s1) {
                view.onLoadFailed();
            }

            @Override
            public void onStart(Object obj) {
                MyBgImgParams params = (MyBgImgParams) obj;
                // Only refresh notifies the view when its request starts. loadMore does nothing at
                // that point.
                view.onAttach();
            }

            @Override
            public void onSuccess(Object object) {
                BgImgListResponse response = (BgImgListResponse) object;
                view.replaceItems(BgImgListPresenter.convertToItems(BgImgListPresenter.this, response.getData()));
            }
        });
        ActivityListener<BgImgTabIdParams, BgImgListResponse> callback = new ActivityListener<BgImgTabIdParams, BgImgListResponse>(view.getActivity(), new RequestListener() {

            @Override
            public void onFailed(String s, String s1) {
                view.onLoadFailed();
            }

            @Override
            public void onStart(Object obj) {
                BgImgTabIdParams params = (BgImgTabIdParams) obj;
                view.onAttach();
            }

            @Override
            public void onSuccess(Object object) {
                BgImgListResponse response = (BgImgListResponse) object;
                view.replaceItems(BgImgListPresenter.convertToItems(BgImgListPresenter.this, response.getData()));
            }
        });
        // Forcing page 1 makes a refresh always reload from the start. On success doRequest moves
        // the counter to 2 for the following loadMore.
        dataImpl.curPage = 1;
        Logger.debug("BgImgViewDataImpl", "refresh | mCurPage = " + dataImpl.curPage);
        dataImpl.doRequest(userId, bgImgTabId, myCallback, callback);
    }
}
