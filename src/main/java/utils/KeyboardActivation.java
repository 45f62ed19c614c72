package utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import keyboard.KeyboardEnabledChecker;

/**
 * Brings up this app's keyboard on a text field once it is set up, and puts it away.
 */
public final class KeyboardActivation {

    private KeyboardActivation() {
    }

    /** With the keyboard set up, focuses the field and shows the keyboard on it and says true; else false. */
    public static boolean isInputReady(Activity activity, AppCompatEditText editText) {
        if (!KeyboardEnabledChecker.isEnabled(activity)) {
            return false;
        }
        editText.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        return true;
    }

    public static void dismissSetup(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
