/*
 * Helpers for screens: launch starts an intent through a result launcher. newParams and
 * createParams both build event parameters that already carry the app's version name, through the
 * shared withVersion step.
 */
package launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;

import events.EventParams;
import events.EventReporter;

/**
 * Starts screens for a result and makes the parameters of the events screens log.
 */
public final class ActivityLauncher {

    private ActivityLauncher() {
    }

    public static void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        launcher.launch(intent);
    }

    /** Event parameters that carry the app's version. */
    public static EventReporter.EventParamsBuilder newParams(Context context) {
        return withVersion(context, new EventReporter.EventParamsBuilder());
    }

    /**
     * This returns the tryout screen's builder subtype, with the same version parameter as
     * newParams.
     */
    public static EventParams.EventParamsBuilder createParams(Context context) {
        return withVersion(context, new EventParams.EventParamsBuilder());
    }

    /**
     * Generic so each caller gets back the builder type it passed in.
     */
    private static <T extends EventReporter.EventParamsBuilder> T withVersion(Context context, T params) {
        try {
            params.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, version is still put, as an empty string.
            params.put("version", "");
        }
        return params;
    }
}
