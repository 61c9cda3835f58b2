/*
 * Passes every download callback unchanged to the wrapped listener, adding debug logs for the
 * complete and file-exists callbacks.
 */
package app.upgrade;

import app.log.Logger;
import app.reader.download.DownloadListener;

import java.io.File;

public class DownloadDelegate implements DownloadListener {
    public final DownloadListener delegate;
    
    public DownloadDelegate(AppUpgradeController controller, DownloadListener listener) {
        this.delegate = listener;
    }
    
    @Override
    public void onDownloadComplete(File downloadFile, String code, String desc) {
        Logger.debug("AppUpgradeDataImpl", "downloadApk | download failed");
        delegate.onDownloadComplete(downloadFile, code, desc);
    }
    
    @Override
    public void onFileExists(File file) {
        Logger.debug("AppUpgradeDataImpl", "downloadApk | download success, file = " + file.getAbsolutePath());
        delegate.onFileExists(file);
    }
    
    @Override
    public void onProgress(File file, long finshedLength, long totalLength) {
        delegate.onProgress(file, finshedLength, totalLength);
    }
    
    @Override
    public void onDownloadFailed(File file) {
        delegate.onDownloadFailed(file);
    }
}
