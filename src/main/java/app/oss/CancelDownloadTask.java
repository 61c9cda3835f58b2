/*
 * Cancels the download most recently started by an OssDownloadHelper; does nothing if that helper
 * has not started one yet.
 */
package app.oss;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;

public class CancelDownloadTask implements Runnable {

    public final OssDownloadHelper helper;

    public CancelDownloadTask(OssDownloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        OSSAsyncTask task = helper.task;
        if (null != task) {
            task.cancel();
        }
    }
}
