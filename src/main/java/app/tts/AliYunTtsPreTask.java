/*
 * Supplies an access token before a speech job starts speaking. onPrepared first reads a cached
 * "token,expireTime" string from preferences; if the expiry lies more than 20000 seconds ahead, it
 * speaks with the cached token at once. Otherwise it requests a new token over HTTP, caches the
 * response data and speaks with its token part; on failure it reports the item to the owning
 * batch's listener. The job passed in must be an EngineSpeakTask, since every path casts it.
 */
package app.tts;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log.Logger;
import app.settings.SettingManager;
import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.apptoken.AppTokenHttpHelperImpl;
import com.ixrovan.reader.business.http.apptoken.AppTokenResponse;
import request.RequestListener;
import tts.batch.EngineSpeakTask;
import tts.batch.TtsBatchListener;
import tts.batch.TtsJob;
import tts.batch.TtsSessionListener;

public class AliYunTtsPreTask implements TtsSessionListener {

    public AppTokenHttpHelperImpl tokenHelper = new AppTokenHttpHelperImpl();

    @Override
    public void onPrepared(TtsJob job) {

        // The cached value has the form "token,expireTime".
        SettingManager instance = SettingManager.getInstance("Reader_PREFERENCE_v1");
        // An empty default means a first run goes straight to the token request.
        String tokenExpireTimeString = instance.getString("key_access_token_expire_time", "");
        Logger.debug("AliYunTtsHelperImpl", "doPreTts | tokenExpireTimeString isEmpty = " + TextUtils.isEmpty(tokenExpireTimeString));
        if (!TextUtils.isEmpty(tokenExpireTimeString)) {
            String[] tokenExpireTime = tokenExpireTimeString.split(",");
            Logger.debug("AliYunTtsHelperImpl",
                    "doPreTts | tokenExpireTime parts = " + tokenExpireTime.length);
            try {
                // A cached value with no comma makes index 1 throw, and a non-numeric expiry makes
                // parseLong throw; the catch ignores both and falls through to a fresh request.
                long tokenExpireTimeLong = Long.parseLong(tokenExpireTime[1]);
                // Milliseconds divided by 1000 give seconds, the unit of the cached expiry.
                long curTime = System.currentTimeMillis() / 1000;
                Logger.debug("AliYunTtsHelperImpl", "doPreTts | tokenExpireTimeLong = " + tokenExpireTimeLong + ", curTime = " + curTime);
                // Example: with an expiry of 100000, a current time of 70000 passes (70000 <
                // 80000) and uses the cache, while 85000 fails and fetches a new token.
                if (curTime < tokenExpireTimeLong - 20000L) {
                    Logger.debug("AliYunTtsHelperImpl", "doPreTts | curTime < tokenExpireTimeLong - 20000, so return cache.");
                    String appTokenPrevious = tokenExpireTime[0];
                    ((EngineSpeakTask)job).speakChild(appTokenPrevious);
                    return;
                }
            } catch (Exception ignored) {
            }
        }
        // Reached on a missing, unparsable or near-expiry cache.
        tokenHelper.syncRequest("https://tts-token.example:9001/reader_api/get_access_token", new BaseParams(), new RequestListener() {
            @Override
            public void onStart(Object t) {

            }

            @Override
            public void onSuccess(Object result) {
                AppTokenResponse tokenResponse = (AppTokenResponse) result;

                // The data string is stored unchanged, so the next onPrepared reads it in the same
                // "token,expireTime" form.
                SettingManager.getInstance("Reader_PREFERENCE_v1").putString("key_access_token_expire_time", tokenResponse.getData());

                // Data with no comma yields an empty token, which is still passed to speakChild.
                String appTokenPrevious = getAppTokenPrevious(tokenResponse.getData());

                ((EngineSpeakTask)job).speakChild(appTokenPrevious);

            }

            @Override
            public void onFailed(String resultCode, String message) {

                EngineSpeakTask engineSpeakTask = (EngineSpeakTask) job;
                TtsBatchListener listener = engineSpeakTask.owner.listener;
                // resultCode must be a decimal integer string, or parseInt throws; with no
                // listener the failure is not reported.
                if (listener != null)
                    listener.onItemFailed(engineSpeakTask.childInfo, Integer.parseInt(resultCode), message, engineSpeakTask.owner.curIndex, engineSpeakTask.owner.totalSize, 2);

            }


        });
    }



    @NonNull
    private String getAppTokenPrevious(String data) {
        // Returns the text before the first comma, or an empty string when data is null, empty or
        // has no comma.
        String appTokenPrevious = "";
        if (!TextUtils.isEmpty(data) && data.contains(",")) {
            String[] split = data.split(",");
            appTokenPrevious = split[0];
        }
        return appTokenPrevious;
    }
}
