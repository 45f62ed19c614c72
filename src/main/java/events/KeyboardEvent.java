package events;

/**
 * An event for the keyboard, posted on the EventBus: a code and its data.
 */
public final class KeyboardEvent {
    public final int code;
    public final Object data;

    public KeyboardEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
