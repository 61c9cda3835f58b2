/*
 * Builds and runs one speaker category tab: a pull-to-refresh list of speaker rows plus a
 * preparing dialog for downloads. It owns a SpeakerPresenter, whose paging results come back
 * through onRefreshDone and onLoadMoreDone, and it receives row clicks from the adapter. A play
 * click clears old playing flags, marks the row and records the index on the presenter and its
 * view data. It then starts a download whose events return as the dialog and play-state callbacks
 * here. Selecting a row returns that speaker to the calling activity and closes it.
 */
package app.speaker;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import app.adapter.ItemAdapter;
import app.log.Logger;
import app.settings2.AppUtils;
import app.view.TitledView;
import app.reader.download.FileDownloadManager;
import app.reader.download.FileDownloadManagerImpl;
import app.reader.storage.StoragePaths;
import app.dialog2.PrepareDialog;
import app.player.PlayManager;
import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;
import com.ixrovan.reader.business.http.speakertab.SpeakerDetailInfo;

import java.io.File;
import java.util.List;

public class SpeakerTabView implements SpeakerItemListener, TitledView {

    public SpeakerDetailInfo info;

    public BaseActivity activity;

    public View rootView;
    public SpeakerPresenter presenter;

    public PullToRefreshListView listView;
    public ItemAdapter adapter;
    public PrepareDialog downloadDialog;

    public SpeakerTabView(BaseActivity activity, SpeakerDetailInfo info) {
        this.activity = activity;
        this.info = info;

        // Inflated with no parent; getView hands this root to whatever hosts the tab.
        rootView = LayoutInflater.from(activity).inflate(R.layout.common_tab_view, null);

        presenter = new SpeakerPresenter(this);

        listView = rootView.findViewById(R.id.pull_to_refresh_listview);

        adapter = new ItemAdapter(activity, 1);

        downloadDialog = new PrepareDialog(this.activity);
        // The user can dismiss the dialog; no cancel handler is attached here.
        downloadDialog.setCancelable(true);

        // Both pull directions start enabled; an empty page later narrows this to pull-down only.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        // This proxy covers only the start loading layout, so these labels apply to pulling down;
        // the next proxy covers only the end.
        ILoadingLayout loadingLayout = listView.getLoadingLayoutProxy(true, false);
        loadingLayout.setPullLabel(activity.getResources().getString(R.string.down_pull_label));
        loadingLayout.setRefreshingLabel(activity.getResources().getString(R.string.refreshing_label));
        loadingLayout.setReleaseLabel(activity.getResources().getString(R.string.release_label));

        ILoadingLayout loadingLayout1 = listView.getLoadingLayoutProxy(false, true);
        loadingLayout1.setPullLabel(activity.getResources().getString(R.string.up_pull_label));
        loadingLayout1.setRefreshingLabel(activity.getResources().getString(R.string.refreshing_label));
        loadingLayout1.setReleaseLabel(activity.getResources().getString(R.string.release_label));

        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new PullRefreshListener(this));
    }

    @Override
    public void showRequestFailed() {

        ToastUtils.showToast(activity, R.string.request_data_failed);

        listView.onRefreshComplete();
    }

    @Override
    public void onSpeakerSelected(int position) {

        // The launch intent is reused to carry the chosen speaker back under "speaker_info" with
        // result code 3, and the activity then finishes.
        Intent intent = activity.getIntent();

        intent.putExtra(
                "speaker_info",
                ((SpeakerAdapter.ItemData) ((SpeakerAdapter) adapter.items.get(position)).data).info);

        activity.setResult(3, intent);

        activity.finish();
    }

    @Override
    public void onLoadMoreDone(List<SpeakerAdapter> datas) {

        adapter.addItems(datas);

        listView.onRefreshComplete();

        // An empty page means no more data, so pull-up is switched off by keeping only
        // pull-from-start.
        if (datas.size() == 0) {

            ToastUtils.showToast(activity, R.string.no_more_content);

            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onRefreshDone(List<SpeakerAdapter> datas) {

        // A refresh replaces the rows. An empty result turns pull-up off, while a non-empty one
        // re-enables both directions after an earlier empty page.
        adapter.clearItems();

        adapter.addItems(datas);

        if (datas.size() == 0) {

            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            ToastUtils.showToast(activity, R.string.no_more_content);

        } else {

            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        listView.onRefreshComplete();
    }

    @Override
    public void onDownloadSuccess(int position, File file) {

        downloadDialog.dismiss();
    }

    @Override
    public void onDownloadFailed(int position, File file, String errCode, String errMsg) {

        downloadDialog.dismiss();

        ToastUtils.showToast(activity, R.string.prepare_failed);

        // Clearing the flags puts the row back to showing its play icon.
        refreshPlayState(position);
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onPlayStarted(int position) {

        refreshPlayState(position);
    }

    @Override
    public BaseActivity getActivity() {

        return activity;
    }

    @Override
    public CharSequence getTitle() {

        return info.getSpeakerTabName();
    }

    @Override
    public View getView() {

        return rootView;
    }

    @Override
    public void onDownloadStart(int position, File file) {

        downloadDialog.show();

        // Progress restarts at 0% each time a download begins.
        downloadDialog.setProgress("0%");
    }

    @Override
    public void onDownloadProgress(int position, File file, long cur, long total) {

        // The formatted ratio of cur to total gets a percent sign appended for the dialog.
        downloadDialog.setProgress(
                AppUtils.formatPercent(
                        cur,
                        total)
                        + "%");
    }

    @Override
    public void onDownloadCancelled(int position) {

        refreshPlayState(position);
    }

    @Override
    public void onPlayProgressChanged(int position, int curPos, int duration) {

    }

    @Override
    public void onPlayClick(int position) {

        // This runs before playIndex is reassigned, so the previously playing row is cleared too.
        // For example, with playIndex 2 and a click on 5, rows 2 and 5 are cleared, then row 5 is
        // marked playing and playIndex becomes 5.
        refreshPlayState(position);

        ((SpeakerAdapter.ItemData) ((SpeakerAdapter) adapter.items.get(position)).data).playing = true;
        // Redraw now so the row shows its pause icon while the file downloads.
        adapter.notifyDataSetChanged();

        SpeakerInfo speakerInfo = ((SpeakerAdapter.ItemData) ((SpeakerAdapter) adapter.items.get(position)).data).info;
        Logger.debug("SpeakerViewPresenter", "clickPlay | position = " + position);
        presenter.playIndex = position;
        SpeakerViewDataImpl viewData = presenter.viewData;
        SpeakerDispatcher playCallback = new SpeakerDispatcher(presenter);
        StringUtils.logWithNumber("play | position = ", position, "SpeakerViewDataImpl");
        // When the file is ready, mListIndex is compared with mPendingCount to decide whether
        // current playback stops first.
        viewData.speakerInfo = speakerInfo;
        viewData.mPlayCallback = playCallback;
        viewData.mListIndex = position;
        FileDownloadManager downloadManager = FileDownloadManagerImpl.instance;
        long fileSize = speakerInfo.getFileSize();
        String fileMd5 = speakerInfo.getFileMd5();
        String speakerResUri = speakerInfo.getSpeakerResUri();
        // Downloads target a hidden speaker folder under the storage root; the speaker name, size,
        // MD5 and resource URI are passed along with it.
        String downloadDir = StringUtils.concat(new StringBuilder(), StoragePaths.rootDir, "/.speaker_download");
        String speakerName = speakerInfo.getSpeakerName();
        SpeakerDownloadCallback downloadCallback = new SpeakerDownloadCallback(viewData, playCallback, position);
        ((FileDownloadManagerImpl) downloadManager).startDownload(fileSize, fileMd5, speakerResUri, downloadDir, speakerName, downloadCallback);
    }

    @Override
    public void onPauseClick(int position) {

        // Pausing clears the playing flag on both the old row and the clicked row, so the row
        // shows play again.
        refreshPlayState(position);

        SpeakerInfo speakerInfo = ((SpeakerAdapter.ItemData) ((SpeakerAdapter) adapter.items.get(position)).data).info;
        Logger.debug("SpeakerViewPresenter", "clickPause | position = " + position);
        presenter.playIndex = position;
        SpeakerViewDataImpl viewData = presenter.viewData;
        Logger.debug("SpeakerViewDataImpl", "pause | position = " + position);
        // The paused index is kept in mPendingCount so that replaying the same row does not stop
        // playback first.
        viewData.mPendingCount = position;
        PlayManager.instance.pause();
    }

    /**
     * Clears the playing flag on the presenter's current index and on the given position, skipping
     * any out-of-range index such as -1. It then redraws once.
     */
    public final void refreshPlayState(int position) {

        if (presenter.getPlayIndex() >= 0 && presenter.getPlayIndex() < adapter.getCount()) {

            ((SpeakerAdapter.ItemData) ((SpeakerAdapter) adapter.getItem(presenter.getPlayIndex())).data).playing = false;
        }

        if (position >= 0 && position < adapter.getCount()) {

            ((SpeakerAdapter.ItemData) ((SpeakerAdapter) adapter.items.get(position)).data).playing = false;
        }
        adapter.notifyDataSetChanged();
    }
}
