/*
 * Handles the membership request made before a preview. onStart shows the activity's page loader,
 * and onSuccess hides it and checks that the response carries data. It then checks membership from
 * the server timestamp and expiry time, repeats the speaker and empty-text checks, and starts the
 * current page's preview. Each failed check shows a toast or the pay prompt and resets the play
 * controls, and onFailed does the same after hiding the loader.
 */
package app.listener.popview;

import android.text.TextUtils;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.login.LoginResponse;
import com.ixrovan.reader.business.http.userinfo.UserInfoParams;

import app.log.Logger;
import app.userinfo.UserInfoModel;
import app.userinfo.UserInfoModelImpl;
import request.RequestListener;
import app.common.ui.widget.toast.util.ToastUtils;

public class PreviewRequestCallback implements RequestListener {

    public final ListenerBookPopView.PlayViewCallback host;
    public final BaseActivity activity;

    public PreviewRequestCallback(ListenerBookPopView.PlayViewCallback host, BaseActivity activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object responseEntity) {
        LoginResponse response = (LoginResponse) responseEntity;
        activity.pageLoader.dismiss();
        // A null response or null data counts as a failed request.
        if (response == null || response.getData() == null) {
            ToastUtils.showToast(activity, R.string.request_data_failed);
            ListenerBookPopView.resetPlayControls(host.popView);
            return;
        }
        // 校验会员是否有效
        UserInfoModel userInfoModel = UserInfoModelImpl.getInstance();
        // checkVip gets the server timestamp and the expiry time; a non-member sees the confirm
        // dialog, whose confirm button opens VipPayActivity.
        if (!((UserInfoModelImpl) userInfoModel).checkVip(response.getTimestamp(), response.getData().getVipExpirationTime()).vip) {
            host.popView.mConfirmDialog.show();
            host.popView.mConfirmDialog.messageText.setText(R.string.vip_func_tip);
            ListenerBookPopView.resetPlayControls(host.popView);
            return;
        }
        ListenerBookPopView popView = this.host.popView;
        if (popView.mSpeakerInfo == null) {
            ToastUtils.showToast(popView.context, R.string.please_select_speaker);
            ListenerBookPopView.resetPlayControls(host.popView);
            return;
        }
        if (TextUtils.isEmpty(popView.contentSource.getDisplayContent())) {
            Logger.debug("ListenerBookPopView", "doPreview | user input content is empty, so return.");
            ToastUtils.showToast(host.popView.context, R.string.no_input_any_content);
            ListenerBookPopView.resetPlayControls(host.popView);
            return;
        }
        ListenerBookPopView target = this.host.popView;
        // mPlaying becomes true only after every check has passed.
        target.mPlaying = true;
        target.startPreview(target.contentSource.getDisplayContent(), target.previewListener);
    }

    @Override
    public void onFailed(String requestPort, String message) {
        ListenerBookPopView.resetPlayControls(host.popView);
        activity.pageLoader.dismiss();
        ToastUtils.showToast(this.activity, R.string.request_data_failed);
    }

    @Override
    public void onStart(Object requestEntity) {
        UserInfoParams userInfoParams = (UserInfoParams) requestEntity;
        activity.pageLoader.show();
    }
}
