/*
 * Fetches the list of speaker categories and turns each entry into a SpeakerTabView. loadSpeakers
 * sends one request through the tab request helper. SpeakerTabRequestCallback forwards its events
 * to an activity-bound listener, which shows loading, shows errors, or builds one tab per returned
 * entry and hands the tabs to the view. cancelRequests stops that request and every tab's
 * presenter.
 */
package app.speaker;

import request.ActivityListener;
import request.RequestListener;
import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.speakertab.SpeakerDetailInfo;
import com.ixrovan.reader.business.http.speakertab.SpeakerTabTypeListResponse;

import java.util.ArrayList;
import java.util.List;

public class SpeakerListPresenter {

    public SpeakerListView view;

    public SpeakerTabRequest request;

    public List<SpeakerTabView> speakers;

    public SpeakerListPresenter(SpeakerListView view) {

        this.request = new SpeakerTabRequest();
        this.view = view;
    }

    public void cancelRequests() {

        request.cancel();

        // speakers stays null until the first successful load, so before that only the list
        // request is cancelled.
        if (speakers != null) {

            for (SpeakerTabView speaker : speakers) {

                speaker.presenter.cancel();
            }
        }
    }

    public void loadSpeakers() {

        ActivityListener callback = new ActivityListener<>(
                view.getActivity(),
                new RequestListener() {

                    @Override
                    public void onFailed(String errCode, String msg) {

                        view.showError(errCode, msg);
                    }

                    @Override
                    public void onStart(Object input) {

                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(Object output) {

                        SpeakerTabTypeListResponse response = (SpeakerTabTypeListResponse) output;

                        List<SpeakerDetailInfo> infos = response.getSpeakerDetailInfos();

                        // Each success replaces the tab list rather than appending, so a reload
                        // yields fresh tabs and presenters.
                        speakers = new ArrayList<>();

                        for (SpeakerDetailInfo info : infos) {

                            speakers.add(new SpeakerTabView(view.getActivity(), info));
                        }

                        view.showSpeakers(speakers);
                    }
                });

        // Parameters are an empty BaseParams; the helper is reached through SpeakerTabRequest's
        // public field.
        request.request.request(
                "https://readerapi.example:9001/reader_api/query_speaker_type_list",
                new BaseParams(),
                new SpeakerTabRequestCallback(request, callback));
    }
}
