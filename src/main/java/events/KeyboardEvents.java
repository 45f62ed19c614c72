package events;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts keyboard events.
 */
public final class KeyboardEvents {

    private KeyboardEvents() {
    }

    /** Posts the event with this code and data to the bus. */
    public static void post(int code, Object data, EventBus bus) {
        bus.post(new KeyboardEvent(code, data));
    }
}
