/*
 * Synthesizes text to speech in batches and plays each finished sentence as 16000 Hz PCM over a
 * looping background track. The constructor wires a TtsBatchHelper to two TTS engines and a
 * callback object, and init builds the TTS parameters and starts synthesis. Finished sentences
 * wait in playInfoList; doPlay takes the head entry and startPlay plays it. The playerListener's
 * onCompleted calls doPlay and then nextTts, so playback and synthesis advance together until an
 * entry marked last finishes. pause, play, cancel and setVolume share the paused, finishedLast,
 * curPlayInfo and seekProgress state, and each checks it before acting.
 */
package app.preview;

import android.app.Application;
import android.media.AudioManager;
import android.text.TextUtils;

import app.file.FileUtils;
import app.log.Logger;
import app.media.player.AudioTrackPlayer;
import app.media.player.PlayerConfig;
import app.player.PlayManager;
import app.reader.playback.PlaybackConfig;
import app.reader.playback.PlaybackItem;
import app.reader.playback.PlaybackQueue;
import app.reader.storage.StoragePaths;
import app.tts.AliYunTtsPreTask;
import app.tts.TtsNoopPreTask;
import audio.mix.PcmMixHelper;
import audio.mix.SynthesisMarker;
import common.AudioUtils;
import common.util.CommonUtils;
import decode.DecodeHelper;
import decode.DecodeListener;
import decode.Mp3DecodeHelperImpl;
import media.player.MediaManager;
import app.media.listener.PlayerListener;
import media.player2.Playable;
import media.player2.PlayerController;
import media.source.FileSource;
import model.TtsParams;
import tts.batch.EngineState;
import tts.batch.TtsBatchHelper;
import tts.batch.TtsEngine;
import tts.batch.TtsEngine2;
import content.TtsChildInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class SmartPreviewDataImpl implements PreviewPlayer {
    private static final String TAG = "SmartPreviewDataImpl";

    /**
     * Holds the TtsBatchHelper built in the constructor; every use casts it back to
     * TtsBatchHelper, so assigning any other TtsEngine would throw ClassCastException.
     */
    public TtsEngine ttsEngine;
    /**
     * Queue of synthesized sentences waiting to play; doPlay and play take from index 0 and
     * setVolume clears it.
     */
    public List<PlayInfo> playInfoList;
    /**
     * The sentence last handed to the player; null until doPlay first runs, and onCompleted and
     * onProgress dereference it without a null check.
     */
    public PlayInfo curPlayInfo;
    public DecodeHelper mp3Decoder;
    public SynthesisMarker pcmMixHelper;

    /**
     * setVolume returns early while this is false, and init resets it to false.
     */
    public boolean inited;

    public File bgMusicFile;
    public PlaybackConfig ttsConfig;
    public String voiceName;

    public SmartPreviewDataImpl(String voiceName, Application appContext) {
        this.voiceName = voiceName;

        TtsBatchHelper batchHelper = new TtsBatchHelper();
        ttsEngine = batchHelper;
        // 配置科大讯飞
        TtsEngine2 iTtsEngine = CommonUtils.createIflytekEngine(appContext, "YOUR_IFLYTEK_APP_ID", new TtsNoopPreTask());
        // The same engineManager object is fetched twice, cast to EngineState each time, and
        // receives both engines, so the batch helper can reach either one.
        EngineState iflytekHelper = (EngineState) batchHelper.engineManager;
        Logger.debug("MultiEngineHelperImpl", "initIflytekEngine");
        iflytekHelper.iflytekEngine = iTtsEngine;

        TtsEngine2 aTtsEngine = CommonUtils.createAliYunEngine("YOUR_ALIYUN_APP_KEY", new AliYunTtsPreTask());
        EngineState aliYunHelper = (EngineState) ((TtsBatchHelper) ttsEngine).engineManager;
        Logger.debug("MultiEngineHelperImpl", "initAliYunEngine");
        aliYunHelper.aliyunEngine = aTtsEngine;

        mp3Decoder = new Mp3DecodeHelperImpl();
        playInfoList = new CopyOnWriteArrayList<>();
        pcmMixHelper = new PcmMixHelper();

        ((TtsBatchHelper) ttsEngine).setMinMaxValue(0.001F, 10.0F);
        // 设置最大值
        ((TtsBatchHelper) ttsEngine).setMaxPreHandlerLength(70);
        // 设置不循环
        TtsBatchHelper helper = (TtsBatchHelper) ttsEngine;
        helper.loop = false;

        // 设置listener
        helper.listener = new PreviewDataCallback(this);
    }

    // 创建mp3解码的回调
    public static DecodeListener createMp3DecodeListener(SmartPreviewDataImpl data) {
        return new Mp3DecodeCallback(data);
    }

    public boolean pending = false;

    @Override
    public void init(File bgMusicFile, PlaybackConfig playerConfig) {
        if (bgMusicFile != null) {
            Logger.debug(TAG, "init | bgMusicFile = " + bgMusicFile.getAbsolutePath());
        } else {
            Logger.debug(TAG, "init | no bg music.");
        }
        this.bgMusicFile = bgMusicFile;
        this.ttsConfig = playerConfig;

        // Each init starts a session that is not yet inited and not paused, so a pause left over
        // from an earlier session cannot block doPlay.
        this.inited = false;

        this.paused = false;

        // 开始批量合成
        if (this.bgMusicFile != null) {
            Logger.debug(TAG, "startBatchTts | bgMusicFile = " + this.bgMusicFile.getAbsolutePath());
        } else {
            Logger.debug(TAG, "startBatchTts | no bg music.");
        }
        // Restarts the batch counter so the new session counts from zero.
        batchIndex = 0;
        TtsEngine engine = ttsEngine;
        TtsParams[] ttsParams;
        // With no voiceName, one TtsParams covers the whole book: 16000 Hz PCM, 200 muteDuration,
        // and volume, speed and pitch from the config; Integer.parseInt throws
        // NumberFormatException if the speaker's engine type is not numeric.
        if (TextUtils.isEmpty(voiceName)) {
            TtsParams.Builder builder = new TtsParams.Builder(ttsConfig.bookPath,
                    StoragePaths.instance.getTtsTempDir());
            builder.voiceName = ttsConfig.speaker.getSpeakerCode();
            builder.sampleRate = 16000;
            builder.audioFormat = "pcm";
            builder.volume = ttsConfig.speakerVolume;
            builder.speed = ttsConfig.speechSpeed;
            builder.pitch = ttsConfig.speechIntonation;
            builder.muteDuration = 200;
            builder.engineType = Integer.parseInt(ttsConfig.speaker.getSpeakerEngineType());
            ttsParams = new TtsParams[]{builder.build()};
        } else {
            ArrayList<PlaybackItem> list = (ArrayList<PlaybackItem>) PlaybackQueue.getInstance().items;
            ttsParams = new TtsParams[list.size()];
            Iterator<PlaybackItem> iterator = list.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                StoragePaths.instance.getTtsTempDir();
                throw null;
            }
        }
        ((TtsBatchHelper) engine).prepareTtsContent(ttsParams);
    }

    /**
     * Zero-based sentence position, while PlayInfo.index is one-based: doPlay stores index - 1, so
     * index 3 gives 2, and play compares index with seekProgress + 1.
     */
    public int seekProgress;
    @Override
    public void setVolume(int position) {
        Logger.debug(TAG, "seek | progress = " + position);
        // 没有初始化就直接返回
        if (!inited) {
            Logger.error(TAG, "seek | is not inited, so return.");
            return;
        }

        seekProgress = position;

        // Cleared so nextTts does not stop early on an isLast flag from before the jump.
        latestPlayInfo = null;
        // 1.当前的runnable进行中止
        ((TtsBatchHelper) ttsEngine).stopBatchTts();

        // 2.停止播放器
        if (enablePreview) {
            PlayManager.instance.stop();
        }

        // 3.清空列表
        playInfoList.clear();

        // 4.从progress开始执行tts
        int count = totalCount;
        // A position equal to totalCount lies past the last sentence; with 10 sentences, position
        // 10 reports onProgress(9, 10) and completes.
        if (position == count) {
            // 回调，更新到最后一页
            if (listener != null) {
                listener.onProgress(count - 1, count);
            }
            // 回调
            if (curPlayInfo != null) {
                // If a sentence has played, completion goes through playerListener.onCompleted,
                // which also notifies listener and then stops or advances; otherwise listener is
                // told directly.
                playerListener.onCompleted();
            } else if (listener != null) {
                listener.onPlayComplete();
            }
            TtsBatchHelper batchHelper = (TtsBatchHelper) ttsEngine;
            // -1 is the value the other branch gives for position 0, so after the end callbacks
            // synthesis starts again from the first sentence.
            batchHelper.curIndex = -1;

            // 下一个tts
            batchHelper.doTts();
        } else {
            TtsBatchHelper batchHelper = (TtsBatchHelper) ttsEngine;
            batchHelper.curIndex = position - 1;
            batchHelper.doTts();
        }
    }

    public PreviewListener listener;

    @Override
    public void setCallback(PreviewListener playerListener) {
        this.listener = playerListener;
    }

    @Override
    public void cancel() {
        // Set first so that a doPlay arriving during teardown returns without starting a sentence.
        this.paused = true;
        // 停止中间的解码
        ((Mp3DecodeHelperImpl) mp3Decoder).stopDecode();
        // 停止tts
        ((TtsBatchHelper) ttsEngine).stopBatchTts();
        // 结束播放
        if (enablePreview) {
            // The background player is stopped, released and cleared, so the next startPlay builds
            // a new one.
            PlayManager playManager = PlayManager.instance;
            Logger.debug("PlayManager", "releasePreview");
            Playable alternatePlayer = playManager.alternatePlayer;
            if (alternatePlayer != null) {
                ((PlayerController) alternatePlayer).mediaPlayer.stop();
                ((PlayerController) playManager.alternatePlayer).mediaPlayer.release();
                playManager.alternatePlayer = null;
            }
        }

        // 停止混音
        PcmMixHelper mixHelper = (PcmMixHelper) pcmMixHelper;
        Logger.debug("PcmMixHelperImpl", "stopMix");
        // Mixing stops by clearing isRun and interrupting the thread, which also wakes it if it is
        // blocked.
        PcmMixHelper.MixTask mixThread = mixHelper.mixTask;
        if (mixThread != null) {
            mixThread.isRun = false;
            mixThread.interrupt();
        }

        // 移除监听列表
        PlayManager.instance.removePlayListener(playerListener);
        // 停止播放
        if (enablePreview) {
            PlayManager.instance.pause();
        }
    }

    /**
     * When false, set through setLooping, no player calls are made: startPlay returns at once and
     * cancel and pause skip the player.
     */
    public boolean enablePreview = true;

    @Override
    public void setLooping(boolean looping) {
        this.enablePreview = looping;
    }

    /**
     * One synthesized sentence ready to play; the childInfo constructor argument is not stored.
     */
    public static class PlayInfo {
        /**
         * 生成整句音频的index
         */
        public int index;
        /**
         * PCM file that startPlay plays with the same 16000 Hz settings as the background.
         */
        public String filePath;

        // 是否是最后一个
        public boolean isLast;

        public PlayInfo(int index, String filePath, boolean isLast, TtsChildInfo childInfo) {
            this.index = index;
            this.filePath = filePath;

            this.isLast = isLast;
        }
    }

    /**
     * The most recently produced entry; nextTts stops requesting synthesis once this entry is
     * marked last.
     */
    public PlayInfo latestPlayInfo;

    public int batchIndex;
    /**
     * Sentence count, used for the end check in setVolume and as the total in progress callbacks.
     */
    public int totalCount;

    public boolean paused;

    /**
     * Added to PlayManager in startPlay and removed in pause and cancel, so player events only
     * drive this preview while it is playing.
     */
    public PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onPrepared() {
            Logger.debug(TAG, "onPrepared");
        }

        @Override
        public void onPrepareStart() {
            Logger.debug(TAG, "onPrepareStart");
            // The player's prepare-start event is what the preview reports as prepared.
            if (listener != null) {
                listener.onPrepared();
            }
        }

        @Override
        public void onStopped() {
            Logger.debug(TAG, "onStopped");
        }

        @Override
        public void onError(int what) {
            if (listener != null) {
                // The numeric error code is passed to listener as a string.
                listener.onFailed(what + "", "play failed.");
            }
        }

        @Override
        public void onSeekComplete() {

        }

        @Override
        public void onBufferingStart() {

        }

        @Override
        public void onBufferingEnd() {

        }

        @Override
        public void onCompleted() {
            if (listener != null) {
                listener.onPlayComplete();
            }

            Logger.debug(TAG, "onCompleted | doPlay");

            // 已经是最后一个就结束
            if (curPlayInfo.isLast) {
                if (enablePreview) {
                    PlayManager playManager = PlayManager.instance;
                    Logger.debug("PlayManager", "stopPreview");
                    Playable alternatePlayer = playManager.alternatePlayer;
                    if (alternatePlayer != null) {
                        ((PlayerController) alternatePlayer).mediaPlayer.stop();
                    }
                }

                // 设置结束
                finishedLast = true;
                Logger.debug(TAG, "onCompleted | play already is last.");
                return;
            }

            // 启动
            doPlay();
            nextTts();
        }

        @Override
        public void onBufferingUpdate(int progress, int total, int startOffset, int endOffset) {

        }

        @Override
        public void onProgress(int progress, int total) {
            // The player's own values are replaced by the sentence position: with
            // curPlayInfo.index 4 and 10 sentences, listener gets onProgress(3, 10).
            progress = curPlayInfo.index - 1;
            total = totalCount;

            if (listener != null) {
                listener.onProgress(progress, total);
            }
        }

        @Override
        public void onPaused() {
            Logger.debug(TAG, "onPaused");
        }

        @Override
        public void onResumed() {
            Logger.debug(TAG, "onResumed");
        }

        @Override
        public void onRelease() {
            Logger.debug(TAG, "onRelease");
        }
    };

    /**
     * Set when the last sentence finishes; play() clears it and restarts from the beginning.
     */
    public boolean finishedLast;

    /**
     * Requests the next synthesis only while the latest produced entry is not the last; a null
     * latestPlayInfo counts as not last.
     */
    public final void nextTts() {
        if (latestPlayInfo != null && latestPlayInfo.isLast) {
            // 已经是最后一个，不进行doNextTts
            Logger.debug(TAG, "nextTts | is last, so not doNextTts, Latest index = " + latestPlayInfo.index);
        } else {
            if (latestPlayInfo != null) {
                Logger.debug(TAG, "nextTts | is not last, so doNextTts, Latest index = " + latestPlayInfo.index);
            } else {
                Logger.debug(TAG, "nextTts | is not last, so doNextTts");
            }
            // 继续下一个tts
            ((TtsBatchHelper) ttsEngine).doTts();
        }
    }

    /**
     * Makes sure the looping background player runs, then plays curPlayInfo's PCM on the main
     * player; with no current sentence only the background plays.
     */
    public final void startPlay() {
        if (!enablePreview) {
            return;
        }

        PlayManager.instance.addPlayListener(playerListener);

        Playable alternatePlayer = PlayManager.instance.alternatePlayer;
        // A background player that is already playing is left alone, so repeated calls do not
        // restart the music.
        boolean isPlaying = alternatePlayer != null
                && ((PlayerController) alternatePlayer).isPlaying();
        if (!isPlaying) {
            PlayerConfig config;
            // 使用bgmusic
            if (bgMusicFile != null) {
                PlayerConfig.Builder builder = new PlayerConfig.Builder(2,
                        16000,
                        1,
                        StoragePaths.instance.getBgMusicDecoderPath() + ".temp");

                // 普通音乐播发模式
                builder.streamType = AudioManager.STREAM_MUSIC;
                config = new PlayerConfig(builder);
            } else {
                Logger.debug(TAG, "startPlay | current is no bg music.");

                // Without music, a 20480-byte zero-filled file takes the music's place, so the
                // background player runs the same way in both cases.
                FileUtils.writeBytes(StoragePaths.instance.getEmptyBgMusicPath(), new byte[20480], true, false);

                PlayerConfig.Builder builder = new PlayerConfig.Builder(2,
                        16000,
                        1,
                        StoragePaths.instance.getEmptyBgMusicPath());
                // 普通音乐播发模式
                builder.streamType = AudioManager.STREAM_MUSIC;
                config = new PlayerConfig(builder);
            }

            PlayManager playManager = PlayManager.instance;
            Logger.debug("PlayManager", "playPreview | pcm path = " + config.url);
            // The controller is built only when none exists; otherwise the existing one is
            // restarted, and setLooping(true) makes the background file repeat.
            if (playManager.alternatePlayer == null) {
                MediaManager mediaManager = playManager.engine;
                AudioTrackPlayer options = new AudioTrackPlayer();
                PlayerController controller = new PlayerController(mediaManager.context, mediaManager.options);
                try {
                    controller.attachPlayer(options);
                    options.pcmSource = new FileSource(config.url,
                            AudioUtils.toShort(config.format),
                            config.sampleRate,
                            config.channelCount);
                    options.streamType = config.streamType;
                } catch (Exception e) {
                    CommonUtils.handleException(e);
                }
                playManager.alternatePlayer = controller;
                controller.mediaPlayer.setLooping(true);
            }
            ((PlayerController) playManager.alternatePlayer).mediaPlayer.start();
        }

        Logger.debug(TAG, "startPlay | bgMusicVolume = " + 20 / 40.0F);

        // 启动语音播放
        PlayInfo playInfo = this.curPlayInfo;
        // No sentence has been taken from the queue yet, so only the background starts.
        if (playInfo == null) {
            return;
        }

        PlayerConfig.Builder builder = new PlayerConfig.Builder(2,
                16000,
                1,
                playInfo.filePath);

        builder.streamType = AudioManager.STREAM_MUSIC;
        PlayerConfig config = new PlayerConfig(builder);
        PlayManager.instance.playPcm(config);
    }

    /**
     * synchronized so two callers, such as a completion event and play, cannot both take the same
     * head entry.
     */
    public final synchronized void doPlay() {
        Logger.debug(TAG, "doPlay | begin mIsPause = " + paused);

        if (playInfoList.size() > 0) {
            // 需要判断是否在播放
            // 每次都要remove掉第一个，代表已经播放到哪里了
            PlayInfo playInfo = playInfoList.get(0);

            Playable player = PlayManager.instance.currentPlayer;
            boolean isPlaying = player != null
                    && ((PlayerController) player).isPlaying();
            // If speech is still playing or the preview is paused, the entry stays queued, and a
            // later onCompleted or play picks it up.
            if (isPlaying || paused) {
                Logger.debug(TAG, "doPlay | because current is playing or is pause status, so return.");
                return;
            }

            // The entry is removed only once it will really be played, so the head of the queue
            // always marks how far playback has got.
            this.curPlayInfo = playInfoList.remove(0);
            seekProgress = curPlayInfo.index - 1;
            Logger.debug(TAG, "doPlay | startPlay index = " + (playInfo.index - 1)
                    + ", remove size = " + playInfoList.size());

            // 开始播发pcm
            startPlay();
        }

        Logger.debug(TAG, "doPlay | end");
    }

    @Override
    public void pause() {
        // Removing the listener keeps a completion during the pause from advancing, and both the
        // speech and background players are paused.
        this.paused = true;

        PlayManager.instance.removePlayListener(playerListener);

        if (enablePreview) {
            PlayManager.instance.pause();
            PlayManager playManager = PlayManager.instance;
            Logger.debug("PlayManager", "pausePreview");
            Playable alternatePlayer = playManager.alternatePlayer;
            if (alternatePlayer != null) {
                ((PlayerController) alternatePlayer).mediaPlayer.pause();
            }
        }
    }

    @Override
    public void play() {
        // Clears paused so doPlay may take entries again.
        this.paused = false;

        // A preview that already played its last sentence restarts through setVolume(0) rather
        // than resuming.
        if (finishedLast) {
            finishedLast = false;

            // 从头开始播放
            setVolume(0);
            return;
        }

        if (curPlayInfo != null) {
            Logger.debug(TAG, "play | mPlayInfoList.size = " + playInfoList.size()
                    + ", mCurPlayInfo = " + curPlayInfo
                    + ", mCurPlayInfo.mIndex = " + curPlayInfo.index
                    + ", mCurSeekProgress + 1 = " + (seekProgress + 1));
        } else {
            Logger.debug(TAG, "play | mCurPlayInfo == null.");
        }

        // 不相等说明，拖动了一下
        if (playInfoList.size() > 0 && curPlayInfo != null) {
            // A seek leaves seekProgress ahead of the current sentence; for example, a seek to 6
            // while index 3 was playing drops it and takes the next queued entry.
            if (curPlayInfo.index != seekProgress + 1) {
                Logger.debug(TAG, "play | seek pos not equal cur play pos, so reset play position.");
                this.curPlayInfo = playInfoList.remove(0);
                seekProgress = curPlayInfo.index - 1;
            }
        }

        // Resumes the background player and replays the current sentence's file.
        startPlay();
    }
}
