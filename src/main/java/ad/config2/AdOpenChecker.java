/*
 * Reads the ad switch that AdOpenSaver stores under "key_ad_open" and reports it as a boolean.
 */
package ad.config2;

import app.log.Logger;
import app.settings.SettingManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import com.ixrovan.reader.business.http.globalconfig.IAdConfigConstant;

public class AdOpenChecker {

    public static final Executor executor = Executors.newSingleThreadExecutor();

    public static boolean isAdOpen() {
        SettingManager instance = SettingManager.getInstance("Reader_PREFERENCE_v1");
        boolean isOpen = true;
        // Only a stored value equal to AD_CONFIG_OPEN counts as open, and any other value yields
        // false. A missing value reads as AD_CONFIG_CLOSE.
        if (!IAdConfigConstant.AD_CONFIG_OPEN.equals(instance.delegate.getString("key_ad_open", IAdConfigConstant.AD_CONFIG_CLOSE))) {
            isOpen = false;
        }
        Logger.debug("QpyUtils", "isAdOpen | adIsOpenResult = " + isOpen);
        return isOpen;
    }
}
