package app.theme.error;

import android.content.Context;

import com.bralerix.event.app.EventLogger;
import com.bralerix.themecreator.model.ButtonItem;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports the theme creator's button events to the event log and Firebase Analytics, and keeps the URL of the
 * background picked from the server's list for the save page's report.
 */
public final class ButtonEventLogger {
    /** Null while no background from the server's list is picked. */
    public static String imageUrl;

    /** kind is "default" for the flat and normal buttons, else "custom". */
    public static void report(Context context, ButtonItem item, String event, String kind) {
        EventLogger.EventParams params = new EventLogger.EventParams();
        params.put("id", item.getId());
        params.put("kind", kind);
        EventLogger.logEvent("customized", event, "event", params);
        FirebaseAnalytics.getInstance(context).logEvent(event, params.bundle);
    }
}
