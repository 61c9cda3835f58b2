/*
 * Screen-side contract for a preview. The presenter drives loading state, progress, the playlist
 * and metadata display, the play or pause state, and error display through it. getActivity exposes
 * the hosting BaseActivity. UserTtsInfoCallback reaches this view through the presenter to show an
 * error.
 */
package app.preview;

import com.ixrovan.reader.app.activity.BaseActivity;
import com.ixrovan.reader.business.http.bgmusic.BgMusicInfo;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

import app.preview2.PreviewListAdapter;

import java.util.List;

public interface PreviewView  {
    /** 隐藏正在加载布局 */
    void hideLoading();
    /** 更新进度 */
    void updateProgress(int cur, int total);
    /** 显示正在加载布局 */
    void showLoading();
    /** 更新播放列表数据 */
    void showPlaylist(List<PreviewListAdapter> previews);
    /** 播放就绪 */
    void onPlayStart();
    /** 显示标题 */
    void showTitle(String title);
    /** 播放结束 */
    void onPlayEnd();
    /** 切换播放暂停按钮 */
    void setPlaying(boolean playing);

    BaseActivity getActivity();
    void showBgMusic(BgMusicInfo bgInfo);
    void showSubtitle(String tip);
    void showSpeaker(SpeakerInfo speakerInfo);
    void onFailed(String tag, String desc);
    void showError();
    void refreshView();
    void resetView();
    void showPlayButton();
}
