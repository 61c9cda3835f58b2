package app.preview;

import app.reader.playback.PlaybackConfig;
import reader.activity.listener.Cancelable;

import java.io.File;

/**
 * cancel() comes from Cancelable and stops all preview work.
 */
public interface PreviewPlayer extends Cancelable {

    /**
     * 初始同步接口
     * @param bgMusic
     * @param config
     */
    void init(File bgMusic, PlaybackConfig config);

    /**
     * 设置音量大小
     */
    void setVolume(int vol);

    /**
     * 设置回调接口
     */
    void setCallback(PreviewListener listener);

    /**
     * 暂停播放接口
     */
    void pause();

    /**
     * 是否循环播放
     * @param loop
     */
    void setLooping(boolean loop);

    /**
     * 播放接口
     */
    void play();

}
