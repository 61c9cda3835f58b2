package app.reader.download;

/**
 * Empty interface used as the type of the stored instance, so callers must cast it to reach
 * startDownload.
 */
public interface FileDownloadManager {
}
