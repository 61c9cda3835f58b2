/*
 * Drives a voice preview end to end. The constructor builds a batch TTS helper holding two speech
 * engines, along with an MP3 decoder, a PCM merger and a PCM mixer, and registers a player
 * listener on the shared PlayManager. init builds TTS parameters and asks the engine to prepare
 * content. From there PreviewEngineCallback, DecodeCallbackImpl, MergeDoneListener and
 * MixDoneListener chain background preparation, synthesis, merging and mixing, each writing into
 * the public fields here. play streams the mixed PCM file, and cancel stops every stage and
 * unregisters from the player.
 */
package app.preview;

import android.app.Application;
import android.text.TextUtils;

import app.log.Logger;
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
import common.util.CommonUtils;
import decode.DecodeHelper;
import decode.DecodeListener;
import decode.Mp3DecodeHelperImpl;
import app.media.listener.PlayerListener;
import merge.PcmMerger;
import merge.PcmMergeHelper;
import model.TtsParams;
import tts.batch.EngineState;
import tts.batch.SpeechEngine;
import tts.batch.TtsBatchHelper;
import tts.batch.TtsEngine;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class PreviewDataImpl implements PreviewPlayer {
    private static final String TAG = "PreviewDataImpl";

    /** 音频播放job回调接口 */
    public PreviewListener callback;
    /**
     * Combined progress across stages. Decode writes 0 to 100, synthesis writes 100 plus the
     * current length, merge writes 100 plus cur plus the segment count, and mix writes 200 plus
     * cur plus the segment count.
     */
    public int progress;

    /**
     * Total for the combined scale: the number of segments plus 300, set once content is prepared.
     * It is 0 until then.
     */
    public int segmentCount;
    /** Tts 引擎 */
    public TtsEngine engine;
    /** 解码器 */
    public DecodeHelper mp3Decoder;
    /** 合成器 */
    public PcmMerger mergeHelper;
    /** 混音器 */
    public SynthesisMarker mixHelper;
    /** 音频播放信息 */
    public PlaybackConfig ttsConfig;
    /**
     * When empty, init builds one TTS request from the config's speaker. Otherwise it reads the
     * playback queue.
     */
    public String voiceName;
    /** 背景音乐信息 */
    public File bgMusicFile;
    /**
     * Handoff flag for per-segment mixes. PreviewEngineCallback clears it, starts a mix, then
     * sleeps until a mix callback sets it back to true.
     */
    public boolean taskDone;

    /** 音频播放器回调接口 */
    public PlayerListener playerListener = new PlayerListener() {
        @Override
        public void onSeekComplete() {
        }

        @Override
        public void onProgress(int duration, int position) {
            if(callback != null) {
                callback.onProgress(duration, position);
            }
        }

        @Override
        public void onPaused() {
            Logger.debug(TAG, "onPaused");
        }

        @Override
        public void onBufferingUpdate(int leftBufSize, int leftBufTime,
                                 int readBufSize, int readBufTime) {
        }

        @Override
        public void onPrepareStart() {
            Logger.debug(TAG, "onPrepareStart");
            // Preparation start, rather than onPrepared, is what tells the owner that playback is
            // prepared.
            if (null != callback) {
                callback.onPrepared();
            }
        }

        @Override
        public void onResumed() {
            Logger.debug(TAG, "onResumed");
        }

        @Override
        public void onBufferingStart() {
        }
        @Override
        public void onBufferingEnd() {
        }

        @Override
        public void onStopped() {
            Logger.debug(TAG, "onStopped");
        }

        @Override
        public void onCompleted() {
            Logger.debug(TAG, "onCompleted");
            if (null != callback) {
                callback.onPlayComplete();
            }
        }

        @Override
        public void onError(int error) {
            if (null != callback) {
                // The numeric player error code is passed as the tag string.
                callback.onFailed(String.valueOf(error), "play failed.");
            }
        }

        @Override
        public void onPrepared() {
            Logger.debug(TAG, "onPrepared");
        }

        @Override
        public void onRelease() {
            Logger.debug(TAG, "onRelease");
        }
    };

    public PreviewDataImpl(String voiceName, Application application) {
        this.voiceName = voiceName;

        // The batch helper serves as the engine and also owns the engine manager. Both speech
        // engines are stored into that manager.
        TtsBatchHelper batchHelper = new TtsBatchHelper();
        engine = batchHelper;
        SpeechEngine iflytekEngine = CommonUtils.createIflytekEngine(application,
                "YOUR_IFLYTEK_APP_ID", new TtsNoopPreTask());
        EngineState engineHelper = (EngineState) batchHelper.engineManager;
        Logger.debug("MultiEngineHelperImpl", "initIflytekEngine");
        engineHelper.iflytekEngine = iflytekEngine;
        SpeechEngine aliYunEngine = CommonUtils.createAliYunEngine(
                "YOUR_ALIYUN_APP_KEY",
                new AliYunTtsPreTask());
        // engine and batchHelper are the same object, so both engines end up in one EngineState.
        EngineState aliYunHelper = (EngineState) ((TtsBatchHelper) engine).engineManager;
        Logger.debug("MultiEngineHelperImpl", "initAliYunEngine");
        aliYunHelper.aliyunEngine = aliYunEngine;

        mp3Decoder = new Mp3DecodeHelperImpl();
        mergeHelper = new PcmMergeHelper();
        mixHelper = new PcmMixHelper();

        ((TtsBatchHelper) engine).setMinMaxValue(0.001f, 10);
        ((TtsBatchHelper) engine).setMaxPreHandlerLength(70);

        // Looping is switched on, and PreviewEngineCallback receives the engine's events and
        // drives every later stage.
        TtsBatchHelper helper = (TtsBatchHelper) engine;
        helper.loop = true;
        helper.listener = new PreviewEngineCallback(this);
        // Registered once here. cancel is the only place that removes it.
        PlayManager.instance.addPlayListener(playerListener);
    }
    /**
     * Each call returns a new DecodeCallbackImpl bound to the given preview.
     */
    public static DecodeListener createDecodeCallback(PreviewDataImpl preview) {
        return new DecodeCallbackImpl(preview);
    }

    @Override
    public void init(File bgMusic, PlaybackConfig config) {
        if (bgMusic != null) {
            Logger.debug(TAG, "init | bgMusicFile = " + bgMusic.getAbsolutePath());
        } else {
            Logger.debug(TAG, "init | no bg music.");
        }

        // Kept for later stages: PreviewEngineCallback picks how to prepare the background from
        // bgMusicFile and reads the voice volume from ttsConfig.
        bgMusicFile = bgMusic;
        ttsConfig = config;

        if (bgMusicFile != null) {
            Logger.debug(TAG, "startBatchTts | bgMusicFile = " + bgMusicFile.getAbsolutePath());
        } else {
            Logger.debug(TAG, "startBatchTts | no bg music");
        }
        // Reset so a repeated init starts the combined scale from zero.
        progress = 0;

        // 0 - 100.
        // 100 - (segmentCount + 100).
        // (segmentCount + 100) - (segmentCount + 200).

        TtsParams[] params;

        if (TextUtils.isEmpty(voiceName)) {
            // A single request covers the book path, using sample rate 16000 and format pcm. That
            // rate matches the one passed to the mixer and the player.
            TtsParams.Builder builder = new TtsParams.Builder(
                    config.bookPath, StoragePaths.instance.getTtsTempDir());
            builder.voiceName = config.speaker.getSpeakerCode();
            builder.sampleRate = 16000;
            builder.audioFormat = "pcm";
            builder.volume = config.speakerVolume;
            builder.speed = config.speechSpeed;
            builder.pitch = config.speechIntonation;
            builder.muteDuration = 200;
            // The speaker's engine type string must parse as an int, or parseInt throws
            // NumberFormatException.
            builder.engineType = Integer.parseInt(config.speaker.getSpeakerEngineType());
            params = new TtsParams[] {
                    builder.build()
            };
        } else {
            List<PlaybackItem> mm = PlaybackQueue.getInstance().getValidItems();
            params = new TtsParams[mm.size()];
            Iterator<PlaybackItem> iterator = mm.iterator();
            if (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next());
                StoragePaths.instance.getTtsTempDir();
                throw null;
            }
        }

        ((TtsBatchHelper) engine).prepareTtsContent(params);
    }

    @Override
    public void setVolume(int vol) {
        PlayManager.instance.seekTo(vol);
    }

    @Override
    public void setCallback(PreviewListener listener) {
        callback = listener;
    }

    /**
     * Stops the stages in pipeline order: decode, TTS, merge thread, mix thread. The player
     * listener is removed before pausing, so no further player events reach the callback.
     */
    @Override
    public void cancel() {
        ((Mp3DecodeHelperImpl) mp3Decoder).stopDecode();
        ((TtsBatchHelper) engine).stopBatchTts();

        PcmMergeHelper merger = (PcmMergeHelper) mergeHelper;
        Logger.debug("MergePcmHelperImpl", "stopMerge");
        PcmMergeHelper.MergeTask mergeThread = merger.mergeTask;
        // The thread field stays null until a merge has been started, so it is checked before use.
        if (mergeThread != null) {
            mergeThread.running = false;
            mergeThread.interrupt();
        }

        PcmMixHelper mixer = (PcmMixHelper) mixHelper;
        Logger.debug("PcmMixHelperImpl", "stopMix");
        // Same null check as for the merge thread; no mix thread exists until a mix has started.
        PcmMixHelper.MixTask mixThread = mixer.mixTask;
        if (mixThread != null) {
            mixThread.isRun = false;
            mixThread.interrupt();
        }

        PlayManager.instance.removePlayListener(playerListener);
        PlayManager.instance.pause();
    }
    @Override
    public void pause() {
        PlayManager.instance.pause();
    }

    @Override
    public void setLooping(boolean loop) {
    }

    @Override
    public void play() {
        // Plays the mix path as raw PCM at 16000, the same rate used for synthesis and mixing. It
        // is the same path given to the final mix stage.
        PlayerConfig.Builder builder = new PlayerConfig.Builder(
                        2, 16000, 1, StoragePaths.instance.getTtsMixPath());
        builder.streamType = 3;
        PlayerConfig config = new PlayerConfig(builder);
        PlayManager.instance.playPcm(config);
    }
}
