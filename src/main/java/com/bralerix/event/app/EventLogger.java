package com.bralerix.event.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's own event log, beside Firebase Analytics: each event, named layout_item_operate, with its
 * parameters, goes to the log under TAG.
 */
public final class EventLogger {
    public static final String TAG = "EventLogger";

    /** An event's parameters. */
    public static final class EventParams {
        public final Bundle bundle = new Bundle();

        public void put(String key, String value) {
            bundle.putString(key, value);
        }
    }

    /** An event's parameters, filled in through the bundle. */
    public static final class Extra {
        public final Bundle bundle = new Bundle();
    }

    private EventLogger() {
    }

    private static void log(String layout, String item, String operate, Bundle params) {
        Log.i(TAG, layout + "_" + item + "_" + operate + (params == null ? "" : " " + params));
    }

    public static void logEvent(String layout, String item, String operate, EventParams params) {
        log(layout, item, operate, params == null ? null : params.bundle);
    }

    public static void logEvent(String layout, String item, String operate, Extra extra) {
        log(layout, item, operate, extra == null ? null : extra.bundle);
    }

    /** value is a further parameter of the event, logged as "value". */
    public static void logEvent(String layout, String item, String operate, String value, EventParams params) {
        EventParams all = new EventParams();
        if (params != null) all.bundle.putAll(params.bundle);
        if (value != null) all.put("value", value);
        logEvent(layout, item, operate, all);
    }

    /** An action on a keyboard component. */
    public static void logAction(String component, String type, String operate, EventParams params) {
        logEvent(component, type, operate, params);
    }

    /** An event from the keyboard, with the package it runs in. */
    public static void logContextEvent(Context context, String layout, String item, String operate) {
        EventParams params = new EventParams();
        params.put("pkg", context.getPackageName());
        logEvent(layout, item, operate, params);
    }
}
