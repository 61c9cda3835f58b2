/*
 * Implements the analytics contract on the UMeng SDK. Setup follows the SDK's two steps: preInit
 * registers the app and channel and turns SDK logging off, then config performs the full init for
 * a phone device and turns on automatic page collection. Login and logout map to UMeng profile
 * sign-in and sign-off, and events go to MobclickAgent.
 */
package reader.datastat;

import android.app.Application;

import app.log.Logger;

import app.settings2.AppUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import ad.AdApplication;

import java.util.Map;

public class UMengDataStatHelperImpl implements DataStatHelper {
    public Application application;

    public UMengDataStatHelperImpl(Application application) {
        this.application = application;
    }

    @Override
    public void preInit() {
        // The channel comes from the manifest meta-data key READER_CHANNEL, read through
        // AdApplication.instance rather than the stored application, so that static must already
        // be set when this runs.
        String channel_name = AppUtils.getMetaDataString(AdApplication.instance.application, "READER_CHANNEL");
        Logger.debug("UMengDataStatHelperImpl", "preInit | channel_name = " + channel_name);
        UMConfigure.preInit(application, "YOUR_UMENG_APP_KEY", channel_name);
        UMConfigure.setLogEnabled(false);
    }

    @Override
    public void config() {
        String channel_name = AppUtils.getMetaDataString(AdApplication.instance.application, "READER_CHANNEL");
        Logger.debug("UMengDataStatHelperImpl", "config | channel_name = " + channel_name);
        UMConfigure.init(application, "YOUR_UMENG_APP_KEY", channel_name, UMConfigure.DEVICE_TYPE_PHONE, "");
        //Collect page data automatically
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void login(String provider, String id) {
        Logger.debug("UMengDataStatHelperImpl", "login | provider = " + provider + ", id = " + id);
        MobclickAgent.onProfileSignIn(provider, id);
    }

    @Override
    public void logout() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void trackEventObject(String eventId, Map<String, Object> objectMap) {
        Logger.debug("UMengDataStatHelperImpl", "eventObject | eventId = " + eventId + ", objectMap = " + AppUtils.defaultGson.toJson(objectMap));
        // Uses the Application passed to the constructor as context, and the map is sent as given.
        MobclickAgent.onEventObject(application, eventId, objectMap);
    }
}
