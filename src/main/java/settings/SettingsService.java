package settings;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppHolder;

/**
 * The keyboard's settings, kept in the "settings" preferences: split mode, one-hand mode, the large margin of its
 * menus, and its custom key sound with the volume.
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

    /** The volume of the keys' custom sound, 0 to 1. */
    public float getSoundVolume() {
        return prefs().getFloat("sound_volume", 0.5f);
    }

    public void setCustomSoundEnabled(Boolean on) {
        prefs().edit().putBoolean("custom_sound", on).apply();
    }

    public boolean isSplitMode() {
        return prefs().getBoolean("split", false);
    }

    public void setSplitMode(boolean on) {
        prefs().edit().putBoolean("split", on).apply();
    }
}
