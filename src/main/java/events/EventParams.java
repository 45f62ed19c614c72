package events;

/**
 * Analytics event parameters, as the tryout screen names them.
 */
public final class EventParams {

    private EventParams() {
    }

    public static final class EventParamsBuilder extends EventReporter.EventParamsBuilder {
    }
}
