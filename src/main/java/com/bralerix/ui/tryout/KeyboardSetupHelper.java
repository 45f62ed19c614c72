/*
 * Serves the tryout screen. It opens the private keyboard_setup preferences once, in the
 * constructor, and exposes them for callers to read and write. It also asks KeyboardEnabledChecker
 * whether the keyboard is enabled and shows a rating dialog.
 */
package com.bralerix.ui.tryout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import keyboard.KeyboardEnabledChecker;

/**
 * The tryout screen's keyboard setup record (the "keyboard_setup" preferences) and its rate dialog.
 */
public final class KeyboardSetupHelper {
    public final SharedPreferences prefs;
    private final Activity activity;

    public KeyboardSetupHelper(TryoutKeyboardActivity activity) {
        this.activity = activity;
        this.prefs = activity.getSharedPreferences("keyboard_setup", Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return KeyboardEnabledChecker.isEnabled(activity);
    }

    /** Asks for a rating; rating opens the app's store page. */
    public void showRateDialog(Activity activity, Object source) {
        // Built on the activity passed in, not the stored one. Rate now opens the Play Store
        // details page for this app's package name, and Later has no listener, so it only
        // dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()))))
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
