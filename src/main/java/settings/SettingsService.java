package settings;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppHolder;

/**
 * The keyboard's layout settings, kept in the "settings" preferences: split mode, one-hand mode and the large
 * margin of its menus.
 */
public final class SettingsService {

    public static SharedPreferences prefs() {
        return AppHolder.getInstance().getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static boolean hasLargeMargin() {
        return prefs().getBoolean("large_margin", false);
    }

    public static boolean isOneHandMode() {
        return prefs().getBoolean("one_hand", false);
    }

    public static void setOneHandMode(Boolean on) {
        prefs().edit().putBoolean("one_hand", on).apply();
    }

    public boolean isSplitMode() {
        return prefs().getBoolean("split", false);
    }

    public void setSplitMode(boolean on) {
        prefs().edit().putBoolean("split", on).apply();
    }
}
