package service;

/**
 * The services ServiceManager hands out.
 */
public enum ServiceType {
    SERVICE_SETTING
}
