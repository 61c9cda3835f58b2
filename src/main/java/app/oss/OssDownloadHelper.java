/*
 * Downloads an OSS object described by a JSON string into a local file and reports progress and
 * outcome to a DownloadListener. The constructor queues a task on the shared executor that creates
 * the process-wide OssClientHolder once and stores it in ossHolder. download queues another task
 * that parses bucket and object names, starts an asynchronous get and keeps its handle in task for
 * CancelDownloadTask. The SDK callback streams the body to disk or maps client and service errors
 * to ErrorCodes entries.
 */
package app.oss;

import android.app.Application;

import ad.config2.AdOpenChecker;

import app.error.ErrorCodes;
import app.file.FileUtils;
import app.log.Logger;
import app.reader.download.DownloadHost;
import app.reader.download.DownloadListener;
import app.settings2.AppUtils;
import app.task2.NameRunnable;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.ixrovan.reader.business.aliyunoss.OssInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class OssDownloadHelper implements DownloadHost {

    /**
     * Same executor instance as AdOpenChecker's, so this class's work shares it with that code.
     */
    public static final Executor executor = AdOpenChecker.executor;
    public OssClientHolder ossHolder;
    /**
     * Replaced on each download call, so a cancel reaches only the latest request; null until the
     * first download's task has run.
     */
    public OSSAsyncTask task;

    public OssDownloadHelper(final Application application) {
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                if (OssClientHolder.instance == null) {
                    // The second check inside the lock keeps two helpers built at once from each
                    // creating a client.
                    synchronized (OssClientHolder.class) {
                        if (OssClientHolder.instance == null) {
                            OssClientHolder.instance = new OssClientHolder(application);
                        }
                    }
                }
                // download reads ossHolder.oss, so it relies on this task having already run.
                ossHolder = OssClientHolder.instance;
            }
        }, "[OssDownloadHelperImpl]") );
    }

    public void download(final String downloadInfo, final String dir, final String fileName, final DownloadListener listener) {
        executor.execute(new NameRunnable(new Runnable() {
            @Override
            public void run() {
                final File file = new File(dir, fileName);

                if (null != listener) {
                    // Whenever a listener is given, onDownloadFailed is called before the request
                    // starts, whatever the later outcome.
                    listener.onDownloadFailed(file);
                }

                // The JSON must map to OssInfo's bucket and object name fields; a parse error
                // throws inside the executor task and no listener callback follows.
                OssInfo ossInfo = AppUtils.defaultGson.fromJson(downloadInfo, OssInfo.class);
                GetObjectRequest get = new GetObjectRequest(ossInfo.getBucketName(), ossInfo.getObjectName());

                task = ossHolder.oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {

                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        long contentLength = result.getContentLength();
                        Logger.debug("OssDownloadHelperImpl", "startDownload | content-length: " + contentLength);

                        InputStream is = result.getObjectContent();
                        // Reads in 10 KiB chunks: a 25,000-byte object read in full chunks reports
                        // progress 10240, 20480, then 25000, though a read may return fewer bytes.
                        byte[] data = new byte[10*1024];
                        int totalBytesReaded = 0, readBytes, totalBytesWritten;
                        BufferedOutputStream bufferedOutputStream = null;
                        try {
                            // Creating the target directory first lets FileOutputStream open a
                            // file whose directory does not exist yet.
                            FileUtils.makeDirs(dir);
                            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
                            while ((readBytes = is.read(data)) != -1) {
                                bufferedOutputStream.write(data, 0, readBytes);
                                // Both counters hold the running byte total, passed to onProgress
                                // with the server-reported content length.
                                totalBytesWritten = totalBytesReaded += readBytes;

                                if(null != listener) {
                                    listener.onProgress(file, totalBytesWritten, contentLength);
                                }
                            }
                            bufferedOutputStream.flush();

                            if(null != listener) {
                                // Runs only after every chunk is written and the flush succeeds.
                                listener.onFileExists(file);
                            }

                        } catch (Exception e) {
                            Logger.errorWithThrowable("OssDownloadHelperImpl", "[startDownload1]", e);
                            if (null != listener) {
                                // A failure while creating the directory, writing or flushing
                                // reports OSS_DOWNLOAD_ERROR with the exception message appended;
                                // the file is not deleted here.
                                listener.onDownloadComplete(file, ErrorCodes.OSS_DOWNLOAD_ERROR.code, ErrorCodes.OSS_DOWNLOAD_ERROR.message + ", exception = " + e.getMessage());
                            }
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the input
                            // still lets the output close.
                            if(null != is) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    Logger.errorWithThrowable("OssDownloadHelperImpl", "[startDownload2]", e);
                                }
                            }
                            if(null != bufferedOutputStream) {
                                try {
                                    bufferedOutputStream.close();
                                } catch (IOException e) {
                                    Logger.errorWithThrowable("OssDownloadHelperImpl", "[startDownload3]", e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // 请求异常。
                        if (clientException != null) {
                            // 本地异常，如网络异常等。
                            Logger.error("OssDownloadHelperImpl", "network error.");
                            // Client-side failures such as network errors map to NETWORK_ERROR.
                            if (null != listener) {
                                listener.onDownloadComplete(file, ErrorCodes.NETWORK_ERROR.code, ErrorCodes.NETWORK_ERROR.message);
                            }
                        }
                        if (serviceException != null) {
                            // 服务异常。
                            Logger.error("startDownload ErrorCode", serviceException.getErrorCode());
                            Logger.error("startDownload RequestId", serviceException.getRequestId());
                            Logger.error("startDownload HostId", serviceException.getHostId());
                            Logger.error("startDownload RawMessage", serviceException.getRawMessage());
                            // The service error's code, request id, host id and raw message are
                            // appended; if both exceptions are set, the listener gets two
                            // onDownloadComplete calls.
                            if (null != listener) {
                                listener.onDownloadComplete(file, ErrorCodes.OSS_DOWNLOAD_ERROR.code, ErrorCodes.OSS_DOWNLOAD_ERROR.message + ", errorCode = " + serviceException.getErrorCode() + ", requestId = " + serviceException.getRequestId() + ", hostId = " + serviceException.getHostId() + ", RawMessage = " + serviceException.getRawMessage());
                            }
                        }
                    }
                });
            }
        }, "[startDownload]"));
    }
}
