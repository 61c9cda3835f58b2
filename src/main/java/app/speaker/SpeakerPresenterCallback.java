/*
 * Handles a follow-up page request for the speaker list. Failure shows the request-failed state,
 * success passes wrapped items to onLoadMoreDone, and start does nothing, unlike refresh, which
 * tells the view playback stopped.
 */
package app.speaker;

import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.speaker.SpeakerListResponse;

import request.RequestListener;

/**
 * 讲师 callback
 */

public class SpeakerPresenterCallback implements RequestListener<BasePageParams, SpeakerListResponse> {

    public final SpeakerPresenter presenter;

    public SpeakerPresenterCallback(SpeakerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(BasePageParams req) {
    }

    @Override
    public void onFailed(String code, String desc) {
        // The view field is public and can be cleared, hence the check before each use.
        if (presenter.view != null) {
            presenter.view.showRequestFailed();
        }
    }

    @Override
    public void onSuccess(SpeakerListResponse rsp) {
        if (presenter.view != null) {
            presenter.view.onLoadMoreDone(SpeakerPresenter.wrapItems(presenter, rsp.getData()));
        }
    }
}
