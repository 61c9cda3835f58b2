/*
 * Translates the version request lifecycle into view calls. Start triggers the host's request
 * hook, failure reports the error and goes home, and success picks the prompt from the upgrade
 * mode.
 */
package app.upgrade;

import com.ixrovan.reader.business.http.appversion.AppVersionInfo;
import com.ixrovan.reader.business.http.appversion.AppVersionResponse;

import request.RequestListener;

public class UpgradeResponseHandler implements RequestListener {
    public final UpgradePresenter presenter;
    
    public UpgradeResponseHandler(UpgradePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onFailed(String code, String msg) {
        presenter.view.onFailedRequest(code, msg);
        presenter.view.onJumpToHome();
    }
    
    @Override
    public void onSuccess(Object response) {
        AppVersionResponse request = (AppVersionResponse)response;
        presenter.view.onRequestSuccess();
        if (request != null && request.getAppVersionInfo() != null) {
            AppVersionInfo versionInfo = request.getAppVersionInfo();
            String mode = versionInfo.getUpgradeMode();
            // Mode "1" shows a forced prompt and "0" a suggested one; any other mode shows
            // neither, though the description is still passed on.
            if ("1".equals(mode)) {
                presenter.view.onForceUpgrade();
            }
            else if ("0".equals(mode)) {
                presenter.view.onSuggestUpgrade();
            }
            presenter.view.onUpgradeDesc(versionInfo.getAppUpgradeDesc());
        }
        else {
            // A response without version info asks the host to retry and then continues to home.
            presenter.view.onRetry();
            presenter.view.onJumpToHome();
        }
    }

    @Override
    public void onStart(Object params) {
        presenter.view.onStartRequest();
    }
}
