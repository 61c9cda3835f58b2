/*
 * Connects the speaker list's pull gestures to the tab's presenter. Pulling up asks the
 * presenter's view data for the next page of this tab, routing results through an activity-bound
 * listener that wraps SpeakerPresenterCallback. Pulling down asks the presenter to refresh the
 * same tab.
 */
package app.speaker;

import android.widget.ListView;

import app.log.Logger;
import request.ActivityListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final SpeakerTabView view;

    public PullRefreshListener(SpeakerTabView view) {
        this.view = view;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // load more
        SpeakerPresenter presenter = view.presenter;
        String speakerTabId = view.info.getSpeakerTabId();
        SpeakerViewDataImpl data = presenter.viewData;
        ActivityListener listener = new ActivityListener<>(
                presenter.view.getActivity(),
                new SpeakerPresenterCallback(presenter));

        // mCurPage is logged before requestPage runs, so it shows the page counter as it stood
        // before this request.
        Logger.debug("SpeakerViewDataImpl", "loadMoreSpeakerList | mCurPage = " + data.mCurPage);
        data.requestPage(speakerTabId, listener);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // refresh data
        view.presenter.refresh(view.info.getSpeakerTabId());
    }
}
