package common.util;

import android.app.Application;

import app.log.Logger;
import app.tts.AliYunTtsPreTask;
import app.tts.TtsNoopPreTask;
import tts.batch.SpeechEngine;

/**
 * Speech engine factories and the shared exception handler.
 */
public class CommonUtils {

    /**
     * Engine type 1: needs no access token, so its pre-task speaks at once.
     */
    public static SpeechEngine createIflytekEngine(Application application, String appId, TtsNoopPreTask preTask) {
        return new SpeechEngine(1, appId, preTask);
    }

    /**
     * Engine type 2: its pre-task fetches the access token before each request.
     */
    public static SpeechEngine createAliYunEngine(String appKey, AliYunTtsPreTask preTask) {
        return new SpeechEngine(2, appKey, preTask);
    }

    public static void handleException(Exception e) {
        Logger.errorWithThrowable("CommonUtils", "handleException", e);
    }
}
