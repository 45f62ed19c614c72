/*
 * Sends analytics events named by joining page and action with an underscore. trackEvent takes the
 * builder's bundle, or an empty one when the builder is null, writes it to the log under the tag
 * Analytics and then to FirebaseAnalytics. logEvent is trackEvent without parameters, and
 * trackDownload sends a download_start event keyed by package name using the context from
 * AppHolder.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.AppHolder;
import events.EventReporter;

/**
 * The app's analytics: each event, named page_action, goes to Firebase Analytics and the log.
 */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public static void trackEvent(Context context, String page, String action, EventReporter.EventParamsBuilder params) {
        // Example: page "theme" and action "download_start" give the event name
        // "theme_download_start".
        String name = page + "_" + action;
        Bundle bundle = params == null ? new Bundle() : params.bundle;
        Log.i("Analytics", name + " " + bundle);
        FirebaseAnalytics.getInstance(context).logEvent(name, bundle);
    }

    public static void logEvent(Context context, String page, String action) {
        trackEvent(context, page, action, null);
    }

    /** A theme download starts. */
    public void trackDownload(String packageName) {
        EventReporter.EventParamsBuilder params = new EventReporter.EventParamsBuilder();
        params.put("key", packageName);
        trackEvent(AppHolder.getInstance().getContext(), "theme", "download_start", params);
    }
}
