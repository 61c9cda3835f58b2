/*
 * Sits between the HTTP helper and the activity-bound listener, forwarding start, failure and
 * success while saving the version info on the controller.
 */
package app.upgrade;

import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.appversion.AppVersionResponse;

import request.ActivityListener;
import request.RequestListener;

public class UpgradeRequestCallback implements RequestListener {
    public final AppUpgradeController controller;
    public final ActivityListener listener;
    
    public UpgradeRequestCallback(AppUpgradeController controller, ActivityListener listener) {
        this.controller = controller;
        this.listener = listener;
    }
    
    @Override
    public void onFailed(String code, String msg) {
        listener.onFailed(code, msg);
    }
    
    @Override
    public void onSuccess(Object response) {
        AppVersionResponse request = (AppVersionResponse)response;
        // Stored before forwarding, so the dialog's click handlers and isForceUpgrade can read it
        // once the response handler shows the prompt.
        controller.versionInfo = request.getAppVersionInfo();
        listener.onSuccess(request);;
    }
    
    @Override
    public void onStart(Object params) {
        listener.onStart((BaseParams) params);
    }
}
