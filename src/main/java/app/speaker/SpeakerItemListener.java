/*
 * Row and list events a speaker tab handles: selection, paging results, download progress and
 * outcome, playback state, play or pause clicks, and the owning activity.
 */
package app.speaker;

import com.ixrovan.reader.app.activity.BaseActivity;

import java.io.File;
import java.util.List;

public interface SpeakerItemListener {

    BaseActivity getActivity();

    void onSpeakerSelected(int position);

    /**
     * Both list callbacks receive adapter rows rather than raw speaker records.
     */
    void onLoadMoreDone(List<SpeakerAdapter> datas);

    void onRefreshDone(List<SpeakerAdapter> datas);

    void showRequestFailed();

    void onDownloadSuccess(int position, File file);

    void onDownloadFailed(int position, File file, String errorCode, String errorMessage);

    void onPlayStop();

    void onPlayStarted(int position);

    void onDownloadStart(int position, File file);

    void onDownloadProgress(int position, File file, long cur, long total);

    void onDownloadCancelled(int position);

    void onPlayProgressChanged(int position, int curPos, int duration);

    void onPlayClick(int position);

    void onPauseClick(int position);
}
