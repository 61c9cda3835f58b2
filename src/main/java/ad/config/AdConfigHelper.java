/*
 * Drives the ad display chain. showBannerAd and showFullScreenAd first fetch the global config,
 * and the global callback checks VIP status before calling requestAdConfig for one ad type, whose
 * callback then loads the ad through the router. requestGlobalConfig writes the server's ad-open
 * flag into preferences before it notifies its callback. Each request method returns the HTTP
 * helper it started. isVip compares the response timestamp with the user's VIP expiry.
 */
package ad.config;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.log.Logger;
import request.RequestListener;
import app.settings.SettingManager;
import com.ixrovan.reader.business.http.BaseParams;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;
import com.ixrovan.reader.business.http.ad.QueryAdConfigHttpHelperImpl;
import com.ixrovan.reader.business.http.ad.QueryAdConfigParams;
import com.ixrovan.reader.business.http.ad.QueryAdConfigResponse;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigResponse;
import com.ixrovan.reader.business.http.globalconfig.QueryGlobalConfigInfoHttpHelperImpl;
import app.common.util.text.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 广告配置帮助类。
 * 在本类中，可以获取或更新广告配置，以及广告的展示。
 */
public class AdConfigHelper {

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    public static volatile AdConfigHelper instance = null;

    public AdConfigHelper() {
    }

    /**
     * Lazy singleton with double-checked locking. The outer null check skips the lock once the
     * instance exists. The inner check stops two threads that both passed the first check from
     * creating two instances.
     */
    public static AdConfigHelper getInstance() {
        if (instance == null) {
            synchronized (AdConfigHelper.class) {
                if (instance == null) {
                    instance = new AdConfigHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 请求连接广告的配置信息。
     *
     * @param adType   - 广告类型
     * @param callback - 回调
     * @return - 返回连接的帮助实现类。
     */
    public QueryAdConfigHttpHelperImpl requestAdConfig(final String adType,
                                                       final AdConfigCallback callback) {

        Logger.debug("AdConfigHelper", "reqAdConfig | adType = " + adType);

        QueryAdConfigHttpHelperImpl helper = new QueryAdConfigHttpHelperImpl();
        QueryAdConfigParams queryAdConfigParams = new QueryAdConfigParams();
        queryAdConfigParams.setAdType(adType);
        helper.request("https://readerapi.example:9001/reader_api/query_ad_config",
                queryAdConfigParams, new RequestListener() {
            @Override
            public void onStart(Object o) {
                // Every callback call in this listener is null-guarded, so with a null callback
                // the request still runs and its results are only logged.
                if (callback != null) {
                    callback.onConfigStart(adType);
                }
            }

            @Override
            public void onSuccess(Object o) {
                QueryAdConfigResponse response = (QueryAdConfigResponse) o;
                Logger.debug("AdConfigHelper", "reqAdConfig | onSuccess.");
                // Success needs a non-null response with at least one entry. Only the first entry
                // is used and any further entries are ignored.
                if (response != null && response.getAdConfigInfoList() != null
                        && response.getAdConfigInfoList().size() > 0) {
                    Logger.debug("AdConfigHelper", "reqAdConfig | onSuccess, "
                            + "update ad config success.");
                    AdConfigInfo adConfigInfo = response.getAdConfigInfoList().get(0);
                    // An entry with no app id or no ad code is reported as a failure with code -1.
                    // That is the same code and message used for an empty list.
                    if (adConfigInfo == null || TextUtils.isEmpty(adConfigInfo.getAppId())
                            || TextUtils.isEmpty(adConfigInfo.getAdCode())) {
                        Logger.error("AdConfigHelper", "reqAdConfig | adConfigInfo content "
                                + "is null, so return.");
                        if (callback != null) {
                            callback.onConfigFailed(adType, String.valueOf(-1),
                                    "response is empty.");
                        }
                        return;
                    }
                    if (callback != null) {
                        // The response timestamp becomes the date argument of onConfigLoaded.
                        callback.onConfigLoaded(adType, adConfigInfo, response.getTimestamp());
                    }
                    return;
                }
                if (callback != null) {
                    callback.onConfigFailed(adType, String.valueOf(-1), "response is empty.");
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                StringUtils.logConcat("reqAdConfig | onFailed, "
                        + "update ad config failed, code = ", code, ", msg = ", msg, "AdConfigHelper");
                if (callback != null) {
                    // Transport failures pass the code and message through unchanged.
                    callback.onConfigFailed(adType, code, msg);
                }
            }
        });

        return helper;
    }

    /**
     * 请求广告的开关是否打开。
     */
    public QueryGlobalConfigInfoHttpHelperImpl requestGlobalConfig(
            final GlobalConfigCallback callback) {
        QueryGlobalConfigInfoHttpHelperImpl helper = new QueryGlobalConfigInfoHttpHelperImpl();
        // The global config query sends only the base parameters, with no ad type.
        BaseParams queryAdConfigParams = new BaseParams();

        helper.request("https://readerapi.example:9001/reader_api/query_global_config",
                queryAdConfigParams, new RequestListener() {
                    @Override
                    public void onStart(Object o) {
                        BaseParams params = (BaseParams) o;
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        GlobalConfigResponse response = (GlobalConfigResponse) o;
                        Logger.debug("AdConfigHelper", "reqGlobalConfig | onSuccess.");
                        // Only a present global-config info counts as success. A null response or
                        // null info falls through to onFailed with code -1.
                        if (response != null && response.getGlobalConfigInfo() != null) {
                            Logger.debug("AdConfigHelper", "reqGlobalConfig | onSuccess, "
                                    + "update ad is open success.");
                            SettingManager settingManager = SettingManager.getInstance("Reader_PREFERENCE_v1");
                            String adIsOpen = response.getGlobalConfigInfo().getAdIsOpen();
                            // The ad-open flag is saved under key_ad_open before the callback
                            // runs, and whether or not a callback exists.
                            settingManager.delegate.putString("key_ad_open", adIsOpen);
                            if (callback != null) {
                                // This timestamp is the value the global callbacks later pass to
                                // isVip.
                                callback.onGlobalConfigLoaded(response.getGlobalConfigInfo(),
                                        response.getTimestamp());
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.onFailed(String.valueOf(-1), "response is empty");
                        }
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        StringUtils.logConcat("reqGlobalConfig | onFailed, "
                                + "update ad is open failed, code = ", code, ", msg = ", msg,
                                "AdConfigHelper");
                        if (callback != null) {
                            callback.onFailed(code, msg);
                        }
                    }
                });

        return helper;
    }

    /**
     * 显示banner广告。
     *
     * @param activity  - target activity
     * @param container - 容器
     */
    public void showBannerAd(final Activity activity, final ViewGroup container) {
        // Starts the banner chain. The container travels inside BannerGlobalCallback until
        // BannerConfigCallback loads the ad into it.
        requestGlobalConfig(new BannerGlobalCallback(this, activity, container));
    }

    /**
     * 展示全屏广告
     *
     * @param activity - target activity
     */
    public void showFullScreenAd(final Activity activity) {
        // Same chain as the banner path, but with no container, because the full-screen ad is
        // loaded with only the activity.
        requestGlobalConfig(new FullScreenGlobalCallback(this, activity));
    }

    /**
     * Returns true only when the timestamp, parsed as yyyy-MM-dd HH:mm:ss, falls strictly before
     * the expiry in epoch milliseconds. An expiry of zero or less returns false at once. A null or
     * malformed timestamp is logged and also gives false.
     */
    public static boolean isVip(AdConfigHelper adConfigHelper, String timestamp, long vipExpirationTime) {
        /// 1. 如果用户从来没有购买过VIP，直接返回false
        if (vipExpirationTime <= 0L) {
            Logger.debug("AdConfigHelper", "isVip | this user is never buy vip, so return");
            return false;
        }

        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared. Parsing uses the device's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        try {
            long response = simpleDateFormat.parse(timestamp).getTime();
            // Example: a parsed time of 1000 ms with an expiry of 2000 ms means VIP. When the two
            // values are equal the user is not VIP.
            return response < vipExpirationTime;
        } catch (Exception e) {
            Logger.errorWithThrowable("AdConfigHelper", "isVip", e);
        }

        return false;
    }
}
