package app.reader.playback;

import com.ixrovan.reader.business.http.bgmusic.BgMusicInfo;
import com.ixrovan.reader.business.http.speaker.SpeakerInfo;

import java.io.File;

/** 朗读配置 */
public class PlaybackConfig {

    /** 书籍路径 */
    public String bookPath;

    /** 图书缓存文件 */
    public File cacheFile;

    /** 语速 */
    public int speechSpeed = 50;

    /** 语调 */
    public int speechIntonation = 50;

    /** 音量 */
    public int speakerVolume = 40;

    /** 发音人 */
    public SpeakerInfo speaker;

    /** 背景音乐 */
    public BgMusicInfo bgMusic;
}
