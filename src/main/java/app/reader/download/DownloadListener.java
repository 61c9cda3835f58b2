package app.reader.download;

import java.io.File;

/**
 * Callbacks that report a download's completion, failure or progress, or an existing local file
 * that matches.
 */
public interface DownloadListener {

	void onDownloadComplete(File file, String path, String fileName);

	void onDownloadFailed(File file);

	void onProgress(File file, long currentSize, long maxSize);

	void onFileExists(File file);

}
