/*
 * Contract for an analytics backend: two-step setup, signing a user profile in and out, and
 * sending named events with parameter maps.
 */
package reader.datastat;

import java.util.Map;

/**
 * @description: 数据统计帮助者
 */
public interface DataStatHelper {
    void preInit();

    void config();

    void login(String provider, String id);

    void logout();

    /**
     * 数据统计
     */
    void trackEventObject(String eventId, Map<String, Object> objectMap);
}
