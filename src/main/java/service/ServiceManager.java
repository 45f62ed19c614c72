/*
 * Keeps one instance of each service in an enum-keyed map filled once at class load; getService
 * returns null for any type not put there.
 */
package service;

import java.util.EnumMap;
import java.util.Map;

import settings.SettingsService;

/**
 * Hands out the app's shared services by type.
 */
public final class ServiceManager {
    private static final Map<ServiceType, Object> SERVICES = new EnumMap<>(ServiceType.class);

    static {
        SERVICES.put(ServiceType.SERVICE_SETTING, new SettingsService());
    }

    private ServiceManager() {
    }

    public static Object getService(ServiceType type) {
        return SERVICES.get(type);
    }
}
