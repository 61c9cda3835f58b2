/*
 * Empty marker type under which FileDownloadManagerImpl holds its downloader.
 */
package app.reader.download;

public interface DownloadHost {

}
