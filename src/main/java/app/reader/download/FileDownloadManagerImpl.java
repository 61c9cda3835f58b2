/*
 * Decides whether a remote file must be fetched or a local copy can be reused, and hands the
 * transfers to an OssDownloadHelper. startDownload checks its inputs first. It downloads when the
 * directory or file is missing, when the size encoded in the file name differs from the expected
 * length, or when the local MD5 differs from the MD5 encoded in the name. A background Md5Thread,
 * reached through md5Check, computes that MD5. stopDownload interrupts that thread and then queues
 * a cancel task.
 */
package app.reader.download;

import android.app.Application;
import android.text.TextUtils;

import app.file.FileUtils;
import app.io.Md5Utils;
import app.log.Logger;
import app.oss.CancelDownloadTask;
import app.oss.OssDownloadHelper;
import app.task2.NameRunnable;

import java.io.File;

public class FileDownloadManagerImpl implements FileDownloadManager {

	/**
	 * The field has the interface type, so callers must cast it to FileDownloadManagerImpl to call
	 * startDownload or stopDownload.
	 */
	public static volatile FileDownloadManager instance;
	public Md5Utils md5Check;
	public DownloadHost downloader;

	public FileDownloadManagerImpl(Application context) {
		// Every cast of downloader to OssDownloadHelper in this class depends on this assignment.
		this.downloader = new OssDownloadHelper(context);
	}

	/**
	 * Double-checked locking on the class, with a volatile field, builds a single instance; later
	 * calls ignore their context.
	 */
	public static void init(Application context) {
		if (instance == null) {
			synchronized (FileDownloadManagerImpl.class) {
				if (instance == null) {
					instance = new FileDownloadManagerImpl(context);
				}
			}
		}
	}

	public void startDownload(
		final long fileLength,
		final String fileMd5,
		final String uri,
		final String path,
		final String fileName,
		final DownloadListener downloadListener
	) {

		Logger.debug("FileDownloadManagerImpl", "startDownload | fileLength = " + fileLength + ", fileMd5 = " + fileMd5 + ", uri = " + uri + ", path = " + path + ", fileName = " + fileName);
		// If any string is empty or the length is zero or negative, the method returns and the
		// listener gets no callback.
		if (TextUtils.isEmpty(uri)
			|| TextUtils.isEmpty(path)
			|| TextUtils.isEmpty(fileName)
			|| TextUtils.isEmpty(fileMd5)
			|| fileLength <= 0) {

			Logger.error("FileDownloadManagerImpl", "startDownload | fileLength <= 0 or fileMd5 or uri or path or fileName is null, so return.");
			return;
		}

		// When the directory is missing, the file-level checks are skipped and the download starts
		// directly.
		if (!FileUtils.fileExists(path)) {
			Logger.debug("FileDownloadManagerImpl", "startDownload | path: " + path + ", not exist, so need download.");
			((OssDownloadHelper) downloader).download(uri, path, fileName, downloadListener);
		} else {
			final File file = new File(path, fileName);
			if (!FileUtils.fileExists(file.getAbsolutePath())) {
				Logger.debug("FileDownloadManagerImpl", "startDownload | local file: " + file.getAbsolutePath() + ", not exist, so need download.");
				((OssDownloadHelper) downloader).download(uri, path, fileName, downloadListener);
			} else {
				// fileName must hold two "#&#" separators, else parse throws.
				// "abc#&#1024#&#book.txt" gives size "1024".
				FilePathCodec filePathCodec = FilePathCodec.parse(fileName);
				final String localFileSize = filePathCodec.fileSize;
				// The comparison is between strings, not numbers: a length of 1024 matches "1024"
				// but not "01024".
				if (!String.valueOf(fileLength).equals(localFileSize)) {

					Logger.debug("FileDownloadManagerImpl", "startDownload | local file size: " + localFileSize + ", network file size: " + fileLength + ", not equal, so need download.");
					((OssDownloadHelper) downloader).download(uri, path, fileName, downloadListener);
				} else {

					// The MD5 compared here comes from fileName, not from the fileMd5 argument,
					// which is only checked for emptiness.
					final String remoteMd5 = filePathCodec.fileMd5;
					Md5Utils md5Utils = new Md5Utils();
					md5Check = md5Utils;
					String absolutePath = file.getAbsolutePath();
					Md5Utils.Md5Callback callback = new Md5Utils.Md5Callback() {
						public void onMd5Calculated(String localMd5) {
							Logger.debug("FileDownloadManagerImpl", "startDownload | localMd5 = " + localMd5 + ", remoteMd5 = " + remoteMd5);
							// The comparison ignores case, so upper- and lower-case hex digests
							// match.
							if (!remoteMd5.equalsIgnoreCase(localMd5)) {
								Logger.debug("FileDownloadManagerImpl", "startDownload | local file md5 not equal network file md5, so need download. ");
								((OssDownloadHelper) downloader).download(uri, path, fileName, downloadListener);
							} else {
								// With a null listener, a matching local file produces no callback
								// at all.
								if (downloadListener != null) {
									Logger.debug("FileDownloadManagerImpl", "startDownload | file already exist, not need download.");
									downloadListener.onFileExists(file);
								}
							}
						}
					};
					// 停掉旧的计算线程，在后台线程计算本地文件的MD5
					Md5Utils.Md5Thread oldThread = md5Utils.md5Thread;
					if (oldThread != null) {
						oldThread.running = false;
						oldThread.interrupt();
					}
					Md5Utils.Md5Thread thread = new Md5Utils.Md5Thread(absolutePath, callback);
					md5Utils.md5Thread = thread;
					thread.running = true;
					thread.start();
				}
			}
		}
	}

	/**
	 * Interrupts any MD5 computation in progress through md5Check, then queues a cancel on the
	 * helper's shared executor.
	 */
	public void stopDownload(String path) {
		Md5Utils md5Utils = this.md5Check;
		if (md5Utils != null) {
			Md5Utils.Md5Thread thread = md5Utils.md5Thread;
			if (thread != null) {
				thread.running = false;
				thread.interrupt();
			}
		}
		OssDownloadHelper helper = (OssDownloadHelper) downloader;
		OssDownloadHelper.executor.execute(new NameRunnable(new CancelDownloadTask(helper), "[stopDownload]"));
	}
}
