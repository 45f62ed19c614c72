/*
 * Checks that SetupKeyboardActivity walks the user through two steps, first enabling the keyboard
 * and then making it the default, and hands its launch bundle back when done. The only state
 * shared between the steps is Settings.Secure in the Robolectric application. The test writes each
 * setting in turn and then pauses and resumes the activity to mimic the user coming back from the
 * system screen.
 */
package com.android.inputmethod.latin.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.ikeyboard.theme.sad.emojis.gravity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import keyboard.KeyboardEnabledChecker;

@RunWith(RobolectricTestRunner.class)
public class SetupKeyboardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The "package/class" id under which Settings lists this app's input method; writing it into
     * Settings.Secure marks the keyboard as enabled or default.
     */
    private final String ownKeyboard = app.getPackageName() + "/com.android.inputmethod.latin.LatinIME";

    @Test
    public void setupSendsTheUserToEnableThenPickTheKeyboardAndReturnsWhenDone() {
        Bundle extras = new Bundle();
        extras.putString("from", "detail");
        // setup() runs create, start and resume, so the views exist and are bound before the first
        // assert.
        ActivityController<SetupKeyboardActivity> controller = Robolectric.buildActivity(SetupKeyboardActivity.class,
                new Intent(app, SetupKeyboardActivity.class).putExtra("extra_bundle", extras)).setup();
        SetupKeyboardActivity activity = controller.get();
        // Before any setting is written, only the enable step can be clicked.
        assertTrue(activity.findViewById(R.id.enableTV).isEnabled());
        assertFalse(activity.findViewById(R.id.pickTV).isEnabled());
        activity.findViewById(R.id.enableTV).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The keyboard is placed after another entry in the colon-separated list, so it has to be
        // found anywhere in the list, not just first.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, "other.keyboard/.Ime:" + ownKeyboard);
        // Pausing and then resuming mimics returning from the system settings screen, which is
        // when the test expects the settings to be read again.
        controller.pause().resume();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.pickTV).isEnabled());
        // Enabled but not yet default still counts as needing setup, so the activity must stay
        // open here.
        assertTrue(KeyboardEnabledChecker.needsSetup(activity));

        // Once the keyboard is also the default, the next resume finishes with RESULT_OK and
        // returns the same "extra_bundle", so the caller can tell where the flow started
        // ("detail").
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ownKeyboard);
        controller.pause().resume();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("detail", shadowOf(activity).getResultIntent().getBundleExtra("extra_bundle").getString("from"));
    }
}
