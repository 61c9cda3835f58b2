/*
 * Holds paging and playback state for the speaker list. requestPage sends the current page number
 * and category, relays request events to the caller's listener, and advances the page only on
 * success. From construction until cancel, mMediaListener is registered with the shared
 * PlayManager. Error, progress and completion events are posted to the main thread as tasks
 * carrying mListIndex, but only while mPlayCallback is set. cancel unregisters that listener, then
 * releases the download, player and request.
 */
package app.speaker;

import com.ixrovan.reader.business.http.BasePageParams;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;
import com.ixrovan.reader.business.http.speaker.SpeakerListResponse;
import com.ixrovan.reader.business.http.speakertab.QuerySpeakerTabDetailListHttpHelperImpl;
import com.ixrovan.reader.business.http.speakertab.SpeakerTabDetailListParams;

import app.log.Logger;
import app.player.PlayManager;
import app.task2.MainThreadHandler;
import app.reader.download.FileDownloadManager;
import app.reader.download.FileDownloadManagerImpl;
import app.common.util.text.StringUtils;
import app.media.listener.PlayerListener;
import reader.activity.listener.Cancelable;
import request.ActivityListener;
import request.RequestListener;

public class SpeakerViewDataImpl implements Cancelable {

    private static final String TAG = "SpeakerViewDataImpl";

    /**
     * Page to request next; it stays 0 until a refresh sets it to 1.
     */
    public int mCurPage;
    public QuerySpeakerTabDetailListHttpHelperImpl mDetailListHelper;

    /**
     * Read each time a player event is posted, so each task carries the index current at that
     * moment.
     */
    public int mListIndex;
    public int mPendingCount;

    /**
     * Must be a SpeakerDispatcher when set, since the player events cast it; while it is null,
     * those events are dropped.
     */
    public PlayCallback mPlayCallback;


    /**
     * When set, release stops the download keyed by its resource URI.
     */
    public SpeakerInfo speakerInfo;

    public SpeakerViewDataImpl() {
        mDetailListHelper = new QuerySpeakerTabDetailListHttpHelperImpl();
        // mMediaListener is a field initializer, which Java runs before this constructor body, so
        // the listener added here is non-null.
        PlayManager.instance.addPlayListener(mMediaListener);
    }


    @Override
    public void cancel() {
        Logger.debug(TAG, "cancel");
        // Undoes the constructor's registration; release alone leaves the listener in place.
        PlayManager.instance.removePlayListener(mMediaListener);
        release();
    }

    public final void requestPage(String category, ActivityListener<BasePageParams, SpeakerListResponse> listener) {
        Logger.debug(TAG, "doRequest");
        SpeakerTabDetailListParams listParams = new SpeakerTabDetailListParams();
        // A failed request leaves mCurPage unchanged, so calling again retries the same page.
        listParams.setCurPageIndex(mCurPage);
        listParams.setSpeakerTabId(category);
        mDetailListHelper.request("https://api.books.example:9001/reader_api/query_speaker_type_detail_list", listParams, new RequestListener<SpeakerTabDetailListParams, SpeakerListResponse>() {

            @Override
            public void onStart(SpeakerTabDetailListParams req) {
                // listener may be null; events are then only logged or dropped.
                if (listener != null) {
                    listener.onStart(req);
                }
            }

            @Override
            public void onFailed(String code, String desc) {
                Logger.debug(TAG, "doRequest | request failed.");
                if (listener != null) {
                    listener.onFailed(code, desc);
                }
            }

            @Override
            public void onSuccess(SpeakerListResponse rsp) {
                // Incremented before the listener runs, so the listener already sees the next page
                // number; for example, a refresh at 1 leaves 2 after success.
                ++mCurPage;
                StringUtils.appendAndLog(StringUtils.builder("doRequest | request success, so mCurPage + 1, mCurPage = "), mCurPage, TAG);
                if (listener != null) {
                    listener.onSuccess(rsp);
                }
            }
        });
    }

    public void release() {
        if (speakerInfo != null) {
            FileDownloadManager downloadManager = FileDownloadManagerImpl.instance;
            ((FileDownloadManagerImpl) downloadManager).stopDownload(speakerInfo.getSpeakerResUri());
        }
        // Playback and the list request are halted even when speakerInfo is null.
        PlayManager.instance.stop();
        PlayManager.instance.pause();
        mDetailListHelper.cancel();
    }

    public PlayerListener mMediaListener = new PlayerListener() {

        @Override
        public void onBufferingUpdate(int arg1, int arg2, int arg3, int arg4) {

        }

        @Override
        public void onError(int type) {
            if (mPlayCallback != null) {
                SpeakerDispatcher dispatcher = (SpeakerDispatcher) mPlayCallback;
                // The handler runs the task later on the main thread, where the view may be
                // touched; the index is captured now.
                MainThreadHandler.getMainHandler().post(new ErrorTask(dispatcher, mListIndex));
            }
        }

        @Override
        public void onResumed() {

        }

        @Override
        public void onStopped() {

        }

        @Override
        public void onProgress(int _StartPos, int _CurPos) {
            if (mPlayCallback != null) {
                SpeakerDispatcher dispatcher = (SpeakerDispatcher) mPlayCallback;
                // _CurPos becomes the task's end value.
                MainThreadHandler.getMainHandler().post(new ProgressRangeTask(dispatcher, mListIndex, _StartPos, _CurPos));
            }
        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingEnd() {

        }

        @Override
        public void onSeekComplete() {

        }

        @Override
        public void onCompleted() {
            if (mPlayCallback != null) {
                SpeakerDispatcher dispatcher = (SpeakerDispatcher) mPlayCallback;
                MainThreadHandler.getMainHandler().post(new FinishTask(dispatcher, mListIndex));
            }
        }

        @Override
        public void onPrepareStart() {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onRelease() {

        }
    };
}
