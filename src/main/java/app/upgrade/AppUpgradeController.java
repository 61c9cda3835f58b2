/*
 * Holds the upgrade HTTP helper and the version info that UpgradeRequestCallback stores from a
 * successful response; cancel stops both the APK download and the request.
 */
package app.upgrade;

import app.reader.download.FileDownloadManager;
import app.reader.download.FileDownloadManagerImpl;

import com.ixrovan.reader.business.http.appversion.AppUpgradeHttpHelperImpl;
import com.ixrovan.reader.business.http.appversion.AppVersionInfo;

import reader.activity.listener.Cancelable;

public class AppUpgradeController implements Cancelable {
    public AppUpgradeHttpHelperImpl httpHelper;
    public AppVersionInfo versionInfo;
    
    public AppUpgradeController() {
        this.httpHelper = new AppUpgradeHttpHelperImpl();
    }
    
    public void cancel() {
        // The download is keyed by the version URI, so it can only be stopped once a response has
        // set versionInfo.
        if (versionInfo != null) {
            FileDownloadManager manager = FileDownloadManagerImpl.instance;
            ((FileDownloadManagerImpl) manager).stopDownload(versionInfo.getAppVersionUri());
        }
        httpHelper.cancel();
    }
    
    public boolean isForceUpgrade() {
        // Upgrade mode "1" is the forced case, as in UpgradeResponseHandler; versionInfo must
        // already be set.
        return "1".equals(versionInfo.getUpgradeMode());
    }
}
