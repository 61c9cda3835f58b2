/*
 * View side of the current page's PreviewPresenter, which turns presenter callbacks into changes
 * on the panel, the reading activity and the shown page text. updateProgress stores the sentence
 * index and count and highlights the sentence being read. Per the inline comments, hideLoading
 * handles the start of playback: it shows the pause icon and, near the page's end, preloads the
 * next page through NextPreviewListener. showLoading handles the end: it restores the play icon
 * and turns the page after the last sentence. The activity-facing methods need the panel's
 * mPopViewCallback to be the activity's ListenerPopCallback.
 */
package app.listener.popview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.loader.R;
import androidx.viewpager.widget.ViewPager;

import com.ixrovan.common.pageadapter.CommonPagerAdapter;
import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.app.activity.bookread.BookReadActivity;
import com.ixrovan.reader.app.readctlview.ReadTorreTecView;
import com.ixrovan.reader.business.http.bgmusic.BgMusicInfo;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

import java.util.List;

import app.common.util.text.StringUtils;
import app.log.Logger;
import reader.model.Page;
import app.bookread.presenter.BookReadPresenter;
import app.bookread.presenter.ReadPresenter;
import app.preview.PreviewPresenter;
import app.preview.PreviewView;
import app.preview2.PreviewListAdapter;
import content.TtsChildInfo;
import app.common.ui.widget.toast.util.ToastUtils;

public class PreviewPlayerListener implements PreviewView {

    public final ListenerBookPopView popView;

    public PreviewPlayerListener(ListenerBookPopView popView) {
        this.popView = popView;
    }

    @Override
    public void updateProgress(int curIndex, int totalCount) {
        popView.mCurPlayIndex = curIndex;
        popView.mTotalPlayIndex = totalCount;
        /************** 修改进度条滚动 **************/
        ReadTorreTecView mReadPlayCtlView = popView.mReadPlayCtlView;
        // The bar counts from 1, so sentence index 0 of 5 shows as 1 of 5.
        mReadPlayCtlView.setPlayProgress(curIndex + 1, totalCount);
        // mPlaylist must already hold an entry at curIndex, which showPlaylist provides.
        TtsChildInfo item = ((PreviewListAdapter.PreviewData) popView.mPlaylist.get(curIndex).data).item;
        String text = popView.contentSource.getDisplayWords().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);
        // 高亮当前朗读的句子
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
        // The span runs from beginIndex to beginIndex plus the sentence length, so a begin of 10
        // and a 6-character sentence colour and bold characters 10 to 15.
        builder.setSpan(foregroundColorSpan, item.beginIndex, item.content.length() + item.beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(styleSpan, item.beginIndex, item.content.length() + item.beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 隐藏超出显示内容的文字
        if (popView.contentSource.getDisplayContent().length() != text.length()) {
            ForegroundColorSpan hideForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00000000"));
            builder.setSpan(hideForegroundColorSpan, popView.contentSource.getDisplayContent().length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Uses the pager's static current item view; it is null once that page has left its window.
        if (CommonPagerAdapter.currentItemView == null) {
            return;
        }
        TextView v = CommonPagerAdapter.currentItemView.findViewById(R.id.text);
        if (v != null) {
            v.setText(builder);
        }
    }

    @Override
    public void resetView() {
        // Shows the activity's loading image and starts its animation; showPlayButton and
        // setPlaying stop and hide it again.
        BookReadActivity.ListenerPopCallback callback = (BookReadActivity.ListenerPopCallback) popView.mPopViewCallback;
        callback.activity.loadingIv.setVisibility(View.VISIBLE);
        BookReadActivity activity = callback.activity;
        activity.loadingIv.startAnimation(activity.loadingAnimation);
    }

    @Override
    public void showLoading() {
        ReadTorreTecView readPlayCtlView = popView.mReadPlayCtlView;
        /************** 控制界面播放完毕进行UI设置 **************/
        Logger.debug("ReadTorreTecView", "playCompleted");
        readPlayCtlView.playIv.setVisibility(View.VISIBLE);
        readPlayCtlView.pauseIv.setVisibility(View.INVISIBLE);
        /************** 当前页播放完毕时翻到下一页 **************/
        if (popView.mCurPlayIndex + 1 == popView.mTotalPlayIndex) {
            BookReadActivity activity = ((BookReadActivity.ListenerPopCallback) popView.mPopViewCallback).activity;
            ReadPresenter presenter = activity.presenter;
            ViewPager viewPager = activity.viewPager;
            ((BookReadPresenter) presenter).clickRight(viewPager);
        }
    }

    @Override
    public void hideLoading() {
        /************** 控制界面开始播放进行UI设置 **************/
        ReadTorreTecView readPlayCtlView = popView.mReadPlayCtlView;
        readPlayCtlView.playIv.setVisibility(View.INVISIBLE);
        readPlayCtlView.pauseIv.setVisibility(View.VISIBLE);
        /************** 下页预加载 **************/
        ListenerBookPopView host = popView;
        StringUtils.appendAndLog(new StringBuilder().append("previewNext | mIndex = ").append(host.mIndex)
                .append(", mBookReadItemList size = ").append(host.mBookReadItemList.size()).append(", mCurPlayIndex = ").append(host.mCurPlayIndex)
                .append(", mTotalPlayIndex = "), host.mTotalPlayIndex, "ListenerBookPopView");
        // With fewer than two pages, or when the current page is the last, there is no next page
        // to preload.
        if (host.mBookReadItemList.size() == 0) {
            Logger.error("ListenerBookPopView", "previewNext | mBookReadItemList.size() == 0, return.");
        } else if (host.mBookReadItemList.size() == 1) {
            Logger.error("ListenerBookPopView", "previewNext | mBookReadItemList.size() == 1, return.");
        } else if (host.mIndex >= host.mBookReadItemList.size() - 1) {
            Logger.error("ListenerBookPopView", "previewNext | mIndex >= mBookReadItemList.size() - 1, return.");
        } else {
            Page nextPage = host.mBookReadItemList.get(host.mIndex + 1).item.page;
            int totalPlayIndex = host.mTotalPlayIndex;
            // && binds before ||. The preload fires when index + 2 equals count - 1, that is with
            // three sentences left counting the current one, for example index 2 of 5. A
            // two-sentence page uses the first clause at index 0, and a one-sentence page never
            // preloads.
            if (totalPlayIndex == 2 && host.mCurPlayIndex == 0 || host.mCurPlayIndex + 2 == totalPlayIndex - 1) {
                Logger.debug("ListenerBookPopView", "previewNext | do previewNext");
                PreviewPresenter nextPlayer = host.nextPlayer;
                if (nextPlayer != null) {
                    nextPlayer.cancel();
                }
                // This uses the same startPreview, so it also overwrites the shared state's
                // bookPath with the next page's text and records another statistics event.
                host.startPreview(nextPage.getDisplayContent(), new NextPreviewListener(host));
            }
        }
    }

    @Override
    public void showError() {
        // Shows the non-cancellable tip dialog; its confirm handler, set in the
        // ListenerBookPopView constructor, closes the panel and cancels loading.
        popView.tipDialog.show();
        popView.tipDialog.knowButton.setText(com.ixrovan.reader.R.string.i_know);
        popView.tipDialog.setTitle(com.ixrovan.reader.R.string.create_tip);
        popView.tipDialog.contentView.setText(com.ixrovan.reader.R.string.user_tts_times_over_tip);
    }

    @Override
    public void onFailed(final String requestPort, final String message) {
        /************** 隐藏预听加载对话框 **************/
        popView.mPrepareDialog.dismiss();
        ToastUtils.showToastWithOption(popView.context, com.ixrovan.reader.R.string.preview_failed, true);
        ListenerBookPopView.resetPlayControls(popView);
    }

    @Override
    public void showPlayButton() {
        // Stops the panel's loadingAnim and hides the activity's loading image that resetView
        // started.
        if (popView.loadingAnim != null) {
            popView.loadingAnim.cancel();
        }
        BookReadActivity.ListenerPopCallback callback = (BookReadActivity.ListenerPopCallback) popView.mPopViewCallback;
        callback.activity.loadingIv.clearAnimation();
        callback.activity.loadingIv.setVisibility(View.GONE);
    }

    @Override
    public void onPlayStart() {
    }

    @Override
    public void onPlayEnd() {
        /************** 显示预加载提示框 **************/
        popView.mPrepareDialog.show();
        // Reopens the prepare dialog with its current progress text, so it shows the last value
        // instead of going back to 0%.
        popView.mPrepareDialog.setProgress(popView.mPrepareDialog.progressText);
    }

    @Override
    public void setPlaying(boolean playing) {
        if (popView.loadingAnim != null) {
            popView.loadingAnim.cancel();
        }
        // The playing argument is ignored: either value closes the prepare dialog and hides the
        // loading image.
        popView.mPrepareDialog.dismiss();
        BookReadActivity.ListenerPopCallback callback = (BookReadActivity.ListenerPopCallback) popView.mPopViewCallback;
        callback.activity.loadingIv.clearAnimation();
        callback.activity.loadingIv.setVisibility(View.GONE);
    }

    @Override
    public void showTitle(String title) {
        // Titles are shown as the prepare dialog's progress text.
        popView.mPrepareDialog.setProgress(title);
    }

    @Override
    public void showSubtitle(String subtitle) {
    }

    @Override
    public void showBgMusic(BgMusicInfo bgMusicInfo) {
    }

    @Override
    public void showSpeaker(SpeakerInfo speakerInfo) {
    }

    /**
     * updateProgress indexes this stored list by sentence.
     */
    @Override
    public void showPlaylist(List<PreviewListAdapter> previewDatas) {
        // 保存试听列表
        popView.mPlaylist = previewDatas;
    }

    @Override
    public void refreshView() {
    }

    @Override
    public BaseActivity getActivity() {
        // The panel's context must be a BaseActivity.
        return (BaseActivity) popView.context;
    }
}
