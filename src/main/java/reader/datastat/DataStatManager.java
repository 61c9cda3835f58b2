/*
 * Front for the analytics contract that hands every call to one backend, the UMeng-based helper
 * built in the constructor, so callers depend only on the interface. Event tracking is also logged
 * here, with the parameter map rendered as JSON through the shared Gson, before it is forwarded.
 */
package reader.datastat;

import android.app.Application;

import app.log.Logger;

import app.settings2.AppUtils;

import java.util.Map;

/**
 * @description: 数据统计管理者
 */
public class DataStatManager implements DataStatHelper {
    /**
     * Static slot for a shared manager; nothing in this class assigns it.
     */
    public static DataStatManager instance;
    public final DataStatHelper delegate;

    public DataStatManager(Application application) {
        delegate = new UMengDataStatHelperImpl(application);
    }

    @Override
    public void preInit() {
        delegate.preInit();
    }

    @Override
    public void config() {
        delegate.config();
    }

    @Override
    public void login(String provider, String id) {
        delegate.login(provider, id);
    }

    @Override
    public void logout() {
        delegate.logout();
    }

    @Override
    public void trackEventObject(String eventId, Map<String, Object> objectMap) {
        Logger.debug("DataStatManager", "eventObject | eventId = " + eventId + ", objectMap = " + AppUtils.defaultGson.toJson(objectMap));
        delegate.trackEventObject(eventId, objectMap);
    }

}
