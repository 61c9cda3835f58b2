/*
 * Callbacks the upgrade handlers call on the dialog: the request lifecycle, which prompt to show,
 * download progress and result, and the final move to home or exit.
 */
package app.upgrade;

import com.ixrovan.reader.app.activity.BaseActivity;

public interface UpgradeView {
    void onJumpToHome();
    void onExitApp();
    void onFailedUpgrade(String code, String msg);
    void onRequestSuccess();
    void onUpgradeDesc(String desc);
    void onFailedRequest(String code, String msg);
    void onForceUpgrade();
    void onSuggestUpgrade();
    void onDownloadProgress(long finished, long total);
    void onRetry();
    void onSuccessUpgrade();
    void onStartRequest();
    void onStartUpgrade();
    BaseActivity getActivity();
}
