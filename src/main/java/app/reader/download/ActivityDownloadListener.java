/*
 * Wraps a DownloadListener so that each callback is posted to the main thread and delivered only
 * while the activity exists and is not finishing. Each posted Runnable rereads the public activity
 * and listener fields when it runs, so setting either field to null drops callbacks still waiting
 * in the queue.
 */
package app.reader.download;

import android.app.Activity;

import app.task2.MainThreadHandler;

import java.io.File;

public class ActivityDownloadListener implements DownloadListener {

	public Activity activity;
	public DownloadListener listener;

	public ActivityDownloadListener(Activity activity, DownloadListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onDownloadComplete(final File file, final String path, final String fileName) {
		// The arguments are final because the Runnable captures them and runs later on the main
		// handler.
		MainThreadHandler.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				// This check happens when the Runnable runs, not when it is posted, because the
				// activity may start finishing in between.
				if (activity != null && !activity.isFinishing() && listener != null) {
					listener.onDownloadComplete(file, path, fileName);
				}
			}
		});
	}

	@Override
	public void onFileExists(final File file) {
		MainThreadHandler.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (activity != null && !activity.isFinishing() && listener != null) {
					listener.onFileExists(file);
				}
			}
		});
	}

	@Override
	public void onProgress(final File file, final long currentSize, final long maxSize) {
		MainThreadHandler.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (activity != null && !activity.isFinishing() && listener != null) {
					listener.onProgress(file, currentSize, maxSize);
				}
			}
		});
	}

	@Override
	public void onDownloadFailed(final File file) {
		MainThreadHandler.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				if (activity != null && !activity.isFinishing() && listener != null) {
					listener.onDownloadFailed(file);
				}
			}
		});
	}
}
