/*
 * Listen-mode panel for the reading screen: it shows speaker choice, speech parameter sliders and
 * play controls, and drives spoken previews of the current page mixed with background music.
 * startPreview copies the user's speed, intonation and volume into the shared BgMusicManager state
 * and records a statistics event. It then either reports to a DownloadCallback at once (no music
 * or local music) or downloads the music first. PreviewDownloadListener then creates or resumes
 * the PreviewPresenter kept in mPreview. All fields are public and are read and written by the
 * listener classes in this package, so mPreview, nextPlayer and mPlaying act as shared playback
 * state.
 */
package app.listener.popview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixrovan.reader.R;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.activity.speaker.SpeakerActivity;
import com.ixrovan.reader.app.activity.vippay.VipPayActivity;
import com.ixrovan.reader.app.readctlview.ReadTorreTecView;
import com.ixrovan.reader.app.readctlview.TtsParamsView;
import com.ixrovan.reader.business.http.bgmusic.BgMusicInfo;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

import app.common.util.text.StringUtils;
import app.common.ui.widget.toast.util.ToastUtils;
import app.log.Logger;
import reader.model.Page;
import app.reader.playback.PlaybackConfig;
import app.reader.download.FileDownloadManager;
import app.reader.download.FileDownloadManagerImpl;
import app.reader.download.FilePathCodec;
import app.reader.model.ReaderSettings;
import reader.datastat.DataStatManager;
import reader.datastat.event.TtsEditEvent;
import app.reader.storage.StoragePaths;
import app.dialog2.ConfirmDialog;
import app.dialog2.MusicProtocolDialog;
import app.dialog2.PrepareDialog;
import app.reader.music.BgMusicDownloadListener;
import app.reader.music.BgMusicManager;
import app.reader.music.DownloadCallback;
import app.bookread.presenter.ClickZoneListener;
import app.bookread.presenter.BookReadPresenter;
import app.preview.PreviewPresenter;
import app.preview2.PreviewListAdapter;

import java.io.File;
import java.util.List;

public class ListenerBookPopView extends BasePopView implements View.OnClickListener {
    public TextView mSpeakerTextView;
    public TtsParamsView mTtsParamsView;
    public ReadTorreTecView mReadPlayCtlView;
    /**
     * Every use casts this to BookReadActivity.ListenerPopCallback to reach the activity, so any
     * other implementation throws ClassCastException; only the tip dialog's confirm handler
     * tolerates null.
     */
    public PopViewCallback mPopViewCallback; // 回调
    /**
     * Set true just before a preview starts and false by previewPause; restartPreview replays only
     * while it is still true.
     */
    public boolean mPlaying;

    public SpeakerInfo mSpeakerInfo;
    /**
     * The page whose display content is spoken; the static startPreview, restartPreview and
     * PreviewPlayerListener dereference it without a null check.
     */
    public Page contentSource;
    /**
     * Sentence index and sentence count, both written by PreviewPlayerListener.updateProgress; its
     * showLoading treats index + 1 == count as the end of the page.
     */
    public int mCurPlayIndex;
    public int mTotalPlayIndex;
    /**
     * Speed, intonation and volume are copied from here into the sliders on show and into the
     * playback state on each startPreview, so it must be set before either runs.
     */
    public ReaderSettings mTtsParams;
    /**
     * Presenter for the current page: PreviewDownloadListener.onFinish creates it on first use and
     * resumes it later, until stopPlayback clears it.
     */
    public PreviewPresenter mPreview;
    /**
     * Presenter prepared for the following page by NextPreviewListener.
     */
    public PreviewPresenter nextPlayer;
    public ConfirmDialog mConfirmDialog;
    public PrepareDialog mPrepareDialog;

    public List<ClickZoneListener> mBookReadItemList; // 阅读界面翻页数据来源
    public List<PreviewListAdapter> mPlaylist; // 试听列表
    /**
     * hideLoading preloads only while mIndex + 1 is a valid position in mBookReadItemList.
     */
    public int mIndex; // 当前页在翻页数据中的索引
    public DownloadCallback previewListener; // 试听下载监听
    public Animation loadingAnim;

    public MusicProtocolDialog tipDialog;

    /**
     * Shows the play icon and hides the pause icon, without touching mPlaying or the presenters;
     * the early-exit and failure paths call it so the controls leave the playing look.
     */
    public static void resetPlayControls(ListenerBookPopView view) {
        ReadTorreTecView readPlayCtlView = view.mReadPlayCtlView;
        /************** 恢复播放控件 **************/
        readPlayCtlView.playIv.setVisibility(View.VISIBLE);
        readPlayCtlView.pauseIv.setVisibility(View.INVISIBLE);
    }

    /**
     * Cancels the background music and both presenters and nulls them, so the next
     * PreviewDownloadListener.onFinish builds a fresh mPreview instead of resuming the old one.
     */
    public void stopPlayback() {
        ((BgMusicManager) BgMusicManager.getInstance()).cancel();
        /************** 清除试听presenter **************/
        if (mPreview != null) {
            mPreview.cancel();
            mPreview = null;
        }
        /************** 清除下一页的试听presenter **************/
        if (nextPlayer != null) {
            nextPlayer.cancel();
            nextPlayer = null;
        }
    }

    @Override
    public void initViews(View view) {
        // Called from the BasePopView constructor, so it runs before this class's constructor body
        // and must not read fields set there, such as previewListener or mPrepareDialog.
        mSpeakerTextView = view.findViewById(R.id.select_speaker_btn);
        mTtsParamsView = view.findViewById(R.id.tts_params_view);
        mReadPlayCtlView = view.findViewById(R.id.read_play_ctl_view);
        mSpeakerTextView.setOnClickListener(this);
        mTtsParamsView.setCallback(new TtsParamsCallback(this));
        mReadPlayCtlView.setPlayViewListener(new PlayViewCallback(this));
    }

    /**
     * Has no methods; callers cast it to the activity's ListenerPopCallback to use it.
     */
    public interface PopViewCallback {
    }

    /**
     * Play controls' listener: holds the panel that ReadTorreTecView's taps act on.
     */
    public static class PlayViewCallback implements ReadTorreTecView.PlayViewListener {
        /**
         * Lets PreviewRequestCallback reach the panel once the membership request returns.
         */
        public final ListenerBookPopView popView;

        public PlayViewCallback(ListenerBookPopView popView) {
            this.popView = popView;
        }
    }

    /**
     * Starts the preview of the current page once a speaker is chosen and the page has text; the
     * same checks PreviewRequestCallback makes after the membership check.
     */
    public static void startPreview(ListenerBookPopView popView) {
        if (popView.mSpeakerInfo == null) {
            ToastUtils.showToast(popView.context, R.string.please_select_speaker);
            resetPlayControls(popView);
            return;
        }
        // A missing speaker is reported before empty text; each failure resets the controls and
        // leaves mPlaying unchanged.
        if (TextUtils.isEmpty(popView.contentSource.getDisplayContent())) {
            Logger.debug("ListenerBookPopView", "doPreview | user input content is empty, so return.");
            ToastUtils.showToast(popView.context, R.string.no_input_any_content);
            resetPlayControls(popView);
            return;
        }
        // mPlaying is set before the preview starts, so a restartPreview during the music download
        // still replays.
        popView.mPlaying = true;
        popView.startPreview(popView.contentSource.getDisplayContent(), popView.previewListener);
    }

    public ListenerBookPopView(Context context) {
        super(context);
        // super(context) has already inflated the layout and run initViews, so only sizing and the
        // helper objects below remain.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        previewListener = new PreviewDownloadListener(this);
        mPrepareDialog = new PrepareDialog(context);
        mConfirmDialog = new ConfirmDialog(context);
        tipDialog = new MusicProtocolDialog((Activity) context);
        tipDialog.setCancelable(false);
        // Confirming the tip closes this panel and the prepare dialog and, when a host callback is
        // set, asks the reading presenter to cancel loading.
        tipDialog.listener = new MusicProtocolDialog.OnKnowListener() {
            @Override
            public void onConfirm() {
                dismiss();
                mPrepareDialog.dismiss();
                PopViewCallback callback = mPopViewCallback;
                if (callback != null) {
                    ((BookReadPresenter) ((BookReadActivity.ListenerPopCallback) callback).activity.presenter).cancelLoad();
                }
            }
        };
        loadingAnim = AnimationUtils.loadAnimation(this.context, R.anim.loading_view);
        // 默认不使用背景音乐
        ((BgMusicManager) BgMusicManager.getInstance()).state = new PlaybackConfig();
        PlaybackConfig createParams = ((BgMusicManager) BgMusicManager.getInstance()).state;
        Context appContext = this.context;
        BgMusicInfo noneMusic = new BgMusicInfo();
        noneMusic.setBgMusicDesc(appContext.getResources().getString(R.string.no_bg_music));
        // Id "-1" is the value startPreview checks to take the no-music path, which skips any
        // download.
        noneMusic.setBgMusicId("-1");
        noneMusic.setBgMusicName(appContext.getResources().getString(R.string.no_bg_music));
        noneMusic.setBgMusicResUri("null");
        createParams.bgMusic = noneMusic;
        // PreviewRequestCallback shows this dialog when the membership check fails; confirming
        // opens VipPayActivity and cancelling does nothing.
        mConfirmDialog.listener = new ConfirmDialog.ConfirmListener() {

            @Override
            public void onConfirm() {
                ListenerBookPopView.this.context.startActivity(new Intent(ListenerBookPopView.this.context, VipPayActivity.class));
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    public void onContentShown(View anchor) {
        /************** 显示详情窗口 **************/
        showAtLocation(anchor, Gravity.START | Gravity.TOP, 0, getViewScreenY(anchor) - getContentHeight());
        /************** 初始化试听参数 **************/
        if (mSpeakerInfo != null) {
            mSpeakerTextView.setText(FilePathCodec.stripExtension(mSpeakerInfo.getSpeakerName()));
        }
        // mTtsParams must be set before the panel is shown, since the slider positions are read
        // from it here.
        mTtsParamsView.setSpeedProgress(mTtsParams.speechSpeed);
        mTtsParamsView.setIntonationProgress(mTtsParams.speechIntonation);
        mTtsParamsView.setSpeakerVolumeProgress(mTtsParams.speakerVolume);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listener_book_view;
    }

    /**
     * Pauses without releasing mPreview, so a later PreviewDownloadListener.onFinish resumes that
     * presenter rather than building a new one; nextPlayer is left as it is.
     */
    public final void previewPause() {
        mPlaying = false;
        ReadTorreTecView readPlayCtlView = this.mReadPlayCtlView;
        /************** 恢复播放控件 **************/
        readPlayCtlView.playIv.setVisibility(View.VISIBLE);
        readPlayCtlView.pauseIv.setVisibility(View.INVISIBLE);
        /************** 点击暂停的时候，Presenter层也要暂停 **************/
        if (mPreview != null) {
            mPreview.previewData.pause();
        }
    }

    /**
     * Drops the music and both presenters, then replays the current page from the start only if it
     * was playing; startPreview copies mTtsParams again, so the replay uses any changed values.
     */
    public final void restartPreview() {
        /************** 清除试听presenter **************/
        /************** 清除下一页的试听presenter **************/
        stopPlayback();
        if (mPlaying) { // 只有正在播放的时候，才重新试听
            mPlaying = true;
            startPreview(contentSource.getDisplayContent(), previewListener);
        }
    }

    public final void startPreview(String srcText, DownloadCallback previewListener) {
        BgMusicManager manager = (BgMusicManager) BgMusicManager.getInstance();
        PlaybackConfig createInfo = manager.state;
        /************** 将用户调节的参数写入创建参数 **************/
        createInfo.speechSpeed = mTtsParams.speechSpeed;
        createInfo.speechIntonation = mTtsParams.speechIntonation;
        createInfo.speakerVolume = mTtsParams.speakerVolume;
        /************** 预听具体逻辑 **************/
        // With no music entry, neither listener callback fires, so no prepare dialog appears and
        // playback does not start.
        if (manager.state.bgMusic == null) {
            Logger.error("CreateDataImpl", "startPreview | because createInfo's bgMusicInfo object is null, so return.");
        } else {
            // bookPath carries the text to speak; the statistics event below measures it.
            manager.state.bookPath = srcText;
            /************** 统计点击预听的用户行为 **************/
            TtsEditEvent baseEventObject = null;
            try {
                baseEventObject = TextUtils.isEmpty("") ? new TtsEditEvent() : null;
                if (baseEventObject != null) {
                    baseEventObject.bgMusicId = manager.state.bgMusic.getBgMusicId();
                    baseEventObject.bgMusicName = FilePathCodec.stripExtension(manager.state.bgMusic.getBgMusicName());
                    baseEventObject.bgMusicVolume = 20;
                    // consumeCoinCount and ttsTextCount are both the text's character count, for
                    // example 120 for a 120-character page.
                    baseEventObject.consumeCoinCount = manager.state.bookPath.length();
                    baseEventObject.intonation = manager.state.speechIntonation;
                    // A null speaker throws here; the catch below only logs it, so a statistics
                    // failure never stops the preview.
                    baseEventObject.speakerId = manager.state.speaker.getSpeakerId();
                    baseEventObject.speakerName = FilePathCodec.stripExtension(manager.state.speaker.getSpeakerName());
                    baseEventObject.speakerVolume = manager.state.speakerVolume;
                    baseEventObject.speed = manager.state.speechSpeed;
                    // 处理文案字符数
                    baseEventObject.ttsTextCount = (baseEventObject.textSnapshot = manager.state.bookPath).length();
                    DataStatManager.instance.trackEventObject("langyun_qpy_create_main_click_preview", baseEventObject.buildParams());
                }
            } catch (Exception e) {
                Logger.errorWithThrowable("CreateDataImpl", "statClickPreview", e);
            }
            BgMusicInfo bgMusicInfo = manager.state.bgMusic;
            // Both local branches call onStart and then onFinish at once with a null file. A null
            // cacheFile means no music; for local music, the description holds the file path.
            if ("-1".equals(bgMusicInfo.getBgMusicId())) { // 背景音乐为空的时候
                previewListener.onStart(null);
                manager.state.cacheFile = null;
                previewListener.onFinish(null);
            } else if ("-2".equals(bgMusicInfo.getBgMusicId())) { // 背景音乐为本地音乐
                previewListener.onStart(null);
                manager.state.cacheFile = new File(bgMusicInfo.getBgMusicDesc());
                previewListener.onFinish(null);
            } else {
                // 下载背景音乐后再试听
                FileDownloadManager fileDownloadManager = FileDownloadManagerImpl.instance;
                long fileSize = bgMusicInfo.getFileSize();
                String bgMusicFileMd5 = bgMusicInfo.getFileMd5();
                String downloadUrl = bgMusicInfo.getBgMusicResUri();
                String saveDir = StringUtils.concat(new StringBuilder(), StoragePaths.rootDir, "/.bg_music_download");
                String localFileName = bgMusicInfo.getBgMusicName();
                BgMusicDownloadListener downloadCallback = new BgMusicDownloadListener(manager, previewListener, srcText);
                ((FileDownloadManagerImpl) fileDownloadManager).startDownload(fileSize, bgMusicFileMd5, downloadUrl, saveDir, localFileName, downloadCallback);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Pauses and tears down playback before opening SpeakerActivity with request code 1, so no
        // audio keeps playing while a speaker is chosen.
        if (view == mSpeakerTextView) {
            previewPause();
            stopPlayback();
            BookReadActivity.ListenerPopCallback callback = (BookReadActivity.ListenerPopCallback) mPopViewCallback;
            Intent intent = new Intent(callback.activity, SpeakerActivity.class);
            callback.activity.startActivityForResult(intent, 1);
        }
    }

}
