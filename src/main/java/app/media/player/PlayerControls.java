package app.media.player;

import app.media.listener.PlayerListener;
import media.source.MediaSource;

/**
 * description: 播放器核心控制
 */
public interface PlayerControls {

    /**
     * DefaultMediaPlayer requires the argument to also be a DataSource, and initializes it
     * immediately instead of waiting for start.
     */
    void setDataSource(MediaSource dataSource);

    /**
     * 设置播放器回调
     */
    void setListener(PlayerListener listener);

    /**
     * 设置播放音量
     */
    void setVolume(float... volume);

    /**
     * 获取当前播放境地
     */
    int getCurrentPosition();

    /**
     * 获取总时长
     */
    int getDuration();

    /**
     * 当前播放器是否为播放状态
     */
    boolean isPlaying();

    /**
     * 设置是否循环播放
     */
    void setLooping(boolean isLooping);

    /**
     * 暂停播放
     */
    void pause();

    /**
     * seek to
     * @param msec msec
     */
    void seekTo(int msec);

    /**
     * 释放播放器
     */
    void release();

    /**
     * 开始播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();
}
