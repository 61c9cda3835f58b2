/*
 * Copies the ad switch from each loaded global configuration into "key_ad_open" of the
 * "Reader_PREFERENCE_v1" settings, the value AdOpenChecker reads. The start and failure callbacks
 * do nothing.
 */
package ad.config2;

import app.settings.SettingManager;
import ad.config.GlobalConfigCallback;
import com.ixrovan.reader.business.http.globalconfig.GlobalConfigInfo;

public class AdOpenSaver implements GlobalConfigCallback {
    @Override
    public void onGlobalConfigLoaded(GlobalConfigInfo globalConfigInfo, String str) {
        SettingManager instance = SettingManager.getInstance("Reader_PREFERENCE_v1");
        String adIsOpen = globalConfigInfo.getAdIsOpen();
        instance.delegate.putString("key_ad_open", adIsOpen);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(String str, String str2) {
    }
}
