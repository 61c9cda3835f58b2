/*
 * Handles the user TTS info response. When the data marks the user as blacklisted, it shows the
 * error view and cancels the presenter. Any other outcome changes nothing, including a failed
 * request, a null response or missing data.
 */
package app.preview;

import com.ixrovan.reader.business.http.userttsinfo.UserTtsInfoResponse;

import request.RequestListener;

public class UserTtsInfoCallback implements RequestListener {
    public final PreviewPresenter presenter;

    public UserTtsInfoCallback(PreviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart(Object o) {
    }

    @Override
    public void onSuccess(Object resp) {
        // Casts to UserTtsInfoResponse; a response of any other type throws ClassCastException.
        UserTtsInfoResponse info = (UserTtsInfoResponse) resp;

        int isBlackList = 0; // 1:black list,0:not black list
        if (info != null && info.getData() != null) {
            isBlackList = info.getData().getIsBlackList();
            if (1 == isBlackList) {
                presenter.view.showError();
                presenter.cancel();
            }
        }
    }

    @Override
    public void onFailed(String tag, String description) {
    }
}
