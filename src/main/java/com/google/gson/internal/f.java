package com.google.gson.internal;

import android.view.View;

import com.bralerix.plugin.manager.App;

import analytics.AnalyticsTracker;
import popup.FloatingPopup;
import popup.PopupItem;
import popup.PopupManager;
import vc.EventTracker;

/**
 * View helpers the code calls under short names; its shared instance j logs analytics events.
 */
public final class f {
    public static final f j = new f();

    private f() {
    }

    /** Hides the view, taking it out of the layout. */
    public static void I(View view) {
        view.setVisibility(View.GONE);
    }

    /** Shows the view. */
    public static void g0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Whether the keyboard floats now: a floating popup shows. */
    public static boolean O() {
        for (PopupItem popup : PopupManager.instance.popups) {
            if (popup instanceof FloatingPopup && popup.popupWindow.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Logs the page's action with its parameters. */
    public void v(String page, String action, EventTracker.EventParamsBuilder params) {
        AnalyticsTracker.trackEvent(App.getContext(), page, action, params);
    }
}
