package app.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import keyboard.KeyboardEnabledChecker;

/**
 * Back from the keyboard setup: once the keyboard is ready the home screen opens the tryout.
 */
public final class SetupResultCallback implements ActivityResultCallback<ActivityResult> {
    private final KeyboardHomeFragment fragment;

    public SetupResultCallback(KeyboardHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (!KeyboardEnabledChecker.needsSetup(fragment.requireActivity())) {
            fragment.openTryoutKeyboard();
        }
    }
}
