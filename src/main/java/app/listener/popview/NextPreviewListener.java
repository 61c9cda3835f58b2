/*
 * Download callback used to preload the following page. Only onFinish acts: it creates a
 * PreviewPresenter for that page and stores it in the panel's nextPlayer. stopPlayback or the next
 * preload later cancels that presenter. The presenter gets a view whose methods do nothing except
 * getActivity, so preparing the next page never touches the visible controls, progress or dialogs.
 * Start, progress and completion reports are ignored. onFinish runs on whatever thread calls it,
 * while PreviewDownloadListener posts its work to the main thread.
 */
package app.listener.popview;

import android.app.Activity;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.bgmusic.BgMusicInfo;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

import java.io.File;
import java.util.List;

import app.reader.music.DownloadCallback;
import app.preview.PreviewPresenter;
import app.preview.PreviewView;
import app.preview2.PreviewListAdapter;

public class NextPreviewListener implements DownloadCallback {

    public final ListenerBookPopView popView;

    public NextPreviewListener(ListenerBookPopView popView) {
        this.popView = popView;
    }

    @Override
    public void onStart(File file) {

    }

    @Override
    public void onProgress(File file, long curLen, long totalLen) {

    }

    @Override
    public void onComplete(File file, String filePath, String md5) {

    }

    @Override
    public void onFinish(File file) {
        /************** 创建下一页的试听presenter **************/
        ListenerBookPopView host = popView;
        // hideLoading cancels the previous nextPlayer before starting this preload, so this
        // assignment only overwrites a presenter that has already been cancelled.
        host.nextPlayer = new PreviewPresenter("", ((Activity) host.context).getApplication(), false, new PreviewView() {
            @Override
            public BaseActivity getActivity() {
                // The panel's context must be a BaseActivity for this cast.
                return (BaseActivity) popView.context;
            }

            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
            }

            @Override
            public void updateProgress(int curIndex, int totalCount) {
            }

            @Override
            public void onPlayStart() {
            }

            @Override
            public void showPlaylist(List<PreviewListAdapter> previewDatas) {
            }

            @Override
            public void onPlayEnd() {
            }

            @Override
            public void showBgMusic(BgMusicInfo bgMusicInfo) {
            }

            @Override
            public void showTitle(String title) {
            }

            @Override
            public void showSubtitle(String subtitle) {
            }

            @Override
            public void showSpeaker(SpeakerInfo speakerInfo) {
            }

            @Override
            public void showError() {
            }

            @Override
            public void refreshView() {
            }

            @Override
            public void resetView() {
            }

            @Override
            public void setPlaying(boolean playing) {
            }

            @Override
            public void onFailed(String requestPort, String message) {
            }

            @Override
            public void showPlayButton() {
            }
        });
    }

}
