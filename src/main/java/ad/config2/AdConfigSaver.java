/*
 * When the ad configuration loads, serializes the AdConfigInfo to JSON with the shared Gson and
 * stores it under "key_ad_config" in the "Reader_PREFERENCE_v1" settings. Start and failure leave
 * the stored value untouched.
 */
package ad.config2;

import app.settings.SettingManager;
import app.settings2.AppUtils;
import ad.config.AdConfigCallback;
import com.ixrovan.reader.business.http.ad.AdConfigInfo;

public class AdConfigSaver implements AdConfigCallback {
    @Override
    public void onConfigLoaded(String str, AdConfigInfo adConfigInfo, String str2) {
        SettingManager instance = SettingManager.getInstance("Reader_PREFERENCE_v1");
        String json = AppUtils.defaultGson.toJson(adConfigInfo);
        instance.delegate.putString("key_ad_config", json);
    }

    @Override
    public void onConfigFailed(String str, String str2, String str3) {
    }

    @Override
    public void onConfigStart(String str) {
    }
}
