/*
 * Asks the package manager whether a package is installed; a null or empty name answers false
 * without a lookup.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Whether an app with this package name is installed. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flag 0 asks for no extra details; an unknown name throws NameNotFoundException,
            // which is read as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
