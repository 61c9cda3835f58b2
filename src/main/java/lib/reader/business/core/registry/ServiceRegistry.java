package lib.reader.business.core.registry;

import java.util.HashMap;
import java.util.Map;

/**
 * Services of the app by id, plus the one used for ids that nothing registered.
 */
public class ServiceRegistry {
    public static ServiceRegistry instance;

    public final Map<String, Object> services = new HashMap<>();
    public Object defaultService;

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
        return instance;
    }

    public synchronized void register(String id, Object service) {
        services.put(id, service);
    }

    public synchronized void setDefaultService(Object service) {
        defaultService = service;
    }
}
