package com.google.gson.internal;

import android.view.View;

import com.bralerix.plugin.manager.App;

import analytics.AnalyticsTracker;
import popup.FloatingPopup;
import popup.PopupItem;
import popup.PopupManager;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import vc.EventTracker;

/**
 * Kotlin and view helpers the code calls under short names; its shared instance j logs analytics events.
 */
public final class f {
    public static final f j = new f();

    private f() {
    }

    /** A value computed by the initializer on first use, then kept. */
    public static Object T(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Launches the block in the scope, as Kotlin's launch with the default context and start. */
    public static Job R(CoroutineScope scope, Object context, Function2 block, int defaults) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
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
