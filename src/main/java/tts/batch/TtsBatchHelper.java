/*
 * Splits one or more TtsParams into a list of child items and synthesizes them one at a time into
 * cached .data files under the first param's output directory. prepareTtsContent must run first:
 * it builds childInfoList and resets the cursor. Each doTts call then advances curIndex and
 * handles one item, either a pause written as silence or speech sent to one of the two engines
 * held in EngineState. Results come back through a TtsResultListener per item, which times the
 * file, chains begin and end times, and calls doTts again when loop is set. All work runs on one
 * static single-thread executor shared by every instance.
 */
package tts.batch;

import android.text.TextUtils;

import app.common.util.text.StringUtils;
import app.file.FileUtils;
import app.log.Logger;
import app.task2.NameRunnable;
import app.settings2.AppUtils;
import content.ContentHandler;
import content.ContentHandlerHelper;
import content.TtsChildInfo;
import model.TtsParams;
import app.common.ui.widget.toast.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class TtsBatchHelper implements TtsEngine {
    /**
     * Cast to ContentHandlerHelper wherever it is used, so it must keep that type.
     */
    public ContentHandler childInfoProvider;
    /**
     * Typed as TtsMarker but cast to EngineState in doTts and stopBatchTts, so replacing it with
     * another TtsMarker breaks both.
     */
    public TtsMarker engineManager;
    /**
     * Starts as a CopyOnWriteArrayList. The one-param path of prepareTtsContent swaps in the
     * splitter's own list instead.
     */
    public List<TtsChildInfo> childInfoList;
    public TtsBatchListener listener;
    /**
     * Refreshed from childInfoList.size() at the start of each doTts task and reported as the
     * total in item callbacks.
     */
    public int totalSize;
    /**
     * The last item given a time range. It is null after prepareTtsContent, so the next item
     * starts at 0.
     */
    public TtsChildInfo curChild;
    /**
     * Set to -1 by prepareTtsContent. Each doTts task increments it before reading, so the first
     * call handles item 0.
     */
    public int curIndex;
    /**
     * Set from the first param's outputPath; every cached speech and pause file is written here.
     */
    public String cacheDir;
    /**
     * Volatile because doTts reads it on the caller thread while the executor and engine callback
     * threads clear it. It is true from a doTts call until that item's result arrives.
     */
    public volatile boolean ttsRunning;
    /**
     * When true, each successful or cached item starts the next one through doTts. When false, the
     * caller must call doTts for every item.
     */
    public boolean loop;

    /**
     * Static, so all instances share one queue. Tasks run strictly in submit order, and
     * stopBatchTts on any instance cancels all of them.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every submitted task's future is added here; entries are removed only by stopBatchTts.
     */
    public static final CopyOnWriteArrayList<Future> futures = new CopyOnWriteArrayList<>();

    public TtsBatchHelper() {
        this.childInfoList = new CopyOnWriteArrayList<>();
        this.childInfoProvider = new ContentHandlerHelper();
        this.engineManager = new EngineState();
    }

    /**
     * Estimates playback length in milliseconds from the file size, assuming two bytes per sample
     * (16-bit, one channel). A file that cannot be opened counts as 0 bytes, giving 0 ms.
     */
    public static int getTimeByFile(TtsBatchHelper ttsBatchHelper, String path, int sampleRate) {
        File file = new File(path);
        FileInputStream fileInputStream = null;
        long available;
        try {
            fileInputStream = new FileInputStream(file);
            available = fileInputStream.available();
        } catch (Exception unused) {
            available = 0L;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception unused2) {
                }
            }
        }
        // 16-bit samples: bytes per second / 1000 = bytes per millisecond
        int bytesPerSecond = sampleRate * 2;
        // Example: sampleRate 16000 gives 32000 bytes per second, or 32 per millisecond, so 48000
        // bytes is 1500 ms. The integer division truncates (22050 gives 44 per millisecond). A
        // sampleRate below 500 makes the divisor 0 and throws ArithmeticException.
        int time = ((int) available) / (bytesPerSecond / 1000);
        Logger.debug("TtsBatchHelperImpl", "getTimeByFile | path = " + path + ", time = " + time);
        return time;
    }

    /**
     * Places an item right after the previous one on a shared millisecond timeline and makes it
     * the new curChild. Example: previous end 1500 and time 500 give begin 1500 and end 2000; with
     * no previous item the range runs from 0 to time. Items must finish in list order for the
     * chain to match playback order.
     */
    public static void assignTimeRange(TtsBatchHelper ttsBatchHelper, TtsChildInfo ttsChildInfo, int time) {
        TtsChildInfo previousChild = ttsBatchHelper.curChild;
        if (previousChild != null) {
            long previousEnd = previousChild.endPlayTime;
            ttsChildInfo.beginPlayTime = previousEnd;
            ttsChildInfo.endPlayTime = previousEnd + time;
        } else {
            ttsChildInfo.beginPlayTime = 0L;
            ttsChildInfo.endPlayTime = 0L + time;
        }
        ttsBatchHelper.curChild = ttsChildInfo;
    }

    /**
     * Handles exactly one item per call, on the executor thread. It returns at once while an item
     * is still in flight, so a call made before the previous result arrives is dropped, not
     * queued.
     */
    public final void doTts() {
        if (this.ttsRunning) {
            Logger.debug("TtsBatchHelperImpl", "doTts | current is ttsing, so retutn.");
            return;
        }
        // Set on the caller thread before submitting, so a second call sees it even before the
        // task runs.
        this.ttsRunning = true;
        NameRunnable nameRunnable = new NameRunnable(new Runnable() {
            @Override
            public void run() {
                TtsBatchHelper helper = TtsBatchHelper.this;
                // Advance first: the -1 from prepareTtsContent becomes 0 on the first call.
                helper.curIndex++;
                helper.totalSize = helper.childInfoList.size();
                StringUtils.logValue(StringUtils.newStringBuilder("doTts | mTotalSize = ").append(TtsBatchHelper.this.totalSize).append(", mCurIndex = "), TtsBatchHelper.this.curIndex, "TtsBatchHelperImpl");
                final TtsBatchHelper current = TtsBatchHelper.this;
                int total = current.totalSize;
                // End of batch or empty list: clear the flag and report the whole list. curIndex
                // stays past the end, so any further call reports completion again.
                if (total <= 0 || current.curIndex > total - 1) {
                    Logger.debug("TtsBatchHelperImpl", StringUtils.newStringBuilder("doTts | onCompleted , mTtsChildInfoList = ").append(AppUtils.defaultGson.toJson(TtsBatchHelper.this.childInfoList)).toString());
                    TtsBatchHelper finished = TtsBatchHelper.this;
                    finished.ttsRunning = false;
                    TtsBatchListener ttsBatchListener = finished.listener;
                    if (ttsBatchListener != null) {
                        ttsBatchListener.onAllCompleted(finished.childInfoList);
                        return;
                    }
                    return;
                }
                final TtsChildInfo ttsChildInfo = current.childInfoList.get(current.curIndex);
                // One listener per item carries that item into every engine callback.
                final TtsResultListener ttsResultListener = new TtsResultListener(TtsBatchHelper.this, ttsChildInfo);
                StringUtils.logValue(StringUtils.newStringBuilder("doTts | ttsType = "), ttsChildInfo.type, "TtsBatchHelperImpl");
                int type = ttsChildInfo.type;
                // Type 1 is speech and type 2 is a pause; any other type returns here without
                // reporting a result.
                if (type != 1) {
                    // type 2: pause symbol, written as silent data of the given length
                    if (type == 2) {
                        try {
                            // content holds seconds, so "0.5" gives 500 ms. Non-numeric content
                            // throws NumberFormatException, which is reported through onFailed
                            // with code -1.
                            int timeMills = (int) (Float.parseFloat(ttsChildInfo.content) * 1000.0f);
                            // Pauses of equal length share one cached file.
                            final String timeSymbolFileName = TtsBatchHelper.this.getTimeSymbolFileName(timeMills);
                            if (FileUtils.fileExists(timeSymbolFileName)) {
                                Logger.debug("TtsBatchHelperImpl", "doTts | time symbol file exist, so not create file, timeSymbolFullPath = " + timeSymbolFileName);
                                // Cleared before the listener call because onAlreadySuccess may
                                // call doTts, whose guard would otherwise drop that call.
                                TtsBatchHelper.this.ttsRunning = false;
                                ttsResultListener.onAlreadySuccess(timeSymbolFileName, ttsChildInfo.engineType);
                                return;
                            }
                            // Writes zero bytes at sampleRate*2/1000 per millisecond. For 16000 Hz
                            // and 500 ms that is 32 * 500 = 16000 bytes, which getTimeByFile reads
                            // back as 500 ms.
                            byte[] silence = new byte[(ttsChildInfo.sampleRate * 2) / 1000 * timeMills];
                            FileUtils.writeBytes(timeSymbolFileName, silence, false, false);
                            TtsBatchHelper.this.ttsRunning = false;
                            ttsResultListener.onSuccess(timeSymbolFileName, ttsChildInfo.engineType);
                            return;
                        } catch (Exception e) {
                            Logger.error("TtsBatchHelperImpl", "doTts | time symbol failed, e = " + e);
                            TtsBatchHelper.this.ttsRunning = false;
                            ttsResultListener.onFailed(-1, String.valueOf(e.getMessage()), ttsChildInfo.engineType);
                            return;
                        }
                    }
                    return;
                }
                TtsBatchHelper fileOwner = TtsBatchHelper.this;
                int engineType = ttsChildInfo.engineType;
                String content = ttsChildInfo.content;
                String ttsDataFileName;
                // The cache key covers engine, text, voice, speed, pitch and muteDuration, plus
                // the emotion fields only when emoCatalog is set. Volume, sampleRate and
                // audioFormat are not part of it, so items differing only in those reuse the same
                // file.
                if (!TextUtils.isEmpty(ttsChildInfo.emoCatalog)) {
                    ttsDataFileName = engineType + "_" + content + "_" + ttsChildInfo.voiceName + "_" + ttsChildInfo.speed + "_" + ttsChildInfo.pitch + "_" + ttsChildInfo.muteDuration + "_" + ttsChildInfo.emoCatalog + "_" + ttsChildInfo.emoIntensity;
                } else {
                    ttsDataFileName = engineType + "_" + content + "_" + ttsChildInfo.voiceName + "_" + ttsChildInfo.speed + "_" + ttsChildInfo.pitch + "_" + ttsChildInfo.muteDuration;
                }
                Logger.debug("TtsBatchHelperImpl", "getTtsDataFileName | engineType = " + engineType + ", ttsContent = " + content + ", voiceName = " + ttsChildInfo.voiceName + ", speed = " + ttsChildInfo.speed + ", pitch = " + ttsChildInfo.pitch + ", ttsVolume = " + ttsChildInfo.volume + ", ttsDataFileName = " + ttsDataFileName);
                // Hashing with md5 turns arbitrary text into a fixed-length file name under
                // cacheDir.
                final String ttsFullPath = fileOwner.cacheDir + "/" + ToastUtils.md5(ttsDataFileName) + ".data";
                Logger.debug("TtsBatchHelperImpl", "getTtsDataFileName | md5TtsDataFileName = " + ttsFullPath);
                // A cached file skips the engine entirely and is reported through
                // onAlreadySuccess.
                if (FileUtils.fileExists(ttsFullPath)) {
                    StringUtils.logString("doTts | child tts file exist, so not tts, ttsFullPath = ", ttsFullPath, "TtsBatchHelperImpl");
                    TtsBatchHelper.this.ttsRunning = false;
                    ttsResultListener.onAlreadySuccess(ttsFullPath, ttsChildInfo.engineType);
                    return;
                }
                TtsMarker ttsMarker = TtsBatchHelper.this.engineManager;
                int selectedEngineType = ttsChildInfo.engineType;
                // Runs once the engine is ready. It wraps the item into an EngineSpeakTask and
                // hands it to the engine's session listener rather than speaking directly.
                TtsEventMarker readyCallback = new TtsEventMarker() {
                    @Override
                    public void onReady(TtsEngine2 readyEngine) {
                        TtsBatchHelper speakOwner = TtsBatchHelper.this;
                        TtsChildInfo childInfo = ttsChildInfo;
                        String dataPath = ttsFullPath;
                        TtsCallback ttsCallback = ttsResultListener;
                        ExecutorService executorService = TtsBatchHelper.executor;
                        readyEngine.getListener().onPrepared(new EngineSpeakTask(speakOwner, childInfo, dataPath, readyEngine, ttsCallback));
                    }
                };
                EngineState engineState = (EngineState) ttsMarker;
                Logger.debug("MultiEngineHelperImpl", "handleSelectEngine | engineType = " + selectedEngineType);
                // Type 2 selects the aliyun engine and any other value the iflytek engine. The
                // chosen field must already be assigned, since it is dereferenced below.
                TtsEngine2 engine = 2 == selectedEngineType ? engineState.aliyunEngine : engineState.iflytekEngine;
                // A ready engine gets the task at once. Otherwise start is called, and
                // EngineInitCallback sets the ready flag and delivers the task when the engine
                // reports onFinished.
                if (2 == selectedEngineType) {
                    if (engineState.aliyunReady) {
                        Logger.debug("MultiEngineHelperImpl", "handleSelectEngine | aliYun engine already init, so return.");
                        readyCallback.onReady(engine);
                        return;
                    }
                } else if (engineState.iflytekReady) {
                    Logger.debug("MultiEngineHelperImpl", "handleSelectEngine | iflytek engine already init, so return.");
                    readyCallback.onReady(engine);
                    return;
                }
                // On this path ttsRunning stays true until the item's TtsResultListener reports
                // success.
                engine.start(new EngineInitCallback(engineState, selectedEngineType, readyCallback, engine));
            }
        }, "TtsBatchHelperImpl[doTts]");
        // The future is kept so stopBatchTts can cancel a queued or running task.
        futures.add(executor.submit(nameRunnable));
    }

    /**
     * Maps a pause length to its cache path: the decimal milliseconds, md5-hashed, under cacheDir.
     * For example, 500 hashes the string "500".
     */
    public String getTimeSymbolFileName(int i) {
        String timeSymbolFileName = "" + i;
        Logger.debug("TtsBatchHelperImpl", "getTimeSymbolFileName | timeMills = " + i + "ms, timeSymbolFileName = " + timeSymbolFileName);
        String str = this.cacheDir + "/" + ToastUtils.md5(timeSymbolFileName) + ".data";
        StringUtils.logString("getTimeSymbolFileName | md5TimeSymbolFileName = ", str, "TtsBatchHelperImpl");
        return str;
    }

    @Override
    public void prepareTtsContent(final TtsParams... ttsParamsArr) {
        Logger.debug("TtsBatchHelperImpl", "prepareTtsContent");
        this.cacheDir = ttsParamsArr[0].outputPath;
        FileUtils.makeDirs(ttsParamsArr[0].outputPath);
        TtsBatchListener ttsBatchListener = this.listener;
        if (ttsBatchListener != null) {
            ttsBatchListener.onStart();
        }
        NameRunnable nameRunnable = new NameRunnable(new Runnable() {
            @Override
            public void run() {
                Logger.debug("TtsBatchHelperImpl", "prepareTtsContent | run, start string2List");
                TtsBatchHelper helper = TtsBatchHelper.this;
                // Resets the cursor and timeline so the next doTts starts at item 0 with begin
                // time 0.
                helper.curChild = null;
                helper.curIndex = -1;
                TtsParams[] paramsArray = ttsParamsArr;
                if (paramsArray == null || paramsArray.length <= 0) {
                    Logger.error("TtsBatchHelperImpl", "ttsParamsList2TtsChildInfoList | ttsParamsList is null, so return.");
                } else {
                    int i = 0;
                    // With one param, the splitter's list replaces childInfoList as returned,
                    // keeping whatever index values it set.
                    if (paramsArray.length == 1) {
                        Logger.debug("TtsBatchHelperImpl", "ttsParamsList2TtsChildInfoList | ttsParams length == 1, so direct set value.");
                        ContentHandler contentHandler = helper.childInfoProvider;
                        TtsParams ttsParams = paramsArray[0];
                        ContentHandlerHelper contentHandlerHelper = (ContentHandlerHelper) contentHandler;
                        helper.childInfoList = contentHandlerHelper.splitToChildInfos(ttsParams);
                    } else {
                        // With several params, the children of all params are appended in order
                        // and renumbered across the whole batch. For example, params that split
                        // into 2 and 3 children give indices 0 to 4.
                        helper.childInfoList.clear();
                        int length = paramsArray.length;
                        int index = 0;
                        while (i < length) {
                            TtsParams ttsParams = paramsArray[i];
                            List<TtsChildInfo> splitToChildInfos = ((ContentHandlerHelper) helper.childInfoProvider).splitToChildInfos(ttsParams);
                            if (splitToChildInfos.size() > 0) {
                                for (TtsChildInfo ttsChildInfo : splitToChildInfos) {
                                    ttsChildInfo.index = index;
                                    index++;
                                    helper.childInfoList.add(ttsChildInfo);
                                }
                            }
                            i++;
                        }
                    }
                }
                Logger.debug("TtsBatchHelperImpl", StringUtils.newStringBuilder("prepareTtsContent | run, end string2List, mTtsChildInfoList = ").append(AppUtils.defaultGson.toJson(TtsBatchHelper.this.childInfoList)).toString());
                TtsBatchHelper prepared = TtsBatchHelper.this;
                TtsBatchListener preparedListener = prepared.listener;
                if (preparedListener != null) {
                    preparedListener.onContentPrepared(prepared.childInfoList);
                }
            }
        }, "TtsBatchHelperImpl[prepareTtsContent]");
        futures.add(executor.submit(nameRunnable));
    }

    @Override
    public void setMaxPreHandlerLength(int i) {
        ContentHandlerHelper contentHandlerHelper = (ContentHandlerHelper) this.childInfoProvider;
        Logger.debug("ContentHandlerHelperImpl", "setMaxPreHandlerLength | maxPreHandlerLength = " + i);
        if (i <= 0) {
            Logger.debug("ContentHandlerHelperImpl", "setMaxPreHandlerLength | because set maxPreHandlerLength <= 0, so return.");
        } else {
            contentHandlerHelper.maxPreLength = i;
            StringUtils.logValue(StringUtils.newStringBuilder("setMaxPreHandlerLength | final mMaxPreHandlerLength = "), contentHandlerHelper.maxPreLength, "ContentHandlerHelperImpl");
        }
    }

    @Override
    public void setMinMaxValue(float f, float f2) {
        ContentHandlerHelper contentHandlerHelper = (ContentHandlerHelper) this.childInfoProvider;
        contentHandlerHelper.minValue = f;
        contentHandlerHelper.maxValue = f2;
        Logger.debug("ContentHandlerHelperImpl", StringUtils.newStringBuilder("setMinMaxValue | mMinValue = ").append(contentHandlerHelper.minValue).append(", mMaxValue = ").append(contentHandlerHelper.maxValue).toString());
    }

    @Override
    public void stopBatchTts() {
        Logger.debug("TtsBatchHelperImpl", "stopBatchTts");
        for (Future future : futures) {
            future.cancel(true);
        }
        futures.clear();
        this.ttsRunning = false;
        EngineState engineState = (EngineState) this.engineManager;
        TtsEngine2 iflytekEngine = engineState.iflytekEngine;
        if (iflytekEngine != null) {
            iflytekEngine.stop();
        }
        TtsEngine2 aliyunEngine = engineState.aliyunEngine;
        if (aliyunEngine != null) {
            aliyunEngine.stop();
        }
    }
}
