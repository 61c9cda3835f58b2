/*
 * Screen contract for the category list: activity, error, loading state and the built tabs.
 */
package app.speaker;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.util.List;

public interface SpeakerListView {

    BaseActivity getActivity();

    void showError(String errCode, String errMsg);

    void showLoading();

    void showSpeakers(List<SpeakerTabView> views);
}
