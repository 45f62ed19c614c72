package utils;

import android.view.View;

import com.bralerix.plugin.manager.App;

import analytics.AnalyticsTracker;
import popup.FloatingPopup;
import popup.PopupItem;
import popup.PopupManager;
import events.EventReporter;

/**
 * View helpers and the floating check; the shared tracker logs analytics events.
 */
public final class AppUtils {
    public static final AppUtils tracker = new AppUtils();

    private AppUtils() {
    }

    /** Hides the view, taking it out of the layout. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Whether the keyboard floats now: a floating popup shows. */
    public static boolean isFloating() {
        for (PopupItem popup : PopupManager.instance.popups) {
            if (popup instanceof FloatingPopup && popup.popupWindow.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Logs the page's action with its parameters. */
    public void logEvent(String page, String action, EventReporter.EventParamsBuilder params) {
        AnalyticsTracker.trackEvent(App.getContext(), page, action, params);
    }
}
