/*
 * Turns download outcomes into dialog updates. A failure reports the error and leaves by home or
 * exit according to the upgrade mode, progress feeds the progress bar, and a present APK file
 * starts the system package installer. The install intent is fired only when the package manager
 * finds an activity that can handle it.
 */
package app.upgrade;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.reader.download.DownloadListener;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.io.File;
import java.util.List;

public class DownloadInstallHandler implements DownloadListener {
    public final UpgradePresenter presenter;
    
    public DownloadInstallHandler(UpgradePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public void onDownloadComplete(File downloadFile, String code, String desc) {
        // Same choice as the dialog's cancel buttons: forced mode exits the app, and any other
        // mode continues to home.
        presenter.view.onFailedUpgrade(code, desc);
        if (presenter.controller.isForceUpgrade()) {
            presenter.view.onExitApp();
        }
        else {
            presenter.view.onJumpToHome();
        }
    }
    
    @Override
    public void onFileExists(File file) {
        presenter.view.onSuccessUpgrade();
        BaseActivity activity = presenter.view.getActivity();
        String path = file.getAbsolutePath();
        Intent installIntent = null;
        if (!TextUtils.isEmpty(path) && activity != null) {
            installIntent = new Intent(Intent.ACTION_VIEW);
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI, and NEW_TASK
            // runs it in its own task.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String pkgName = activity.getPackageName();
            if (!TextUtils.isEmpty(pkgName)) {
                // The authority must match a FileProvider declared for this package whose paths
                // include the download directory, otherwise getUriForFile throws.
                Uri contentUri = FileProvider.getUriForFile(activity, pkgName + ".fileProvider", new File(path));
                installIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            }
            else {
                installIntent = null;
            }
        }
        boolean ret = false;
        if (installIntent != null) {
            try {
                // Queries first with no flags and, if nothing matches, again with
                // MATCH_DEFAULT_ONLY; any exception leaves ret false, so no install starts.
                List<ResolveInfo> listApps = activity.getPackageManager().queryIntentActivities(installIntent, 0);
                if (listApps != null && listApps.size() > 0) {
                    ret = true;
                }
                else {
                    listApps = activity.getPackageManager().queryIntentActivities(installIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (listApps != null && listApps.size() > 0) {
                        ret = true;
                    }
                }
            }
            catch (Exception e) {
                // treated as no activity able to install
            }

            if (ret) {
                activity.startActivity(installIntent);
            }
        }
    }
    
    @Override
    public void onProgress(File file, long finished, long total) {
        presenter.view.onDownloadProgress(finished, total);
    }
    
    @Override
    public void onDownloadFailed(File file) {
        // Resets the progress bar to zero.
        presenter.view.onStartUpgrade();
    }
}
