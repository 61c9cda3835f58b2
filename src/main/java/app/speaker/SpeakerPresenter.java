/*
 * Drives the speaker list screen. refresh stops playback, resets paging to page one and requests
 * the first page through SpeakerViewDataImpl; the response is wrapped into adapter items for the
 * view. wrapItems is also used by the load-more callback. view is public and may be null, so each
 * response handler checks it first.
 */
package app.speaker;

import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;
import com.ixrovan.reader.business.http.speaker.SpeakerListResponse;

import app.log.Logger;
import app.player.PlayManager;
import app.common.util.text.StringUtils;
import request.ActivityListener;
import request.RequestListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 讲师 Presenter
 */

public class SpeakerPresenter {

    /**
     * Also serves as the listener passed to each SpeakerAdapter item built by wrapItems.
     */
    public SpeakerItemListener view;
    public SpeakerViewDataImpl viewData;

    /**
     * Minus one means no item index is set; getPlayIndex logs this value and returns it.
     */
    public int playIndex = -1;

    public SpeakerPresenter(SpeakerItemListener speakerItemListener) {
        this.view = speakerItemListener;
        this.viewData = new SpeakerViewDataImpl();
    }

    public void cancel() {
        Logger.debug("SpeakerViewPresenter", "cancel");
        viewData.cancel();
    }

    public int getPlayIndex() {
        StringUtils.appendAndLog(StringUtils.builder("getPrePlayPosition | mPlayIndex = "), playIndex, "SpeakerViewPresenter");
        return playIndex;
    }

    /**
     * 刷新讲师列表的 presenter
     * @param category 讲师分类 id
     */
    public void refresh(String category) {
        // The view must be non-null here, since its activity is read while building the listener.
        ActivityListener<BasePageParams, SpeakerListResponse> listener = new ActivityListener<>(view.getActivity(), new RequestListener<BasePageParams, SpeakerListResponse>() {
            @Override
            public void onStart(BasePageParams req) {
                if (view != null) {
                    // When a new request starts, the view is told that playback has stopped.
                    view.onPlayStop();
                }
            }

            @Override
            public void onFailed(String code, String desc) {
                if (view != null) {
                    view.showRequestFailed();
                }
            }

            @Override
            public void onSuccess(SpeakerListResponse rsp) {
                if (view != null) {
                    view.onRefreshDone(wrapItems(SpeakerPresenter.this, rsp.getData()));
                }
            }
        });
        // 刷新时停止播放并从第一页重新请求
        PlayManager.instance.stop();
        // The page is set before requesting and advanced only on success, so after the first page
        // loads the counter reads 2.
        viewData.mCurPage = 1;
        Logger.debug("SpeakerViewDataImpl", StringUtils.builder("refresh | mCurPage = ").append(viewData.mCurPage).toString());
        viewData.requestPage(category, listener);
    }

    /**
     * data must not be null since it is iterated. An empty list yields an empty result; otherwise
     * there is one adapter item per entry.
     */
    public static List wrapItems(SpeakerPresenter presenter, List<SpeakerInfo> data) {
        List items = new ArrayList<>();
        for (SpeakerInfo info : data) {
            SpeakerAdapter.ItemData datum = new SpeakerAdapter.ItemData(info);
            SpeakerAdapter itemStub = new SpeakerAdapter(presenter.view.getActivity(), datum, presenter.view);
            items.add(itemStub);
        }
        return items;
    }
}
