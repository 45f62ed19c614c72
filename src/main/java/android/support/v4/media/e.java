package android.support.v4.media;

import org.greenrobot.eventbus.EventBus;

import events.KeyboardEvent;

/**
 * Posts keyboard events.
 */
public final class e {

    private e() {
    }

    /** Posts the event with this code and data to the bus. */
    public static void i(int code, Object data, EventBus bus) {
        bus.post(new KeyboardEvent(code, data));
    }
}
