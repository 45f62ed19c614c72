package events;

import android.os.Bundle;

/**
 * Analytics event parameters.
 */
public final class EventReporter {

    private EventReporter() {
    }

    /** The parameters of one event. */
    public static class EventParamsBuilder {
        public final Bundle bundle = new Bundle();

        public void put(String name, String value) {
            bundle.putString(name, value);
        }
    }
}
